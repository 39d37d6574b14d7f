/*
 * A single-method contract for getting library version text.
 */
package app.libraries;

/**
 * Gives a line of text that names libraries and their versions.
 */
public interface VersionSource {

  String getVersionText();

}
