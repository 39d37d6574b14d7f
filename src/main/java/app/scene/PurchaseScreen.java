package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;

public class PurchaseScreen extends BaseScreen {
	public final Game game = Game.SingletonHolder.INSTANCE;
	public final Group restoreButton;
	public final b.b.a.x.a.k.k purchaseGroup;
	public final Group[] purchaseButtons;

	public PurchaseScreen(MainGame sceneManager) {
		super(sceneManager, SceneId.SCENE_PURCHASE);
		game.game.dialog.show(this);
		final Actor headerActor = MenuFactory.createHeader();
		stage.d.b(MenuFactory.createDefaultMenuBackground());
		stage.d.b(headerActor);
		showMenuButton(false);
		// show message
		Actor infoActor = new WrappedLabel(game.audio.localize("purchase_hint"), game.game.font,
				game.screenWidth - game.unitSize * 2f, game.game.fontScale);
		infoActor.a(game.unitSize, headerActor.k_2 - infoActor.m - game.unitSize);
		// show buttons
		purchaseButtons = new Group[game.userSettings.c_4.a];
		final float rightSide = game.screenWidth - game.unitSize;
		final Array<Actor> selectorItems = new Array<Actor>(true, purchaseButtons.length - 1);
		// The hint label is the first slider item, above all purchase rows.
		selectorItems.add(infoActor);
		for (int i = 0; i < purchaseButtons.length; i++) {
			final int index = i;
			final String sku = game.userSettings.b(i);
			final Callable<Boolean> buttonClicked = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					// While purchaseGroup.y() holds, the click is consumed without buying. A row
					// whose s.d is below 0.9 also does nothing.
					if (purchaseGroup.y())
						return true;
					if (purchaseButtons[index].s.d < 0.9f)
						return false;
					game.userSettings.c(sku);
					return false;
				}
			};
			final Callable<Boolean> selectClicked = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					if (purchaseGroup.y())
						return true;
					// Rows 0 and 1 never lead anywhere. Other rows open the styles screen when
					// userSettings.a(index) holds or s.d is below 0.9.
					if (game.userSettings.a(index) ||
							purchaseButtons[index].s.d < 0.9f) {
						if (index == 0 || index == 1)
							return false;
						else
							sceneManager.switchScene(SceneId.SCENE_STYLES);
					}
					return false;
				}
			};
			// The index fixes each row's text and product: 0 ad-free, 1 level, 2 combined, 3 to 5
			// styles.
			if (i == 0) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_adfree"), game.userSettings.a(PurchaseManager.Product.ADFREE),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 1) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_level"), game.userSettings.a(PurchaseManager.Product.LEVEL),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 2) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_combined"), game.userSettings.a(PurchaseManager.Product.COMBINED),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 3) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_style1"), game.userSettings.a(PurchaseManager.Product.STYLE1),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 4) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_style2"), game.userSettings.a(PurchaseManager.Product.STYLE2),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 5) {
				purchaseButtons[i] = createOption(game.audio.localize("menu_purchase_style3"), game.userSettings.a(PurchaseManager.Product.STYLE3),
						rightSide, buttonClicked, selectClicked);
			}
			// The combined row always exists in purchaseButtons. It is only shown in the slider
			// while neither ADFREE nor LEVEL passes userSettings.b.
			if (!game.userSettings.b(i).equals("skucombined")) {
				selectorItems.add(purchaseButtons[i]);
			} else if (!game.userSettings.b(PurchaseManager.Product.ADFREE) &&
					!game.userSettings.b(PurchaseManager.Product.LEVEL)) {
				selectorItems.add(purchaseButtons[i]);
			}
		}
		final Actor[] items = MenuFactory.createSliderRange(headerActor.k_2, game.purchases.e,
				selectorItems, false);
		purchaseGroup = (b.b.a.x.a.k.k) items[0];
		final Group slider = (Group) items[1];
		stage.d.b(purchaseGroup);
		stage.d.b(slider);
		restoreButton = ButtonFactory.createSimpleButton(game.audio.localize("menu_purchase_restore"));
		// This relies on showMenuButton having run above, because the size is copied from
		// menuButton.
		restoreButton.setBounds(game.screenWidth / 2f - restoreButton.l_2 / 2f, game.offsetY,
				menuButton.l_2, menuButton.m);
		restoreButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer,
							 int button) {
				// The touch is consumed even when it is ignored.
				if (restoreButton.s.d < 0.9f) {
					return true;
				}
				game.userSettings.b();
				return true;
			}
		});
		stage.d.b(restoreButton);
		refreshPurchases();
	}

	public final Group createOption(String description, String buttonText, float rightSide,
									 Callable<Boolean> buyAction, Callable<Boolean> selectAction) {
		// Labels stop offset short of rightSide, leaving room for the button column.
		float height = game.purchases.e / 2f;
		float offset = game.purchases.e * 1.05f;
		// create purchase button, price label and description label
		final String[] array = description.split("#");
		if (array.length != 2) {
			return new Group();
		}
		final WrappedLabel descriptionLabel = new WrappedLabel(array[1], game.game.font, rightSide - offset,
				height, game.game.fontScale, true);
		descriptionLabel.setAlignment(Align.left);
		final WrappedLabel priceLabel = new WrappedLabel(array[0], game.game.font, rightSide - offset,
				height / 1.5f, game.game.fontScale, false);
		priceLabel.setAlignment(Align.left);
		priceLabel.setColor(Colors.gold);
		priceLabel.fitToBounds();
		final Actor priceButton = ButtonFactory.createStyledButton(buttonText, game.game.font, buyAction, false);
		// refreshPurchases finds the price button and the checkmark by these names.
		priceButton.f_2 = "price";
		final Actor checkmarkActor = ButtonFactory.createActionButton("button_checked", ButtonFactory.game.purchases.e, selectAction);
		checkmarkActor.f_2 = "checkmark";
		// The checkmark starts with h_3 false. refreshPurchases swaps it in once userSettings.a
		// holds for the row.
		checkmarkActor.h_3 = false;
		final Group row = new Group();
		row.b(rightSide, b.b.a.u.h.a(priceLabel.m + descriptionLabel.m, priceButton.m, 999f));
		row.g_3 = Touchable.enabled;
		priceButton.a(row.l_2 - priceButton.l_2, row.m - priceButton.m);
		// The checkmark sits exactly where the price button is, so the two swap in place.
		checkmarkActor.a(row.l_2 - priceButton.l_2, row.m - priceButton.m);
		priceLabel.a(0f, row.m - priceLabel.m);
		descriptionLabel.a(0f, priceLabel.k_2 - descriptionLabel.m);
		// separator
		final AnimatedActor separator = new AnimatedActor(game.game.textureManager.a("slider_background", -1));
		// The separator lies one unitSize below the row's origin.
		separator.setBounds(0, -game.unitSize, rightSide, game.unitSize);
		separator.blendingEnabled = true;
		separator.s.d = 0.5f;
		separator.f_2 = "SEPERATOR";
		row.b(checkmarkActor);
		row.b(priceLabel);
		row.b(priceButton);
		row.b(descriptionLabel);
		row.b(separator);
		return row;
	}

	public final void refreshPurchases() {
		for (int i = 0; i < purchaseButtons.length; i++) {
			if (game.userSettings.a(i)) {
				Group row = purchaseButtons[i];
				row.a("price").b(false);
				row.a("checkmark").b(true);
			}
		}
	}

	@Override
	public void onPurchaseEvent(String value) {
		if (value == null)
			return;
		// Matching uses contains, so text around a token still triggers a refresh. Anything else
		// is ignored.
		if (value.contains("purchasedadfree#OK") ||
				value.contains("purchasedundo#OK") ||
				value.contains("purchasedstyle#OK") ||
				value.contains("purchaserestore#OK")) {
			refreshPurchases();
		}
	}
}
