/*
 * Interface with a long-to-long method a, a boolean query b and a long query c.
 */
package b.d.b.a.f.a;

public interface rw1 {

    long a(long timeUs);

    boolean b();

    long c();
}
