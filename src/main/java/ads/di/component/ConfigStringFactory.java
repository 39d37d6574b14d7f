/*
 * Provides one configuration string, read from ConfigConstants.defaults on each get(); the
 * SdkModule argument is ignored.
 */
package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory {
  public ConfigStringFactory(SdkModule sdkModule) {}

  @Override
  public final Object get() {
    String value = ConfigConstants.defaults.configString;
    // A null configString makes get() throw NullPointerException instead of returning null.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
