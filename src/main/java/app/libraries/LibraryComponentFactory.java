package app.libraries;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * The factory that LibraryVersionReport gets instantiated through
 * in order to get dependent LibraryEntries.
 */
public final class LibraryComponentFactory implements ComponentFactory<Object> {

  public static final LibraryComponentFactory INSTANCE = new LibraryComponentFactory();

  @Override
  public Object create(ComponentContainer container) {
    // Each call builds a new report, always paired with the shared registry singleton.
    return new LibraryVersionReport(container.setOf(LibraryEntry.class), LibraryRegistry.getInstance());
  }

}
