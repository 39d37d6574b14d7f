package ads.di.component;

import android.os.Bundle;

import app.common.util.Helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class StringListBundleSupplier implements SignalSupplier<BundleEnricher<Bundle>>
{
    public final Set<String> names;

    public StringListBundleSupplier(final Set<String> names) {
        this.names = names;
    }
    
    @Override
    public final FutureResult<BundleEnricher<Bundle>> supply() {
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator<String> iterator = this.names.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return Helpers.immediateFuture(new StringListExtra(list));
    }
}
