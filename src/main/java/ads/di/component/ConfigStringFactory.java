package ads.di.component;

import b.d.b.a.f.a.*;

public final class ConfigStringFactory implements tr1 {
  public ConfigStringFactory(SdkModule sdkModule) {}

  @Override
  public final Object get() {
    String value = ConfigConstants.defaults.configString;
    b.d.b.a.f.a.fl1.b(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
