package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;

/**
 * Factory whose get() returns the boxed integer 10 every time.
 */
public final class ConstantIntProvider implements Factory
{
    @Override
    public final Object get() {
        return 10;
    }
}
