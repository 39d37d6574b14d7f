package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.concurrent.Callable;

/**
 * Credits screen: platform update note, credit texts, vote and more-games buttons, and a row of ad
 * icons.
 */
public class CreditsScene extends BaseScreen {

	public CreditsScene(final MainGame game) {
		super(game, SceneId.SCENE_CREDITS);

        config.preferences.groupName = config.preferences.roomName;

		final b.b.a.x.a.b_2 header = MenuFactory.createHeader();

        stage.d.b(MenuFactory.createSunFlare());
        stage.d.b(header);
        showMenuButton(false);

        final GameScreen gameScreen = config.game;
        final b.b.a.x.a.k.h.a_2 headlineStyle = gameScreen.headlineStyle;
        final b.b.a.x.a.k.h.a_2 bodyStyle = gameScreen.bodyStyle;

		b.b.a.y.a_2<b.b.a.x.a.b_2> menuItems = new b.b.a.y.a_2<>(true, 10);
		float w = config.screenWidth - config.unitSize * 2f;
		float headlineScale = (config.unitSize * 2.5f / headlineStyle.a.a.i);
		float bodyScale = (config.unitSize * 2f / bodyStyle.a.a.i);
		// Item 0 is the platform update message; items 1 to 3 come from credits1 to credits3,
		// stopping at the first key whose lookup returns the key itself.
		for (int i = 0; i < 4; i++) {
            String[] text;
            if (i == 0) {
                final String startTag = "menu_message_update_" + (Gdx.app.getType() == Application.a_2.iOS ? "ios" : "android");
                // Removing the line break after '#' keeps the body from starting with an empty
                // line; each text needs a '#' or text[1] throws.
                text = config.audio.get(startTag).replace("#\n", "#").split("#");
            } else {
                final String startTag = "credits" + i;
                if (config.audio.get(startTag).equals(startTag))
                    break;

                text = config.audio.get(startTag).split("#");
            }

			WrappedLabel headline = new WrappedLabel(text[0], headlineStyle, 0f, 0f, headlineScale, false, 1);
			WrappedLabel body = new WrappedLabel(text[1], bodyStyle, w, 0f, bodyScale * (i == 0 ? 0.85f : 1f), true, i == 0 ? 8 : 1);

            b.b.a.x.a.e creditsMessage = new b.b.a.x.a.e();
            creditsMessage.y = false;
            // Height is headline plus body; the headline sits on top with the body directly below,
            // e.g. 40 and 100 give the headline y 100 and the body y 0.
            creditsMessage.b(w, headline.m + body.m);

			headline.a(b.b.a.s.a_2.y);
            headline.a(w / 2f - headline.l_2 / 2f, creditsMessage.m - headline.m); // XXX reposition headline
            body.a(w / 2f - body.l_2 / 2f, creditsMessage.m - headline.m - body.m);

            creditsMessage.b(headline);
            creditsMessage.b(body);
            menuItems.add(creditsMessage);
        }

		WrappedLabel updateMessage = new WrappedLabel(config.audio.get("credits_vote"), bodyStyle, w, bodyScale);
		updateMessage.a(b.b.a.s.a_2.y);
		
		WrappedLabel moreMessage = new WrappedLabel(config.audio.get("credits_more"), bodyStyle, w, bodyScale);
		moreMessage.a(b.b.a.s.a_2.y);

        b.b.a.x.a.e updateGroup = new b.b.a.x.a.e();
        updateGroup.b(updateMessage.l_2, updateMessage.m);
        updateGroup.b(updateMessage);

        b.b.a.x.a.e moreGroup = new b.b.a.x.a.e();
        moreGroup.b(moreMessage.l_2, moreMessage.m);
        moreGroup.b(moreMessage);

		// review buttons
		b.b.a.x.a.b_2 reviewButton = ButtonFactory.createCallbackButton(config.audio.get("credits_rating"), new Callable() {
			@Override
			public Object call() {
                final Application.a_2 type = Gdx.app.getType();
                // Android and iOS use their own name, every other platform maps to Desktop; the
                // looked-up text is handed to Gdx.net.
                final String platform = type == Application.a_2.Android || type == Application.a_2.iOS ? type.toString() : Application.a_2.Desktop.toString();
                ((b.b.a.q.a.p) Gdx.net).a(config.audio.get("ad-shuffle" + "-" + platform));
				return false;
			}
		});
		reviewButton.c(1f, 1f, 1f, 1f);

		b.b.a.x.a.b_2 moregamesButton = ButtonFactory.createCallbackButton(config.audio.get("credits_moregames"), new Callable() {
			@Override
			public Object call() {
                final String url;
                final Application.a_2 type = Gdx.app.getType();
                if (type == Application.a_2.Android) {
                    // Store link chosen per platform; any platform other than Android and iOS gets
                    // the web store page.
                    url = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                } else if (type == Application.a_2.iOS) {
                    url = "https://itunes.apple.com/de/developer/example-studio/id000000000";
                } else {
                    url = "https://play.google.com/store/apps/developer?id=example-studio";
                }
                ((b.b.a.q.a.p) Gdx.net).a(url);
                return false;
			}
		});
		moregamesButton.c(1f, 1f, 1f, 1f);

		// add buttons
		reviewButton.f(w / 3.5f - reviewButton.l_2 / 2f);
		moregamesButton.f(w / 1.4f - moregamesButton.l_2 / 2f);

        b.b.a.x.a.e buttonsGroup = new b.b.a.x.a.e();
        buttonsGroup.b(w, reviewButton.m);
        buttonsGroup.b(reviewButton);
        buttonsGroup.b(moregamesButton);

        // ad preview
        final String SUB_DIR = "ad-button-";
        final String[] ADS = new String[] { "classic", "halloween", "xmas", "springtime", "underthesea", "animalkingdom", "shuffle", "mindsensus", "forkids" };
        // Icons are at most 5 units wide and overlap by an eighth, e.g. w = 900 and unit 20 give
        // size 100, step 87.5 and start x 56.25.
        float actorSize = Math.min(w / ADS.length, config.unitSize * 5f);
        float moveOffset = actorSize * 0.125f;
        float adStartX = w / 2f - ADS.length * (actorSize - moveOffset) / 2f;

        b.b.a.x.a.e adGroup = new b.b.a.x.a.e();
        adGroup.c(1f, 1f, 1f, 1f);
        adGroup.b(w, actorSize);
        adGroup.a(1);

        for (int i = 0; i < ADS.length; i++) {
            TextureManager.AtlasType atlas = TextureManager.AtlasType.ADS_BUTTONS;
            String regionName = SUB_DIR + ADS[i];
            TextureManager textureManager = config.game.textureManager;
            // regions are cached by atlas, name and index
            String cacheKey = atlas + "#" + regionName + "#-1";
            b.b.a.s.r.o.b_2 region = textureManager.regionCache.a(cacheKey) ? textureManager.regionCache.b(cacheKey) : textureManager.loadRegion(atlas, regionName, -1);
            b.b.a.x.a.b_2 adSymbol = new b.b.a.x.a.k.e(region);
            adSymbol.b(actorSize, actorSize);
            // Odd-indexed icons sit lower by moveOffset, giving a zig-zag row.
            adSymbol.a(adStartX + i * (actorSize - moveOffset), -((i % 2) * moveOffset));
            adGroup.b(adSymbol);
        }

		menuItems.add(updateGroup);
		menuItems.add(buttonsGroup);
		menuItems.add(moreGroup);
        menuItems.add(adGroup);

        b.b.a.x.a.b_2[] actors = MenuFactory.createSliderRange(header.k_2, 0f, menuItems, false);
		b.b.a.x.a.k.k content = (b.b.a.x.a.k.k)actors[0];
		b.b.a.x.a.e group = (b.b.a.x.a.e)actors[1];

		stage.d.b(content);
		stage.d.b(group);

        menuButton.o();
	}

}
