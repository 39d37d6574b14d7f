/*
 * Lists the object styles as rows in a scroll pane. Each row has a preview image, a localized
 * description and a check button, and every style but the standard one also has a price button on
 * the same spot. The constructor builds every row once and keeps it in styleRows. refreshStyles
 * then switches between check and price and dims the checks of the styles not chosen. It runs
 * again after a selection, and after a successful purchase or restore event.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;

import java.util.concurrent.Callable;

/**
 * Object styles: the standard style 0 and the styles 1 to 5 that the purchases STYLE1 to STYLE5
 * unlock. Each row shows the style's first object (PREVIEW pack; the standard one from OBJECTS). An owned
 * style is chosen with its check button and kept in preferences.objectStyle; a style not owned
 * yet shows its price, which starts the purchase through StyleLookupTask.
 */
public class StyleScene extends BaseScreen {
    /**
     * Highest style number. Styles run from 0 to STYLE_COUNT, so there are STYLE_COUNT + 1 rows.
     */
    public static final int STYLE_COUNT = 5;

    public final ScrollPane styleList;
    public final Group[] styleRows = new Group[STYLE_COUNT + 1];

    public StyleScene(MainGame sceneManager) {
        super(sceneManager, SceneId.SCENE_STYLES);
        config.resources.dialog.show(this);
        Actor header = MenuFactory.createHeader();
        stage.getRoot().addActor(MenuFactory.createDefaultMenuBackground());
        stage.getRoot().addActor(header);
        showMenuButton(false);

        WrappedLabel title = new WrappedLabel(config.strings.localize("menu_styles"), config.resources.stdLabelStyle,
                config.screenWidth, config.resources.stdFontScale * 1.3f);
        title.setColor(Color.GOLD);
        Array<Actor> items = new Array<Actor>(true, STYLE_COUNT + 2);
        items.add(title);
        for (int style = 0; style <= STYLE_COUNT; style++) {
            styleRows[style] = createRow(style);
            items.add(styleRows[style]);
        }

        // The scroll pane comes back at index 0. The second actor is added after it, so it draws
        // above the pane.
        Actor[] actors = MenuFactory.createSliderRange(header.getY(), config.layout.iconSize, items, false);
        styleList = (ScrollPane) actors[0];
        stage.getRoot().addActor(styleList);
        stage.getRoot().addActor(actors[1]);
        menuButton.toFront();
        refreshStyles();
    }

    /**
     * The standard style is always owned; style n needs the product STYLEn.
     */
    public static boolean isOwned(int style) {
        return style == 0 || config.purchases.isOwned("STYLE" + style);
    }

    public final Group createRow(final int style) {
        float rowWidth = config.screenWidth - config.unitSize * 2f;
        float size = config.layout.iconSize;
        Image preview = new Image(config.resources.loadObjectTexture(1, style + 100));
        preview.setScaling(Scaling.fit);
        preview.setSize(size * 2f, size * 2f);

        // "price#description" like the purchase rows; the standard style has a text of its own.
        String[] text = config.strings.localize(style == 0 ? "style_standard" : "menu_purchase_style" + style).split("#");
        // Taking the last part means a text without # is shown whole, and "a#b" shows "b".
        WrappedLabel description = new WrappedLabel(text[text.length - 1], config.resources.clearLabelStyle,
                rowWidth - size * 3.3f, 0f, config.resources.clearFontScale, true);
        description.setAlignment(Align.left);

        Callable<Boolean> select = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // While the list is being panned, the touch is taken as a scroll and returns true.
                // A tap returns false.
                if (styleList.isPanning()) return true;
                // Only an owned style that differs from the current one is applied, so tapping the
                // chosen style does not reload the pack.
                if (isOwned(style) && config.preferences.objectStyle != style) {
                    config.preferences.objectStyle = style;
                    // Switches the loaded object textures to the new style at once, then updates
                    // every row.
                    config.resources.textureManager.reloadObjectPack(style);
                    refreshStyles();
                }
                return false;
            }
        };
        Group check = ButtonFactory.createActionButton("button_checked", size, select);
        check.setName("checkmark");
        Group row = new Group();
        // The row is as tall as the taller of preview and description, and each child is centred
        // vertically. For example, a preview of 120 and a description of 80 give a row of 120,
        // with the description at y 20.
        row.setSize(rowWidth, Math.max(preview.getHeight(), description.getHeight()));
        preview.setPosition(0f, row.getHeight() / 2f - preview.getHeight() / 2f);
        description.setPosition(preview.getWidth() * 1.1f, row.getHeight() / 2f - description.getHeight() / 2f);
        check.setPosition(rowWidth - size, row.getHeight() / 2f - size / 2f);
        row.addActor(preview);
        row.addActor(description);
        row.addActor(check);
        if (style > 0) {
            // The price sits on the check's spot, and refreshStyles shows only one of the two.
            // Product.valueOf throws if no STYLEn constant exists.
            Group price = ButtonFactory.createStyledButton(
                    config.purchases.formatPrice(PurchaseManager.Product.valueOf("STYLE" + style)),
                    config.resources.stdLabelStyle, new StyleLookupTask(this, style), false);
            price.setName("price");
            price.setPosition(check.getX(), check.getY());
            row.addActor(price);
        }
        return row;
    }

    /**
     * Owned styles show the check button (bright for the chosen one), the others their price.
     */
    public final void refreshStyles() {
        for (int style = 0; style <= STYLE_COUNT; style++) {
            boolean owned = isOwned(style);
            // Children are found by the names set in createRow. Style 0 has no price actor, so
            // findActor gives null and it is skipped.
            Actor check = styleRows[style].findActor("checkmark");
            check.setVisible(owned);
            // The chosen style's check is fully opaque and the others are at alpha 0.4. For an
            // unowned style this does not show, because its check is hidden.
            check.getColor().a = config.preferences.objectStyle == style ? 1f : 0.4f;
            Actor price = styleRows[style].findActor("price");
            if (price != null) price.setVisible(!owned);
        }
    }

    @Override
    public void onPurchaseEvent(String value) {
        // Only a successful style purchase or restore refreshes the rows. A null event or any
        // other event is ignored.
        if (value != null && (value.contains("purchasedstyle#OK") || value.contains("purchaserestore#OK"))) {
            refreshStyles();
        }
    }
}
