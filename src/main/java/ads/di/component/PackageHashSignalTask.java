package ads.di.component;

import android.content.Context;

import app.common.util.Helpers;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageHashSignalTask extends SignalTask
{
    public final Context context;
    public static KeyedReferenceCache<String> signalCache;

    public PackageHashSignalTask(final SignalScope scope, final String kind, final String source, final SignalMessage.Builder builder, final int index, final Context context) {
        super(scope, kind, source, builder, index, 29);
        this.context = context;
    }

    @Override
    public final void addPackageHash() throws IllegalAccessException, InvocationTargetException {
        final ProtoMessage.Builder builder = this.builder;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SignalMessage.setPackageHash((SignalMessage)builder.instance, "");
        final AtomicReference<String> signalCache = PackageHashSignalTask.signalCache.getReference(this.context.getPackageName());
        if (signalCache.get() == null) {
            synchronized (signalCache) {
                if (signalCache.get() == null) {
                    signalCache.set((String) this.signalMethod.invoke(null, this.context));
                }
            }
        }
        final String s = signalCache.get();
        synchronized (this.builder) {
            final ProtoMessage.Builder lockedBuilder = this.builder;
            final String encoded = Helpers.encodeBytes(s.getBytes(), true);
            if (lockedBuilder.isBuilt) {
                lockedBuilder.copyOnWrite();
                lockedBuilder.isBuilt = false;
            }
            SignalMessage.setPackageHash((SignalMessage)lockedBuilder.instance, encoded);
        }
    }

    static {
        PackageHashSignalTask.signalCache = new KeyedReferenceCache<String>();
    }
}
