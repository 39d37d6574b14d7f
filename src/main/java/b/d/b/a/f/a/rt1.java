/*
 * Reads four longs for a view through a reflective static call and stores them in a z20.f message,
 * which then goes into builder d. Nothing is recorded when the view is null.
 */
package b.d.b.a.f.a;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class rt1 extends st1 {

    public final View h;

    public rt1(fs1 context, String uriTemplate, String staticKeyMethodName,
               z20.b_2 eventId, int context1, View view) {
        super(context, uriTemplate, staticKeyMethodName, eventId, context1, 57);
        this.h = view;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        if (h != null) {
            // This flag is passed to the reflective call and also decides whether the fourth value
            // is recorded.
            Boolean booleanValue = x52.j.f.a(t92.j1);
            DisplayMetrics displayMetrics = a_5.a.getResources().getDisplayMetrics();
            // The returned string is parsed by os1 into fields a, b_4, c and d, which are copied
            // into the message in that order.
            os1 local = new os1((String) e.invoke(null, h, displayMetrics, booleanValue));
            hn1.a_2 c = (z20.f.a_2) z20.f.zzkj.a();
            long first = local.a;
            if (c.c) {
                c.k();
                c.c = false;
            }
            z20.f message = (z20.f) c.b_4;
            // Each field write also ORs its own bit into zzdl: 4, 8, 16 and 32 for the four
            // fields. With the flag false, these writes add 4|8|16 = 28 and leave zzki unwritten.
            message.zzdl |= 4;
            message.zzkf = first;
            long second = local.b_4;
            if (c.c) {
                c.k();
                c.c = false;
            }
            message = (z20.f) c.b_4;
            message.zzdl |= 8;
            message.zzkg = second;
            long third = local.c;
            if (c.c) {
                c.k();
                c.c = false;
            }
            message = (z20.f) c.b_4;
            message.zzdl |= 16;
            message.zzkh = third;
            if (booleanValue) {
                long fourth = local.d;
                if (c.c) {
                    c.k();
                    c.c = false;
                }
                message = (z20.f) c.b_4;
                message.zzdl |= 32;
                message.zzki = fourth;
            }
            hn1.a_2 builder = d;
            // c.j() builds the finished message, and z20.a then stores it into d's b_4 message
            // after the usual c check on d.
            z20.f built = (z20.f) c.j();
            if (builder.c) {
                builder.k();
                builder.c = false;
            }
            z20.a((z20) builder.b_4, built);
        }
    }
}
