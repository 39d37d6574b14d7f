/*
 * Builds the store screen: a hint label followed by one row per configured price, shown in a
 * scrolling slider with a restore button below it. Each row holds two labels, a buy button and a
 * hidden checkmark. A buy tap calls config.purchases.purchase with that row's SKU, and the restore
 * button calls restorePurchases. refreshPurchases runs once when the screen is built and again
 * whenever onPurchaseEvent receives a success result, and it swaps each owned row's buy button for
 * its checkmark.
 */
package app.scene;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;

public class PurchaseScreen extends BaseScreen {
	public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
	public final Group restoreButton;
	public final ScrollPane purchaseGroup;
	public final Group[] purchaseButtons;

	public PurchaseScreen(MainGame sceneManager) {
		super(sceneManager, SceneId.SCENE_PURCHASE);
		config.resources.dialog.show(this);
		final Actor headerActor = MenuFactory.createHeader();
		stage.getRoot().addActor(MenuFactory.createDefaultMenuBackground());
		stage.getRoot().addActor(headerActor);
		showMenuButton(false);
		// show message
		Actor infoActor = new WrappedLabel(config.strings.localize("purchase_hint"), config.resources.stdLabelStyle,
				config.screenWidth - config.unitSize * 2f, config.resources.stdFontScale);
		infoActor.setPosition(config.unitSize, headerActor.getY() - infoActor.getHeight() - config.unitSize);
		// show buttons
		purchaseButtons = new Group[config.purchases.prices.size];
		final float rightSide = config.screenWidth - config.unitSize;
		// The capacity is only an initial size; the array grows as the hint and the rows are
		// added.
		final Array<Actor> selectorItems = new Array<Actor>(true, purchaseButtons.length - 1);
		selectorItems.add(infoActor);
		for (int i = 0; i < purchaseButtons.length; i++) {
			// index and sku are captured per pass, so each row's callbacks act on that row alone.
			final int index = i;
			final String sku = config.purchases.getPrice(i);
			final Callable<Boolean> buttonClicked = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					// While purchaseGroup is panned, the click is consumed without buying. A row
					// whose alpha is below 0.9 also does nothing.
					if (purchaseGroup.isPanning())
						return true;
					if (purchaseButtons[index].getColor().a < 0.9f)
						return false;
					config.purchases.purchase(sku);
					return false;
				}
			};
			final Callable<Boolean> selectClicked = new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					if (purchaseGroup.isPanning())
						return true;
					// Rows 0 and 1 never lead anywhere. Other rows open the styles screen when
					// the row's product is owned or its alpha is below 0.9.
					if (config.purchases.isOwned(index) ||
							purchaseButtons[index].getColor().a < 0.9f) {
						if (index == 0 || index == 1)
							return false;
						else
							sceneManager.switchScene(SceneId.SCENE_STYLES);
					}
					return false;
				}
			};
			// The label and the displayed price come from a fixed product for each index, while
			// buying uses getPrice(i) and refreshPurchases uses isOwned(i). All three therefore
			// rely on the same index order.
			if (i == 0) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_adfree"), config.purchases.formatPrice(PurchaseManager.Product.ADFREE),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 1) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_level"), config.purchases.formatPrice(PurchaseManager.Product.LEVEL),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 2) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_combined"), config.purchases.formatPrice(PurchaseManager.Product.COMBINED),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 3) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_style1"), config.purchases.formatPrice(PurchaseManager.Product.STYLE1),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 4) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_style2"), config.purchases.formatPrice(PurchaseManager.Product.STYLE2),
						rightSide, buttonClicked, selectClicked);
			} else if (i == 5) {
				purchaseButtons[i] = createOption(config.strings.localize("menu_purchase_style3"), config.purchases.formatPrice(PurchaseManager.Product.STYLE3),
						rightSide, buttonClicked, selectClicked);
			}
			// The combined row always exists in purchaseButtons. It is only shown in the slider
			// while neither ADFREE nor LEVEL is owned.
			if (!config.purchases.getPrice(i).equals("skucombined")) {
				selectorItems.add(purchaseButtons[i]);
			} else if (!config.purchases.isOwned(PurchaseManager.Product.ADFREE) &&
					!config.purchases.isOwned(PurchaseManager.Product.LEVEL)) {
				selectorItems.add(purchaseButtons[i]);
			}
		}
		// createSliderRange returns the scroll pane first and a decoration group second.
		// purchaseGroup is assigned only here, and the click callbacks above read it when a tap
		// arrives, not when they are created.
		final Actor[] items = MenuFactory.createSliderRange(headerActor.getY(), config.layout.iconSize,
				selectorItems, false);
		purchaseGroup = (ScrollPane) items[0];
		final Group decoration = (Group) items[1];
		stage.getRoot().addActor(purchaseGroup);
		stage.getRoot().addActor(decoration);
		restoreButton = ButtonFactory.createSimpleButton(config.strings.localize("menu_purchase_restore"));
		// The bounds take the menu button's size, so showMenuButton has to run earlier in the
		// constructor, before menuButton is read here.
		restoreButton.setBounds(config.screenWidth / 2f - restoreButton.getWidth() / 2f, config.offsetBottom,
				menuButton.getWidth(), menuButton.getHeight());
		restoreButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
							 int button) {
				// A faded button (alpha under 0.9) takes the touch without restoring. In either
				// case, returning true claims the touch for this listener.
				if (restoreButton.getColor().a < 0.9f) {
					return true;
				}
				config.purchases.restorePurchases();
				return true;
			}
		});
		stage.getRoot().addActor(restoreButton);
		refreshPurchases();
	}

	/**
	 * The description must contain exactly one '#'. The text before it goes into the gold label at
	 * the top, and the text after it goes into the label below. For example, "Ad free#No banners"
	 * gives the labels "Ad free" and "No banners". Any other count returns an empty group without
	 * buttons. buttonText is the formatted price shown on the buy button.
	 */
	public final Group createOption(String description, String buttonText, float rightSide,
									 Callable<Boolean> buyAction, Callable<Boolean> selectAction) {
		float height = config.layout.iconSize / 2f;
		float offset = config.layout.iconSize * 1.05f;
		// create purchase button, price label and description label
		final String[] array = description.split("#");
		if (array.length != 2) {
			return new Group();
		}
		final WrappedLabel descriptionLabel = new WrappedLabel(array[1], config.resources.stdLabelStyle, rightSide - offset,
				height, config.resources.stdFontScale, true);
		descriptionLabel.setAlignment(Align.left);
		final WrappedLabel priceLabel = new WrappedLabel(array[0], config.resources.stdLabelStyle, rightSide - offset,
				height / 1.5f, config.resources.stdFontScale, false);
		priceLabel.setAlignment(Align.left);
		priceLabel.setColor(Colors.gold);
		priceLabel.fitToBounds();
		final Actor priceButton = ButtonFactory.createStyledButton(buttonText, config.resources.stdLabelStyle, buyAction, false);
		priceButton.setName("price");
		final Actor checkmarkActor = ButtonFactory.createActionButton("button_checked", ButtonFactory.config.layout.iconSize, selectAction);
		checkmarkActor.setName("checkmark");
		// The checkmark starts hidden. refreshPurchases swaps it in once the row's product is
		// owned.
		checkmarkActor.setVisible(false);
		final Group row = new Group();
		// The row height is the two labels stacked, but never less than the buy button's height.
		// For example, labels 30 and 40 high with a 90-high button give a height of 90. The value
		// 999 is only an upper cap.
		row.setSize(rightSide, MathUtils.clamp(priceLabel.getHeight() + descriptionLabel.getHeight(), priceButton.getHeight(), 999f));
		row.setTouchable(Touchable.enabled);
		priceButton.setPosition(row.getWidth() - priceButton.getWidth(), row.getHeight() - priceButton.getHeight());
		// The checkmark takes the buy button's position, computed from the buy button's width, so
		// swapping their visibility leaves the row layout unchanged.
		checkmarkActor.setPosition(row.getWidth() - priceButton.getWidth(), row.getHeight() - priceButton.getHeight());
		priceLabel.setPosition(0f, row.getHeight() - priceLabel.getHeight());
		descriptionLabel.setPosition(0f, priceLabel.getY() - descriptionLabel.getHeight());
		// separator
		final AnimatedImage separator = new AnimatedImage(config.resources.textureManager.findRegion("slider_background", -1));
		// The separator sits one unit below the row's origin, outside the row's height, and is
		// drawn at half alpha.
		separator.setBounds(0, -config.unitSize, rightSide, config.unitSize);
		separator.blendingEnabled = true;
		separator.getColor().a = 0.5f;
		separator.setName("SEPERATOR");
		row.addActor(checkmarkActor);
		row.addActor(priceLabel);
		row.addActor(priceButton);
		row.addActor(descriptionLabel);
		row.addActor(separator);
		return row;
	}

	public final void refreshPurchases() {
		// The rows are only ever switched to the owned state. The actors are found by the names
		// set in createOption.
		for (int i = 0; i < purchaseButtons.length; i++) {
			if (config.purchases.isOwned(i)) {
				Group row = purchaseButtons[i];
				row.findActor("price").setVisible(false);
				row.findActor("checkmark").setVisible(true);
			}
		}
	}

	@Override
	public void onPurchaseEvent(String value) {
		// Any result that contains one of the four success tokens refreshes the rows. Null and all
		// other results leave the screen unchanged.
		if (value == null)
			return;
		if (value.contains("purchasedadfree#OK") ||
				value.contains("purchasedundo#OK") ||
				value.contains("purchasedstyle#OK") ||
				value.contains("purchaserestore#OK")) {
			refreshPurchases();
		}
	}
}
