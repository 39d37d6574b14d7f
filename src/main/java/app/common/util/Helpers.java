/*
 * Two static Android helpers: one reads a nested Bundle with an empty fallback, and one turns
 * bytes into single-line Base64 text.
 */
package app.common.util;

import android.os.Bundle;
import android.util.Base64;

public final class Helpers
{
    // Returns the sub-bundle stored under key, or a new empty one when there is none.
    public static Bundle getOrCreateBundle(final Bundle bundle, final String key) {
        final Bundle child = bundle.getBundle(key);
        // A new empty bundle is not put into the parent, so writes to it are lost unless the
        // caller stores it under key.
        return (child != null) ? child : new Bundle();
    }

    // Base64 text of the bytes on one line; webSafe uses the URL-safe alphabet without padding.
    public static String encodeBytes(final byte[] bytes, final boolean webSafe) {
        // Example: the bytes 0xFB, 0xFF give "+/8=" normally and "-_8" when webSafe.
        return Base64.encodeToString(bytes, webSafe ? (Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) : Base64.NO_WRAP);
    }
}
