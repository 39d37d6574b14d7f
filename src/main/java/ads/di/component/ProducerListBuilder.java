/*
 * Accumulates single-value providers and collection providers in two lists and hands both to a new
 * as1 when built.
 */
package ads.di.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import b.d.b.a.f.a.*;
import javax.inject.Provider;

public final class ProducerListBuilder<T> {
  public final List<Provider<T>> producers;
  public final List<Provider<Collection<T>>> collectionProducers;

  /**
   * A zero count yields Collections.emptyList(), which throws UnsupportedOperationException on
   * add, so a count may be zero only for a list left empty; nonzero counts only set initial
   * capacity. contextTag is ignored.
   */
  public ProducerListBuilder(int individualCount, int collectionCount, ContextTag contextTag) {
    this.producers = individualCount == 0 ? Collections.emptyList() : new ArrayList<>(individualCount);
    this.collectionProducers =
        collectionCount == 0 ? Collections.emptyList() : new ArrayList<>(collectionCount);
  }

  /**
   * Passes the builder's own lists, with no copy made here, plus null as the third argument.
   */
  public final as1<T> build() {
    return new as1<>(producers, collectionProducers, null);
  }
}
