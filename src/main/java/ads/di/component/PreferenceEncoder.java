/*
 * Produces the stored form of a preference string through one static method that wraps Base64 text
 * in random filler from a shared Random.
 */
package ads.di.component;

import com.badlogic.gdx.utils.Base64Coder;

import java.util.Random;

/**
 * The game's preference encoder: the stored form of a value is 15 characters, the value in
 * Base64, and 15 more characters. PreferenceStore.readPreference drops the 15 characters on
 * either side and decodes the rest.
 */
public final class PreferenceEncoder {
  private static final String PAD_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final Random random = new Random();

  private PreferenceEncoder() {
  }

  /**
   * Returns the stored form of a preference value.
   */
  public static String encode(String value) {
    // The two pad calls draw separately, so the sides differ. For example, "hi" becomes 15 random
    // characters, then "aGk=", then 15 more: 34 characters in all.
    return pad() + Base64Coder.encodeString(value) + pad();
  }

  private static String pad() {
    StringBuilder builder = new StringBuilder(15);
    // The filler uses only letters and digits, which also appear in Base64 text, so a reader can
    // find the payload only by its fixed 15-character margins.
    for (int i = 0; i < 15; i++) {
      builder.append(PAD_CHARS.charAt(random.nextInt(PAD_CHARS.length())));
    }
    return builder.toString();
  }
}
