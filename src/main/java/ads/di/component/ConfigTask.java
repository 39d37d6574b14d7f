/*
 * Captures a config, signals and context at construction and passes them to
 * AdSignalsDispatcher.dispatch when run() is called.
 */
package ads.di.component;

import b.d.b.a.f.a.*;

public final class ConfigTask implements Runnable {
  public final ConfigHolder configHolder;
  public final c51 config;
  public final v41 signals;
  public final ContextHolder context;

  public ConfigTask(ConfigHolder configHolder, c51 config, v41 signals, ContextHolder context) {
    this.configHolder = configHolder;
    this.config = config;
    this.signals = signals;
    this.context = context;
  }

  /**
   * Requires a non-null configHolder, since run() dereferences it before dispatching.
   */
  @Override
  public final void run() {
    AdConfigSection section = configHolder.config;
    AdSignalsDispatcher.dispatch(config, signals, context);
  }
}
