package ads.di.component;

import android.os.Bundle;

public final class RequestIdEnricher implements BundleEnricher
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
