package app.scene;

import java.util.concurrent.Callable;

/**
 * Looks up the store product of a style and passes it to the
 * purchase manager.
 */
public class StyleLookupTask implements Callable {

  public final StyleScene session;
  public final int styleIndex;

  public StyleLookupTask(StyleScene session, int styleIndex) {
    this.session = session;
    this.styleIndex = styleIndex;
  }

  @Override
  public Object call() {
    // While the list is panned, no lookup or purchase happens and the result is true.
    if(session.styleList.isPanning()) {
      return true;
    } else {
      //lookup style in catalog (if it exists)
      PurchaseManager catalog = BaseScreen.config.purchases;
      // isKnownProduct is checked first, so Product.valueOf only sees names that passed it.
      // productId stays null unless both checks hold, and that null still reaches purchase.
      String productId = (catalog.isKnownProduct("STYLE" + styleIndex) && catalog.prices.containsKey(PurchaseManager.Product.valueOf("STYLE" + styleIndex)))
            ? catalog.prices.get(PurchaseManager.Product.valueOf("STYLE" + styleIndex)) : null;
      BaseScreen.config.purchases.purchase(productId);
      return false;
    }
  }

}
