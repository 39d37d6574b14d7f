/*
 * Runnable that reports a finished precache by sending an "onPrecacheEvent" message through mo.a
 * for its owner. The map holds the event name, the source, the cached source and the byte count.
 */
package b.d.b.a.f.a;

import java.util.HashMap;

public final class qo implements Runnable {
    public final mo d;
    public final String a;
    public final String b_4;
    public final int c;

    public qo(mo owner, String src, String cachedSrc, int totalBytes) {
        this.d = owner;
        this.a = src;
        this.b_4 = cachedSrc;
        this.c = totalBytes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.a);
        hashMap.put("cachedSrc", this.b_4);
        // The count is sent as decimal text, so 2048 becomes "2048".
        hashMap.put("totalBytes", Integer.toString(this.c));
        mo.a(this.d, "onPrecacheEvent", hashMap);
    }
}
