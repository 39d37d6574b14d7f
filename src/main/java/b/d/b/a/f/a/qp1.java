/*
 * Walks a kp1 by index through the list b_4 and then lazily through the entry set of map c. It
 * shares the index a between next() and remove() so that removing from the list keeps the walk
 * aligned. The jp1 constructor argument is ignored.
 */
package b.d.b.a.f.a;

import java.util.Iterator;
import java.util.Map;

// Iterates the list entries first, then the entries of the overflow map.
public final class qp1 implements Iterator {
    public boolean b_4;
    public Iterator c;
    public final kp1 d;
    public int a;

    public qp1(kp1 map, jp1 marker) {
        this.d = map;
        // a starts at -1 so the first next() moves it to index 0. Past the end of the list, a
        // keeps growing while entries come from the map iterator.
        this.a = -1;
    }

    public final Iterator b() {
        if (this.c == null) {
            this.c = this.d.c.entrySet().iterator();
        }
        return this.c;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // The map iterator is created only when the list is used up and the map is non-empty.
        return this.a + 1 < this.d.b_4.size() || !this.d.c.isEmpty() && b().hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        this.b_4 = true;
        if (++this.a < this.d.b_4.size()) {
            return (Map.Entry) this.d.b_4.get(this.a);
        }
        return (Map.Entry) b().next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (!this.b_4) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.b_4 = false;
        kp1.a(this.d);
        // A list removal shifts later entries left, so a is decremented. For example, with 3
        // entries and a = 1, index 1 is removed, a becomes 0, and the next next() returns the
        // entry that was at index 2.
        if (this.a < this.d.b_4.size()) {
            this.d.b(this.a--);
            return;
        }
        b().remove();
    }
}
