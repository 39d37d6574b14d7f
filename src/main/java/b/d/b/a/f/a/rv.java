/*
 * Factory returning the View held in module field a.a. Preconditions throws NullPointerException
 * when that field is null.
 */
package b.d.b.a.f.a;

import android.view.View;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class rv implements Factory {
    public final ov a;

    public rv(ov module) {
        this.a = module;
    }

    @Override
    public final Object get() {
        View view = a.a;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
