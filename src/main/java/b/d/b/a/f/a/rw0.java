package b.d.b.a.f.a;

/**
 * Each get builds a new pw0 around the current gd1.
 */
public final class rw0 implements tr1 {
    public final ds1<gd1> a;

    public rw0(ds1<gd1> executorService) {
        this.a = executorService;
    }

    @Override
    public final Object get() {
        return new pw0(a.get());
    }
}
