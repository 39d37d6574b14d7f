/*
 * Redeems a style code. The last character of styleId picks style 1 to 9, the matching STYLE
 * product is granted when the purchase manager knows it and has a price for it, and a localized
 * message then names the style.
 */
package app.scene;

public class StylePurchaseAction implements Runnable {
   public final RedeemContext owner;
   public final String styleId;

   public StylePurchaseAction(RedeemContext owner, String styleId) {
      this.owner = owner;
      this.styleId = styleId;
   }

   @Override
   public void run() {
      String id = this.styleId;
      // The last character must be a digit or parseInt throws, and an empty styleId throws from
      // substring. "CODE7" gives 7 and product id "STYLE7", while a trailing 0 does nothing.
      int style = Integer.parseInt(id.substring(id.length() - 1));
      if (style > 0 && style < 10) {
         PurchaseManager manager = this.owner.config.purchases;
         id = "STYLE" + style;
         // The product is granted only if it is known and has a store id in prices. The message below
         // shows either way.
         if (manager.isKnownProduct(id)) {
            PurchaseManager.Product product = PurchaseManager.Product.valueOf(id);
            if (manager.prices.containsKey(product)) {
               manager.owned.put(PurchaseManager.Product.valueOf(id), true);
            }
         }

         // The style's display name is the localized text before any '#'.
         String styleName = this.owner.config.strings.localize("menu_purchase_style" + style).split("#")[0];
         RedeemContext holder = this.owner;
         holder.info.showMessage(holder.config.strings.localize("code_message_style").replace("%NAME%", styleName) + holder.config.strings.localize("code_hint"));
      }

   }
}
