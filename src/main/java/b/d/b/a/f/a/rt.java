package b.d.b.a.f.a;

public final class rt implements tr1 {

    @Override
    public final Object get() {
        // Builds a fresh m32 on every call. Nothing is cached.
        m32 instance = new m32();
        fl1.b(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
