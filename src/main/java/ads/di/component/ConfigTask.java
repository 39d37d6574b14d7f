package ads.di.component;

public final class ConfigTask implements Runnable {
  public final ConfigHolder dispatcher;
  public final CookieStore config;
  public final AppConfig signals;
  public final ContextHolder context;

  public ConfigTask(ConfigHolder config, CookieStore signals, AppConfig context, ContextHolder cookie) {
    this.dispatcher = config;
    this.config = signals;
    this.signals = context;
    this.context = cookie;
  }

  @Override
  public final void run() {
    ConfigHolder dispatcher = this.dispatcher;
    CookieStore config = this.config;
    AppConfig signals = this.signals;
    ContextHolder context = this.context;
    AdSignalsDispatcher adSignalsDispatcher = dispatcher.dispatcher;
    AdSignalsDispatcher.dispatch(config, signals, context);
  }
}
