package ads.di.component;

import android.os.Bundle;
import b.d.b.a.f.a.az0;

/**
 * Writes the stored request ID into a request bundle under "request_id". A non-Bundle argument
 * causes a ClassCastException.
 */
public final class RequestIdEnricher implements az0
{
    public String requestId;

    public RequestIdEnricher(final String requestId) {
        this.requestId = requestId;
    }

    @Override
    public final void augment(final Object o) {
        ((Bundle)o).putString("request_id", this.requestId);
    }
}
