/*
 * Hands out one AtomicReference per string key and creates it the first time the key is asked for,
 * so every caller using the same key shares one holder.
 */
package ads.di.component;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

// One reference per key, made empty on first request; callers fill it once and read it after.
public final class KeyedReferenceCache<T>
{
    public final ConcurrentHashMap<String, AtomicReference<T>> references = new ConcurrentHashMap<String, AtomicReference<T>>();

    public final AtomicReference<T> getReference(final String key) {
        // computeIfAbsent gives concurrent first calls for one key the same reference.
        // ConcurrentHashMap rejects a null key with NullPointerException.
        return this.references.computeIfAbsent(key, k -> new AtomicReference<T>());
    }
}
