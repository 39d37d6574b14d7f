package app.libraries;

/**
 * The factory that LibraryVersionReport gets instantiated through
 * in order to get dependent LibraryEntries.
 */
public final class LibraryComponentFactory implements b.d.c.e.e {

  public static final LibraryComponentFactory INSTANCE = new LibraryComponentFactory();

  @Override
  public Object a(b.d.c.e.a_2 container) {
    // Each call builds a new report, always paired with the shared registry singleton.
    return new LibraryVersionReport(container.c(LibraryEntry.class), LibraryRegistry.getInstance());
  }

}
