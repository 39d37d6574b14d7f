/*
 * Wraps the gdx-pay purchase manager: it registers the entitlement offers, tracks which products
 * are owned, and drives the dialogs for purchases and restores. purchase and restorePurchases show
 * a wait message, then after one second reset the static resultCode and start a polling loop in
 * showResult. The observer callbacks write resultCode, and grantProduct marks products owned.
 * showResult checks the code once per second until it becomes non-zero, or gives up on the 11th
 * check, and then shows the matching dialog.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Timer;

import app.game.ads.AdHideTask;
import app.game.ads.AdsManager;

public class PurchaseManager {
	public enum Product {
		ADFREE,
		LEVEL,
		COMBINED,
		STYLE1,
		STYLE2,
		STYLE3,
		STYLE4,
		STYLE5
	}

	public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;

	public com.badlogic.gdx.pay.PurchaseManager billing;
	public String storeKey;

	// Erstelle Mapping der Kaufstati (im Speicher).
	public final OrderedMap<Product, Boolean> owned = new OrderedMap<Product, Boolean>(8);

	// Store-Kennungen der Produkte (im Speicher)
	public final OrderedMap<Product, String> prices = new OrderedMap<Product, String>(Product.values().length);

	/**
	 * Counts the showResult checks made for the current request.
	 */
	public int retryCount;
	public String pendingProduct;
	public Timer.Task pendingTask;
	/**
	 * This field is shared by the observer, grantProduct and showResult. 0 means pending, and the
	 * other values select a dialog in showResult.
	 */
	public static int resultCode;

	// Fehlerbehandlung
	public PurchaseObserver errorListener = new PurchaseObserver() {
		public void handlePurchaseError(Throwable t) {
			resultCode = 2;

			// A purchase of an item that is already owned still grants the pending product, and
			// grantProduct then replaces the error code 2 with 1 or 6.
			if (t.toString().contains("ItemAlreadyOwnedException")) {
				grantProduct(PurchaseManager.this, pendingProduct, false);
			}
		}

		public void handleInstall() {
		}

		public void handleInstallError(Throwable t) {
		}

		public void handlePurchase(Transaction transaction) {
			grantProduct(PurchaseManager.this, transaction.getIdentifier(), true);
		}

		public void handlePurchaseCanceled() {
			resultCode = 3;
		}

		public void handleRestore(Transaction[] transactions) {
			for (Transaction transaction : transactions) {
				grantProduct(PurchaseManager.this, transaction.getIdentifier(), false);
			}
			// This is set after the loop, so the restore message always replaces the codes set by
			// grantProduct.
			resultCode = 8;
		}

		public void handleRestoreError(Throwable t) {
			resultCode = 5;
		}
	};

	public PurchaseManager(com.badlogic.gdx.pay.PurchaseManager billing, String key) {
		this.billing = billing;
		this.storeKey = key;
		// Store ids of the products on sale (the purchase screen's rows): "skuadfree", "skulevel", "skucombined",
		// "skustyle1" to "skustyle3"; STYLE4 and STYLE5 have none.
		PurchaseManagerConfig config = new PurchaseManagerConfig();
		for (Product product : new Product[] {Product.ADFREE, Product.LEVEL, Product.COMBINED, Product.STYLE1, Product.STYLE2, Product.STYLE3}) {
			prices.put(product, "sku" + product.name().toLowerCase());
			config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(prices.get(product)));
		}
		if (billing != null) {
			billing.install(errorListener, config, true);
		}
	}

	public void setOwned(Product product, boolean b) {
		// Products without a store id, such as STYLE4 and STYLE5, can never be marked as owned.
		if (this.prices.containsKey(product)) {
			this.owned.put(product, b);
		}
	}

	public boolean isOwned(Product product) {
		if (this.owned.containsKey(product)) {
			return owned.get(product).booleanValue();
		} else {
			return false;
		}
	}

	public String getPrice(Product product) {
		String result = this.prices.get(product);

		return result;
	}

	/**	Einen Kaufvorgang initiieren. */
	public void purchase(final String productId) {
		this.config.resources.dialog.buildMessage(this.config.strings.localize("message_please_wait"), -1f, 0f, false, null, null, "");

		pendingTask = new Timer.Task() {
			@Override
			public void run() {
				// showResult runs with code 0 before the purchase starts, which only schedules the
				// next check. If billing is not installed, the next check picks up code 2.
				resultCode = 0;
				retryCount = 0;
				showResult();

				if (billing.installed()) {
					pendingProduct = productId; // Key speichern
					billing.purchase(productId);
				} else {
					resultCode = 2;
				}
			}
		};
		// The wait dialog stays up for one second before anything happens.
		Timer.schedule(pendingTask, 1f);
	}

	/**
	 * i follows the enum's declared order, so 0 is ADFREE and 3 is STYLE1. An index outside that
	 * range throws.
	 */
	public boolean isOwned(int i) {
		if (owned.containsKey(Product.values()[i])) {
			return owned.get(Product.values()[i]).booleanValue();
		} else {
			return false;
		}
	}

	public boolean isOwned(String name) {
		// The name must match a constant exactly, such as "STYLE1" rather than the store id.
		// Checking first avoids the exception from valueOf.
		if (isKnownProduct(name) && owned.containsKey(Product.valueOf(name))) {
			return owned.get(Product.valueOf(name)).booleanValue();
		} else {
			return false;
		}
	}

	/**	Preis für den Kaufbutton formatieren. */
	public String formatPrice(Product product) {
		String price = this.prices.get(product);

		if (billing.installed() && billing.getInformation(price) != null) {
			String localePrice = billing.getInformation(price).getLocalPricing();
			if (localePrice == null) {
				return this.config.strings.localize("purchase_no_price");
			} else {
				// Spaces and no-break spaces are stripped, so "2,49 €" becomes "2,49€".
				return localePrice.replace("\u00a0", "").replace(" ", "").trim();
			}
		}
		// Desktop builds get a fixed price text when no store information is available.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			return "2.49€";
		} else {
			return this.config.strings.localize("purchase_no_price");
		}
	}

	public String getPrice(int i) {
		return prices.get(Product.values()[i]);
	}

	/** Einkäufe wiederherstellen. */
	public void restorePurchases() {
		this.config.resources.dialog.buildMessage(this.config.strings.localize("message_please_wait"), -1f, 0f, false, null, null, "");

		pendingTask = new Timer.Task() {
			@Override
			public void run() {
				resultCode = 0;
				retryCount = 0;
				showResult();

				if (billing.installed()) {
					billing.purchaseRestore();
				} else {
					resultCode = 2;
				}
			}
		};
		Timer.schedule(pendingTask, 1f);
	}

	public final boolean isKnownProduct(String name) {
		try {
			Product.valueOf(name);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** Schaltet das gekaufte Produkt frei und setzt den Ergebniscode. */
	public static void grantProduct(PurchaseManager manager, String productId, boolean userInitiated) {
		// Products are matched by store id. An unknown id leaves resultCode and ownership
		// unchanged. COMBINED grants both ADFREE and LEVEL.
		if (manager.getPrice(Product.ADFREE).equals(productId)) {
			resultCode = 1;
			manager.setOwned(Product.ADFREE, true);
			new AdHideTask(((AdsManager) manager.config.platform).banner).run();

		} else if (manager.getPrice(Product.LEVEL).equals(productId)) {
			resultCode = 1;
			manager.setOwned(Product.LEVEL, true);
		}
		else if (manager.getPrice(Product.COMBINED).equals(productId)) {
			resultCode = 1;
			manager.setOwned(Product.ADFREE, true);
			manager.setOwned(Product.LEVEL, true);
		}
		else if (manager.getPrice(Product.STYLE1).equals(productId)) {
			resultCode = 6;
			manager.setOwned(Product.STYLE1, true);
		}
		else if (manager.getPrice(Product.STYLE2).equals(productId)) {
			resultCode = 6;
			manager.setOwned(Product.STYLE2, true);
		}
		else if (manager.getPrice(Product.STYLE3).equals(productId)) {
			resultCode = 6;
			manager.setOwned(Product.STYLE3, true);
		}
	}

	public final void showResult() {
		// Nach 10 Wiederholungen abbrechen
		if (++retryCount > 10) {
			resultCode = 2;
		}

		switch (resultCode) {
			case 0: // Noch kein Ergebnis: in einer Sekunde erneut prüfen
				pendingTask = new Timer.Task() {
					@Override
					public void run() {
						showResult();
					}
				};
				Timer.schedule(pendingTask, 1f);
				break;

			case 1:
				this.config.resources.dialog.showInfo("message_purchase_ok", "purchasedadfree");
				break;
			case 2:
				this.config.resources.dialog.showInfo("message_purchase_error", "purchaseerror");
				break;
			case 3:
				this.config.resources.dialog.showMessage("message_purchase_cancel");
				break;
			case 4:
				restorePurchases();
				break;
			case 5:
				this.config.resources.dialog.showMessage("message_purchase_restore_error");
				break;
			case 6:
				this.config.resources.dialog.showInfo("message_purchase_ok_style", "purchasedstyle");
				break;
			case 7:
				this.config.resources.dialog.showInfo("message_purchase_ok", "purchasedundo");
				break;
			case 8:
				this.config.resources.dialog.showInfo("message_purchase_restore_ok", "purchaserestore");
				break;
		}
	}

}
