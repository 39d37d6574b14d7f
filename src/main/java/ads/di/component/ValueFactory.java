package ads.di.component;

import b.d.b.a.f.a.*;

public final class ValueFactory implements tr1 {
  public final ds0 holder;

  public ValueFactory(ds0 valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public final Object get() {
    return holder.value;
  }
}
