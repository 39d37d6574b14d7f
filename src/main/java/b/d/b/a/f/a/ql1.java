/*
 * Implements ml1 by passing straight through to Throwable.addSuppressed and to
 * Throwable.printStackTrace with a PrintWriter.
 */
package b.d.b.a.f.a;

import java.io.PrintWriter;

public final class ql1 extends ml1 {
    @Override // b.d.b.a.f.a.ml1
    public final void a(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }

    @Override // b.d.b.a.f.a.ml1
    public final void a(Throwable throwable, PrintWriter writer) {
        throwable.printStackTrace(writer);
    }
}
