package ads.di.component;

import android.os.Bundle;

import app.common.util.Helpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import b.d.b.a.f.a.*;

/**
 * Supplies a bundle enricher carrying the configured names as a string list. The enricher is
 * wrapped in an hd1 by a.d.b.a_2.c.
 */
public final class StringListBundleSupplier implements dz0<az0<Bundle>>
{
    public final Set<String> names;

    public StringListBundleSupplier(final Set<String> names) {
        this.names = names;
    }
    
    @Override
    public final hd1<az0<Bundle>> a() {
        // The names are copied into a new list in the set's iteration order, so later changes to
        // the set don't reach StringListExtra. An empty set yields an empty list.
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator<String> iterator = this.names.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return a.d.b.a_2.c(new StringListExtra(list));
    }
}
