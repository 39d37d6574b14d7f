package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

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

	public final Game game = Game.Holder.INSTANCE;

	public b.b.a.w.d_2 billing;
	public String storeKey;

	// Erstelle Mapping der Kaufstati (im Speicher).
	public final b.b.a.y.y<Product, Boolean> owned = new b.b.a.y.y<Product, Boolean>(8);

	// Store-Kennungen der Produkte (im Speicher)
	public final b.b.a.y.y<Product, String> prices = new b.b.a.y.y<Product, String>(Product.values().length);

	public int retryCount;
	public String pendingProduct;
	public b.b.a.y.l0.a_2 pendingTask;
	public static int resultCode;

	// Fehlerbehandlung
	public b.b.a.w.f errorListener = new b.b.a.w.f() {
		public void a(Throwable t) {
			resultCode = 2;

			if (t.toString().contains("ItemAlreadyOwnedException")) {
				grantProduct(PurchaseManager.this, pendingProduct, false);
			}
		}
	};

	public PurchaseManager(b.b.a.w.d_2 billing, String key) {
		this.billing = billing;
		this.storeKey = key;
	}

	public void setOwned(Product product, boolean b) {
		if (this.prices.a(product)) {
			this.owned.b(product, b);
		}
	}

	public boolean isOwned(Product product) {
		if (this.owned.a(product)) {
			return owned.b(product).booleanValue();
		} else {
			return false;
		}
	}

	public String getPrice(Product product) {
		String result = this.prices.b(product);

		return result;
	}

	/**	Einen Kaufvorgang initiieren. */
	public void purchase(final String productId) {
		this.game.game.messages.show(this.game.audio.get("message_please_wait"), -1f, 0f, false, null, null, "");

		pendingTask = new b.b.a.y.l0.a_2() {
			@Override
			public void run() {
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
		b.b.a.y.l0.a(pendingTask, 1f);
	}

	public boolean isOwned(int i) {
		if (owned.a(Product.values()[i])) {
			return owned.b(Product.values()[i]).booleanValue();
		} else {
			return false;
		}
	}

	public boolean isOwned(String name) {
		if (isKnownProduct(name) && owned.a(Product.valueOf(name))) {
			return owned.b(Product.valueOf(name)).booleanValue();
		} else {
			return false;
		}
	}

	/**	Preis für den Kaufbutton formatieren. */
	public String formatPrice(Product product) {
		String price = this.prices.b(product);

		if (billing.installed() && billing.getInformation(price) != null) {
			String localePrice = billing.getInformation(price).c;
			if (localePrice == null) {
				return this.game.audio.get("purchase_no_price");
			} else {
				return localePrice.replace("\u00a0", "").replace(" ", "").trim();
			}
		}
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			return "2.49€";
		} else {
			return this.game.audio.get("purchase_no_price");
		}
	}

	public String getPrice(int i) {
		return prices.b(Product.values()[i]);
	}

	/** Einkäufe wiederherstellen. */
	public void restorePurchases() {
		this.game.game.messages.show(this.game.audio.get("message_please_wait"), -1f, 0f, false, null, null, "");

		pendingTask = new b.b.a.y.l0.a_2() {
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
		b.b.a.y.l0.a(pendingTask, 1f);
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
		if (manager.getPrice(Product.ADFREE).equals(productId)) {
			resultCode = 1;
			manager.setOwned(Product.ADFREE, true);
			manager.game.banner.refresh();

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
				pendingTask = new b.b.a.y.l0.a_2() {
					@Override
					public void run() {
						showResult();
					}
				};
				b.b.a.y.l0.a(pendingTask, 1f);
				break;

			case 1:
				this.game.game.messages.showTracked("message_purchase_ok", "purchasedadfree");
				break;
			case 2:
				this.game.game.messages.showTracked("message_purchase_error", "purchaseerror");
				break;
			case 3:
				this.game.game.messages.show("message_purchase_cancel");
				break;
			case 4:
				restorePurchases();
				break;
			case 5:
				this.game.game.messages.show("message_purchase_restore_error");
				break;
			case 6:
				this.game.game.messages.showTracked("message_purchase_ok_style", "purchasedstyle");
				break;
			case 7:
				this.game.game.messages.showTracked("message_purchase_ok", "purchasedundo");
				break;
			case 8:
				this.game.game.messages.showTracked("message_purchase_restore_ok", "purchaserestore");
				break;
		}
	}

}
