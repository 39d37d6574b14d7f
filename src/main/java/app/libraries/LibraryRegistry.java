/*
 * Lazily creates a shared registry with double-checked locking on the class, and hands out a
 * read-only view of its entry set, built while holding the set's lock.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide holder of library entries.
 */
public class LibraryRegistry {

  public static volatile LibraryRegistry instance;

  public static LibraryRegistry getInstance() {
    // The volatile field lets this unlocked check see only a fully built registry.
    if (instance == null) {
      synchronized (LibraryRegistry.class) {
        if (instance == null) {
          instance = new LibraryRegistry();
        }
      }
    }
    return instance;
  }

  public final Set<LibraryEntry> libraries = new HashSet<>();

  public Set<LibraryEntry> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
  
}
