package ads.di.component;

public final class ValueFactory implements Factory {
  public final ValueHolder holder;

  public ValueFactory(ValueHolder valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public final Object get() {
    return holder.value;
  }
}
