package ads.di.component;

public final class ConstantIntProvider implements Factory
{
    @Override
    public final Object get() {
        return 10;
    }
}
