package b.d.b.a.f.a;

import android.view.View;

/**
 * Returns the view held by the module rather than creating one.
 */
public final class rv implements tr1 {
    public final ov a;

    public rv(ov module) {
        this.a = module;
    }

    @Override
    public final Object get() {
        View view = a.a;
        fl1.b(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
