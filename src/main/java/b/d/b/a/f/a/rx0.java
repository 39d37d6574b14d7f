package b.d.b.a.f.a;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Each get builds a new ox0 from the current application and package info.
 */
public final class rx0 implements tr1 {

    public final ds1<ApplicationInfo> a;
    public final ds1<PackageInfo> b;

    public rx0(ds1<ApplicationInfo> applicationInfo, ds1<PackageInfo> packageInfo) {
        this.a = applicationInfo;
        this.b = packageInfo;
    }

    @Override
    public final Object get() {
        return new ox0(a.get(), b.get());
    }
}
