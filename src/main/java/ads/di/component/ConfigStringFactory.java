package ads.di.component;

public final class ConfigStringFactory implements Factory {
  public ConfigStringFactory(SdkModule sdkModule) {}

  @Override
  public final Object get() {
    String value = ConfigConstants.defaults.configString;
    ProviderChecks.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return (String) value;
  }
}
