/*
 * Records the outcome of one reflective boolean lookup into builder d as a de0 value. The value is
 * FAILURE by default and becomes TRUE or FALSE once the call returns.
 */
package b.d.b.a.f.a;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class rs1 extends st1 {

    public rs1(fs1 context, String uriTemplate, String staticKeyMethodName,
               z20.b_2 eventId, int context1) {
        super(context, uriTemplate, staticKeyMethodName, eventId, context1, 49);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // FAILURE is written first, so a SettingNotFoundException from the call leaves that value
        // in place. Whenever c is set, k() runs and c is cleared before b_4 is written.
        hn1.a_2 builder = d;
        if (builder.c) {
            builder.k();
            builder.c = false;
        }
        z20.b((z20) builder.b_4, de0.ENUM_FAILURE);
        try {
            boolean booleanValue = (Boolean) e.invoke(null, a_5.a);
            hn1.a_2 resultBuilder = d;
            de0 result = booleanValue ? de0.ENUM_TRUE : de0.ENUM_FALSE;
            if (resultBuilder.c) {
                resultBuilder.k();
                resultBuilder.c = false;
            }
            z20.b((z20) resultBuilder.b_4, result);
        } catch (InvocationTargetException e) {
            if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
                throw e;
            }
        }
    }
}
