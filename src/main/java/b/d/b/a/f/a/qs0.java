package b.d.b.a.f.a;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Create an instance of {@link ms0} with the given parameters.
 */
public final class qs0 implements Factory {
  public final Provider<Executor> a;

  public qs0(Provider<Executor> executorProvider) {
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
