/*
 * Builds the credits screen as one scrolling column. The column holds a platform-specific update
 * note, up to three localized credit entries, a vote prompt, review and more-games buttons, a
 * closing message and a row of ad-preview icons. Each text entry is a headline and a body split
 * from one localized string and laid out in its own group. All items then go to createSliderRange,
 * and the menu button is raised above the result.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;

public class CreditsScene extends BaseScreen {

	public CreditsScene(final MainGame game) {
		super(game, SceneId.SCENE_CREDITS);

        // Copies currentUpdate into seenUpdate, marking the update note shown below as seen.
        BaseScreen.config.preferences.seenUpdate = BaseScreen.config.preferences.currentUpdate;

		final Actor header = MenuFactory.createHeader();

        stage.getRoot().addActor(MenuFactory.createSunFlare());
        stage.getRoot().addActor(header);
        showMenuButton(false);

        final ResourceManager resources = BaseScreen.config.resources;
        final Label.LabelStyle headlineStyle = resources.stdLabelStyle;
        final Label.LabelStyle bodyStyle = resources.clearLabelStyle;

		Array<Actor> menuItems = new Array<>(true, 10);
		float w = BaseScreen.config.screenWidth - BaseScreen.config.unitSize * 2f;
		float headlineScale = (BaseScreen.config.unitSize * 2.5f / headlineStyle.font.getData().lineHeight);
		float bodyScale = (BaseScreen.config.unitSize * 2f / bodyStyle.font.getData().lineHeight);
		// Entry 0 is the update note and entries 1 to 3 are credits1 to credits3. The loop stops
		// at the first key that localize returns unchanged, which is treated as missing.
		for (int i = 0; i < 4; i++) {
            String[] text;
            if (i == 0) {
                final String startTag = "menu_message_update_" + (Gdx.app.getType() == Application.ApplicationType.iOS ? "ios" : "android");
                // Joining a '#' with its following newline keeps the body from starting on a blank
                // line. Every string needs a '#', since text[1] is read unconditionally.
                text = BaseScreen.config.strings.localize(startTag).replace("#\n", "#").split("#");
            } else {
                final String startTag = "credits" + i;
                if (BaseScreen.config.strings.localize(startTag).equals(startTag))
                    break;

                text = BaseScreen.config.strings.localize(startTag).split("#");
            }

			WrappedLabel headline = new WrappedLabel(text[0], headlineStyle, 0f, 0f, headlineScale, false, Align.center);
			// The update note's body is drawn smaller (0.85) and left-aligned; credit bodies are
			// centred at full scale.
			WrappedLabel body = new WrappedLabel(text[1], bodyStyle, w, 0f, bodyScale * (i == 0 ? 0.85f : 1f), true, i == 0 ? Align.left : Align.center);

            Group creditsMessage = new Group();
            creditsMessage.setTransform(false);
            creditsMessage.setSize(w, headline.getHeight() + body.getHeight());

			headline.setColor(Color.GOLD);
            headline.setPosition(w / 2f - headline.getWidth() / 2f, creditsMessage.getHeight() - headline.getHeight()); // XXX reposition headline
            // The headline sits at the top of the group and the body directly beneath it, both
            // centred in width w.
            body.setPosition(w / 2f - body.getWidth() / 2f, creditsMessage.getHeight() - headline.getHeight() - body.getHeight());

            creditsMessage.addActor(headline);
            creditsMessage.addActor(body);
            menuItems.add(creditsMessage);
        }

		WrappedLabel voteMessage = new WrappedLabel(BaseScreen.config.strings.localize("credits_vote"), bodyStyle, w, bodyScale);
		voteMessage.setColor(Color.GOLD);
		
		WrappedLabel moreMessage = new WrappedLabel(BaseScreen.config.strings.localize("credits_more"), bodyStyle, w, bodyScale);
		moreMessage.setColor(Color.GOLD);

        Group voteGroup = new Group();
        voteGroup.setSize(voteMessage.getWidth(), voteMessage.getHeight());
        voteGroup.addActor(voteMessage);

        Group moreGroup = new Group();
        moreGroup.setSize(moreMessage.getWidth(), moreMessage.getHeight());
        moreGroup.addActor(moreMessage);

		// review buttons
		Actor reviewButton = ButtonFactory.createCallbackButton(BaseScreen.config.strings.localize("credits_rating"), new Callable() {
			@Override
			public Object call() {
                final Application.ApplicationType type = Gdx.app.getType();
                // Android and iOS keep their enum names and every other platform falls back to
                // Desktop. The address therefore comes from ad-shuffle-Android, ad-shuffle-iOS or
                // ad-shuffle-Desktop.
                final String platform = type == Application.ApplicationType.Android || type == Application.ApplicationType.iOS ? type.toString() : Application.ApplicationType.Desktop.toString();
                Gdx.net.openURI(BaseScreen.config.strings.localize("ad-shuffle" + "-" + platform));
				return false;
			}
		});
		reviewButton.setColor(1f, 1f, 1f, 1f);

		Actor moregamesButton = ButtonFactory.createCallbackButton(BaseScreen.config.strings.localize("credits_moregames"), new Callable() {
			@Override
			public Object call() {
                final String url;
                final Application.ApplicationType type = Gdx.app.getType();
                // Desktop and any other platform fall back to the Android store page.
                if (type == Application.ApplicationType.Android) {
                    url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                } else if (type == Application.ApplicationType.iOS) {
                    url = "https://itunes.apple.com/de/developer/example-studio/id000000000";
                } else {
                    url = "https://play.google.com/store/apps/developer?id=example-studio";
                }
                Gdx.net.openURI(url);
                return false;
			}
		});
		moregamesButton.setColor(1f, 1f, 1f, 1f);

		// add buttons
		reviewButton.setX(w / 3.5f - reviewButton.getWidth() / 2f);
		moregamesButton.setX(w / 1.4f - moregamesButton.getWidth() / 2f);

        Group buttonsGroup = new Group();
        buttonsGroup.setSize(w, reviewButton.getHeight());
        buttonsGroup.addActor(reviewButton);
        buttonsGroup.addActor(moregamesButton);

        // ad preview
        final String SUB_DIR = "ad-button-";
        final String[] ADS = new String[] { "classic", "halloween", "xmas", "springtime", "underthesea", "animalkingdom", "shuffle", "mindsensus", "forkids" };
        // Icons are at most 5 units and shrink to fit nine across w, each overlapping the next by
        // an eighth of its size. With w 720 and unitSize 20, size is 80, offset 10, step 70 and
        // the row starts at 360 - 315 = 45.
        float actorSize = Math.min(w / ADS.length, BaseScreen.config.unitSize * 5f);
        float moveOffset = actorSize * 0.125f;
        float adStartX = w / 2f - ADS.length * (actorSize - moveOffset) / 2f;

        Group adGroup = new Group();
        adGroup.setColor(1f, 1f, 1f, 1f);
        adGroup.setSize(w, actorSize);
        adGroup.setOrigin(Align.center);

        for (int i = 0; i < ADS.length; i++) {
            SceneAssets.AssetPack pack = SceneAssets.AssetPack.ADS_BUTTONS;
            String regionName = SUB_DIR + ADS[i];
            SceneAssets textureManager = BaseScreen.config.resources.textureManager;
            // regions are cached by atlas, name and index
            String cacheKey = pack + "#" + regionName + "#-1";
            // Reuses a region already cached under the pack#name#-1 key and searches the pack only
            // when none is cached.
            TextureAtlas.AtlasRegion region = textureManager.regions.containsKey(cacheKey) ? textureManager.regions.get(cacheKey) : textureManager.findRegionInPack(pack, regionName, -1);
            Actor adSymbol = new Image(region);
            adSymbol.setSize(actorSize, actorSize);
            // Odd-indexed icons drop by moveOffset, giving a zig-zag row.
            adSymbol.setPosition(adStartX + i * (actorSize - moveOffset), -((i % 2) * moveOffset));
            adGroup.addActor(adSymbol);
        }

		menuItems.add(voteGroup);
		menuItems.add(buttonsGroup);
		menuItems.add(moreGroup);
        menuItems.add(adGroup);

        Actor[] actors = MenuFactory.createSliderRange(header.getY(), 0f, menuItems, false);
		ScrollPane content = (ScrollPane)actors[0];
		Group decoration = (Group)actors[1];

		stage.getRoot().addActor(content);
		stage.getRoot().addActor(decoration);

        // Raised after the slider and its decoration were added, so the menu button stays on top
        // of them.
        menuButton.toFront();
	}

}
