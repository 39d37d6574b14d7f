/*
 * Adds the item to the owner's b_4 queue. If interrupted while waiting, it drops the item and
 * restores the thread's interrupt flag.
 */
package b.d.b.a.f.a;

public final class ws1 implements Runnable {
    public final bb0 b;
    public final x12 a;

    public ws1(bb0 queueOwner, x12 item) {
        this.b = queueOwner;
        this.a = item;
    }

    @Override
    public final void run() {
        try {
            this.b.b_4.put(this.a);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
