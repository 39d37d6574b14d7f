/*
 * Shared zx instance whose getVideoController always returns null.
 */
package b.d.b.a.f.a;

public final class qr0 implements zx {
    public static final zx a = new qr0();

    @Override // b.d.b.a.f.a.zx
    public final u72 getVideoController() {
        return null;
    }
}
