package ads.di.component;

import b.d.b.a.f.a.*;

public final class ConstantIntProvider implements tr1
{
    @Override
    public final Object get() {
        return 10;
    }
}
