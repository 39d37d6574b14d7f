package b.d.b.a.f.a;

import java.util.concurrent.Executor;

/**
 * Create an instance of {@link ms0} with the given parameters.
 */
public final class qs0 implements tr1 {
  public final ds1<Executor> a;

  public qs0(ds1<Executor> executorProvider) {
    this.a = executorProvider;
  }

  /**
   * Each call fetches an executor from the provider and returns a new ms0.
   */
  @Override
  public final Object get() {
    Executor executor = a.get();
    return new ms0(executor);
  }
}
