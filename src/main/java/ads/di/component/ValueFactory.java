/*
 * Returns holder.value on each get(), reading the field afresh so later changes to it are seen; no
 * null check is applied.
 */
package ads.di.component;

import b.d.b.a.f.a.*;
import dagger.internal.Factory;

public final class ValueFactory implements Factory {
  public final ds0 holder;

  public ValueFactory(ds0 valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public final Object get() {
    return holder.value;
  }
}
