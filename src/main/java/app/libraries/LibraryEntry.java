package app.libraries;

/**
 * A library known to the program; LibraryVersion is the one kind of entry.
 */
public abstract class LibraryEntry {
}
