package b.d.b.a.f.a;

import android.content.Context;

public final class wu implements tr1 {
    public final ds1<Context> a;
    public final ds1<q12> b;

    public wu(ds1<Context> contextProvider, ds1<q12> queryProvider) {
        this.a = contextProvider;
        this.b = queryProvider;
    }

    @Override
    public final Object get() {
        Context context = this.a.get();
        q12 query = this.b.get();
        return new xu(context, query);
    }
}
