/*
 * Formats the injected entries once, as a space-separated list of name/version tokens. Each
 * request then appends the registry's current entries, if it has any.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

/**
 * Reports the versions of the given libraries and of the registered ones.
 */
public class LibraryVersionReport implements VersionSource {

  public final String versionText;
  public final LibraryRegistry registry;

  public LibraryVersionReport(Set<LibraryEntry> libraries, LibraryRegistry registry) {
    // The injected set is read only here, so later changes to it are not reported, while the
    // registry set is read on every call.
    versionText = formatLibraries(libraries);
    this.registry = registry;
  }

  @Override
  public String getVersionText() {
    if (registry.getLibraries().isEmpty()) {
      return versionText;
    }
    return versionText + " " + formatLibraries(registry.getLibraries());
  }

  /**
   * Every entry is cast to LibraryVersion, so any other subtype throws ClassCastException. For
   * example, entries a 1 and b 2 give "a/1 b/2" in the set's iteration order, and an empty set
   * gives an empty string.
   */
  public static String formatLibraries(Set<LibraryEntry> libraries) {
    StringBuilder builder = new StringBuilder();
    final Iterator<LibraryEntry> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      final LibraryVersion library = (LibraryVersion) iterator.next();
      builder.append(library.libraryName).append('/').append(library.version);
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

}
