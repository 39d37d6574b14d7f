/*
 * Serializes an rl0 into a JSON object with three parts: a "request" object holding the base URL
 * and signals, a "response" object holding the body, headers, response code and latency, and a
 * top-level "flags" value. The headers are converted through B.c.a before being stored. Any
 * failure, including a ClassCastException from the cast or a checked JSONException, propagates to
 * the caller unchanged.
 */
package b.d.b.a.f.a;

import org.json.JSONObject;

public final class ql0 implements f8 {
    @Override // b.d.b.a.f.a.f8
    public final JSONObject a(Object o) {
        try {
            rl0 input = (rl0) o;
            JSONObject json = new JSONObject();
            JSONObject request = new JSONObject();
            JSONObject response = new JSONObject();
            request.put("base_url", input.c.b);
            request.put("signals", input.b);
            response.put("body", input.a.c);
            response.put("headers", b.d.b.a.a.v.q.B.c.a(input.a.b));
            response.put("response_code", input.a.a);
            response.put("latency", input.a.d);
            json.put("request", request);
            json.put("response", response);
            json.put("flags", input.c.g);
            return json;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the leading throw only tells the compiler that this
            // path ends, so no return value is needed.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
