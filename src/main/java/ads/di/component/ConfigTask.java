package ads.di.component;

import b.d.b.a.f.a.*;

public final class ConfigTask implements Runnable {
  public final ConfigHolder dispatcher;
  public final c51 config;
  public final v41 signals;
  public final ContextHolder context;

  public ConfigTask(ConfigHolder config, c51 signals, v41 context, ContextHolder cookie) {
    this.dispatcher = config;
    this.config = signals;
    this.signals = context;
    this.context = cookie;
  }

  @Override
  public final void run() {
    AdConfigSection section = dispatcher.config;
    AdSignalsDispatcher.dispatch(config, signals, context);
  }
}
