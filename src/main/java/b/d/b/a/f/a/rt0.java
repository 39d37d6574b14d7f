/*
 * Runnable that, when run, calls a(1) on the owner's d.c.
 */
package b.d.b.a.f.a;

public final class rt0 implements Runnable {
    public final ot0 a;

    @Override
    public final void run() {
        a.d.c.a(1);
    }

    public rt0(ot0 owner) {
        this.a = owner;
    }
}
