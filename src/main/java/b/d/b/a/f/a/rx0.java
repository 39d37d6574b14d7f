/*
 * Factory that, on each get, resolves the ApplicationInfo and PackageInfo providers and passes
 * them, in that order, to a new ox0.
 */
package b.d.b.a.f.a;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class rx0 implements Factory {

    public final Provider<ApplicationInfo> a;
    public final Provider<PackageInfo> b;

    public rx0(Provider<ApplicationInfo> applicationInfo, Provider<PackageInfo> packageInfo) {
        this.a = applicationInfo;
        this.b = packageInfo;
    }

    @Override
    public final Object get() {
        return new ox0(a.get(), b.get());
    }
}
