package ads.di.component;

import android.content.Context;

import app.common.util.Helpers;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;
import b.d.b.a.f.a.*;

/**
 * Writes an encoded package-hash value into a shared z20 builder. The raw value comes from
 * invoking the inherited method e with the context, once per package name, and is cached in a
 * static KeyedReferenceCache. The builder is first set to an empty string, and the encoded value
 * is written later under the builder's lock.
 */
public final class PackageHashSignalTask extends st1
{
    public final Context context;
    /**
     * Static, so every task instance shares the cache, keyed by package name.
     */
    public static KeyedReferenceCache<String> signalCache;

    public PackageHashSignalTask(final fs1 scope, final String kind, final String source, final z20.b_2 builder, final int index, final Context context) {
        super(scope, kind, source, builder, index, 29);
        this.context = context;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        final hn1.a_2 builder = this.d;
        // When flag c is set, k() is called and the flag cleared before the builder's message is
        // written. The same step repeats inside the lock below.
        if (builder.c) {
            builder.k();
            builder.c = false;
        }
        z20.setPackageHash((z20)builder.b_4, "");
        final AtomicReference<String> reference = PackageHashSignalTask.signalCache.getReference(this.context.getPackageName());
        if (reference.get() == null) {
            synchronized (reference) {
                // The null check is repeated under the reference's lock so concurrent tasks that
                // share the reference invoke e at most once while a value is stored.
                if (reference.get() == null) {
                    reference.set((String) this.e.invoke(null, this.context));
                }
            }
        }
        final String s = reference.get();
        synchronized (this.d) {
            final hn1.a_2 lockedBuilder = this.d;
            // The string's bytes use the platform default charset before Helpers.encodeBytes
            // encodes them.
            final String encoded = Helpers.encodeBytes(s.getBytes(), true);
            if (lockedBuilder.c) {
                lockedBuilder.k();
                lockedBuilder.c = false;
            }
            z20.setPackageHash((z20)lockedBuilder.b_4, encoded);
        }
    }

    static {
        PackageHashSignalTask.signalCache = new KeyedReferenceCache<String>();
    }
}
