/*
 * Shows a highscore list in one of three scopes, local, country or global, chosen with three
 * buttons along the bottom. The local list is built once from the stored score table in the
 * constructor, while the country and global lists are fetched over HTTP on first selection and
 * cached as text in countryScores and globalScores. switchScope highlights the chosen button and
 * posts the display to a later frame. When the cache is empty it calls fetchScores instead, and
 * the response path ends in onScoresLoaded, which fills the cache and calls switchScope again so
 * the cached branch now shows the list.
 */
package app.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HighscoreScene extends BaseScreen {
    /**
     * Buttons for the local, country and global scopes; the active one is opaque and untouchable,
     * the others are dimmed to alpha 0.4.
     */
    public final Group buttonBarLeft;
    public final Group buttonBarMid;
    public final Group buttonBarRight;
    public final ScrollPane scoreList;
    public final WrappedLabel waitLabel;
    public final String localScores;
    public final WrappedLabel scoreLabel;
    /**
     * Last score request sent, kept so goBack can cancel it; nothing here clears it when the
     * request ends.
     */
    public Net.HttpRequest req;
    /**
     * Cached list texts for the two remote scopes, null until loaded; a null value makes
     * switchScope fetch.
     */
    public String globalScores;
    public String countryScores;

    public enum ScoreScope {LOCAL, COUNTRY, GLOBAL}

    public HighscoreScene(MainGame sceneManager) {
        super(sceneManager, BaseScreen.SceneId.SCENE_HIGHSCORE);

        Actor header = MenuFactory.createHeader();

        stage.addActor(MenuFactory.createDefaultMenuBackground());
        stage.addActor(header);

        showMenuButton(false);
        
        buttonBarLeft = ButtonFactory.createSimpleButton(config.strings.localize("button_local"));
        buttonBarLeft.setPosition(config.screenWidth / 2.0f - buttonBarLeft.getWidth() / 2, 0);
        buttonBarLeft.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // An opaque button is the scope already shown, so tapping it again does nothing.
                if(buttonBarLeft.getColor().a == 1) return;
                switchScope(ScoreScope.LOCAL);
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which libGDX needs before it delivers the
                // matching touchUp.
                return true;
            }
        });
        buttonBarMid = ButtonFactory.createSimpleButton(config.strings.localize("button_country"));
        buttonBarMid.setPosition(config.screenWidth / 2.0f - buttonBarMid.getWidth() / 2, 0);
        buttonBarMid.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(buttonBarMid.getColor().a == 1) return;
                switchScope(ScoreScope.COUNTRY);
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        buttonBarRight = ButtonFactory.createSimpleButton(config.strings.localize("button_global"));
        buttonBarRight.setPosition(config.screenWidth / 2.0f - buttonBarRight.getWidth() / 2, 0);
        buttonBarRight.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(buttonBarRight.getColor().a == 1) return;
                switchScope(ScoreScope.GLOBAL);
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        // Spreads the buttons over thirds of the viewport width, replacing the earlier positions;
        // with a width of 900, third is 300 and the offsets are taken from x = 150, 450 and 750.
        float third = stage.getCamera().viewportWidth / 3;
        buttonBarLeft.setPosition(third / 2 - buttonBarLeft.getWidth() / 2, config.offsetBottom);
        buttonBarMid.setPosition(1.5f * third - buttonBarLeft.getWidth() / 2, config.offsetBottom);
        buttonBarRight.setPosition(2.5f * third - buttonBarLeft.getWidth() / 2, config.offsetBottom);

        // Scale that makes the font's capital height equal to 2.5 units; e.g. unitSize 10 and
        // capHeight 20 give 1.25.
        float labelFontScale = config.unitSize * 2.5f / config.resources.stdLabelStyle.font.getData().capHeight;
        waitLabel = new WrappedLabel(config.strings.localize("please_wait"), config.resources.stdLabelStyle, config.resources.stdFontScale, 0, 1, true, Align.center);
        waitLabel.label.setFontScale(labelFontScale);
        waitLabel.setVisible(false);

        String title = config.strings.localize("button_local");
        StringBuilder sb = new StringBuilder();

        // [GOLD] and [WHITE] are colour markup tags, so the title shows in gold and the list in
        // white; onScoresLoaded builds the same header for the remote lists.
        sb.append("[GOLD]").append(title).append("[WHITE]\n\n");

        ScoreTable highscores = config.preferences.highscores;
        // Lines are numbered from 1 in table order as "n. name (score)"; the text is fixed here,
        // so later changes to the table do not appear while this scene exists.
        for(int i = 0; i < highscores.entries.size; i++) {
            sb.append(i + 1).append(". ").append(highscores.entries.get(i).name);
            sb.append(" ").append("(" + config.formatNumber(highscores.entries.get(i).score) + ")").append("\n");
        }

        localScores = sb.toString();

        scoreLabel = new WrappedLabel("XXX", config.resources.stdLabelStyle, config.screenWidth - config.unitSize, config.resources.stdFontScale);
        Array<Actor> footer = new Array<Actor>(true, 1);
        footer.add(scoreLabel);
        // createSliderRange returns the scroll pane first and a decoration group second, with
        // scoreLabel passed in as the footer content.
        Actor[] results = MenuFactory.createSliderRange(header.getY(), config.layout.iconSize, footer, false);
        scoreList = (ScrollPane) results[0];
        Group decoration = (Group) results[1];


        // Add order sets draw order: the buttons and wait label, added last, draw over the list.
        stage.addActor(scoreList);

        stage.addActor(decoration);
        stage.addActor(waitLabel);
        stage.addActor(buttonBarLeft);
        stage.addActor(buttonBarMid);
        stage.addActor(buttonBarRight);

        // Shows the local list at start, which also sets the initial button highlight.
        switchScope(ScoreScope.LOCAL);
    }

    @Override
    public void goBack() {
        // Cancels the last score request before leaving the scene.
        if(req != null) Gdx.net.cancelHttpRequest(req);
        super.goBack();
    }

    public final void showWaitMessage(String text) {
        waitLabel.setText(text);
        // Centres the label horizontally and puts its centre at screenHeight / 1.8, slightly above
        // the middle; e.g. a height of 1800 gives 1000.
        waitLabel.setPosition(config.screenWidth / 2.0f - waitLabel.getWidth() / 2, config.screenHeight / 1.8f - waitLabel.getHeight() / 2);
        waitLabel.setVisible(true);
    }

    /**
     * Puts the text into the shared label and empties and refills the first cell of the scroll
     * content with it, hiding the wait or error label. The scroll reset is posted, so it runs on a
     * later frame.
     */
    public static void showText(HighscoreScene scene, final String text) {
        scene.waitLabel.setVisible(false);
        scene.scoreLabel.setText(text);
        scene.scoreList.setVisible(true);
        // the scroll pane holds a table whose first cell holds the table showing the text
        final Table scrollTable = (Table) ((Table) scene.scoreList.getActor()).getCells().get(0).getActor();
        // Clearing the cell first makes the next setActor a real change even when the label is
        // already there, so the cell detaches and re-adds it.
        scrollTable.getCells().get(0).setActor(null);
        scrollTable.getCells().get(0).setActor(scene.scoreLabel);
        Gdx.app.postRunnable(new ScoreScrollResetTask(scene));
    }


    public final void switchScope(final ScoreScope scope) {
        // Highlighting happens at once, while the list is hidden and its new content is filled in
        // on a later frame by the posted runnable.
        highlightScope(scope);
        scoreList.setVisible(false);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                switch (scope) {
                    case LOCAL:
                        showText(HighscoreScene.this, localScores);
                        break;
                    case COUNTRY:
                        // Null means not loaded yet; fetchScores shows the wait label, and
                        // onScoresLoaded later fills the cache and calls switchScope again, which
                        // then reaches the else branch.
                        if(countryScores == null) {
                            fetchScores(HighscoreScene.this, scope);
                        } else {
                            showText(HighscoreScene.this, countryScores);
                        }
                        break;
                    case GLOBAL:
                        if(globalScores == null) {
                            fetchScores(HighscoreScene.this, scope);
                        } else {
                            showText(HighscoreScene.this, globalScores);
                        }
                        break;
                }
            }
        });
    }

    public final void highlightScope(ScoreScope scope) {
        // Resets all three buttons to dimmed and touchable, then makes only the chosen one opaque
        // and untouchable; any scope other than GLOBAL or COUNTRY falls to the local button.
        buttonBarLeft.setColor(1, 1, 1, 0.4f);
        buttonBarMid.setColor(1, 1, 1, 0.4f);
        buttonBarRight.setColor(1, 1, 1, 0.4f);
        buttonBarLeft.setTouchable(Touchable.enabled);
        buttonBarMid.setTouchable(Touchable.enabled);
        buttonBarRight.setTouchable(Touchable.enabled);
        if(scope == ScoreScope.GLOBAL) {
            buttonBarRight.setTouchable(Touchable.disabled);
            buttonBarRight.setColor(Color.WHITE);
        } else
        if(scope == ScoreScope.COUNTRY) {
            buttonBarMid.setTouchable(Touchable.disabled);
            buttonBarMid.setColor(Color.WHITE);
        } else {
            buttonBarLeft.setTouchable(Touchable.disabled);
            buttonBarLeft.setColor(Color.WHITE);
        }
    }


    public static void fetchScores(HighscoreScene scene, final ScoreScope scope) {
        String listName = "global";
        // Any scope but GLOBAL uses the lowercased country code as list name; switchScope only
        // calls this for COUNTRY and GLOBAL.
        if(scope != ScoreScope.GLOBAL) {
            listName = config.country.originalCode.toLowerCase();
        }
        // Minutes since the epoch, appended as query string so the URL changes once a minute; e.g.
        // 120000 ms gives 2.
        double time = Math.round(System.currentTimeMillis() / 1000f / 60);
        scene.showWaitMessage(config.strings.localize("please_wait"));
        scene.req = new Net.HttpRequest("GET");
        scene.req.setUrl(GameConfig.serverUrl("https://www.scores.example/shuffle/pointsv2/txt/" + listName + ".html?" + time));
        scene.req.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Timeout of 10000 ms, ten seconds.
        scene.req.setTimeOut(10000);
        Gdx.net.sendHttpRequest(scene.req, new ScoreLoadListener(scene, scope));
    }

    public static void onScoresLoaded(HighscoreScene scene, ScoreScope scope, String scoreText) {
        // The global title is localized text; the country title is the country's name in upper
        // case.
        String title = config.strings.localize("button_global");
        if(scope == ScoreScope.COUNTRY) {
            title = config.country.lookupName(config.country.originalCode).toUpperCase();
        }

        String text = "[GOLD]" + title + "[WHITE]\n\n" + scoreText;
        // Any scope but GLOBAL is stored in countryScores.
        if(scope == ScoreScope.GLOBAL) {
            scene.globalScores = text;
        } else {
            scene.countryScores = text;
        }

        // Calling switchScope again re-highlights this scope and, now that the cache is filled,
        // posts showText; if another scope was chosen meanwhile, the view returns to this one.
        scene.switchScope(scope);
        // Hides the wait label now; showText hides it again when the posted runnable runs.
        scene.waitLabel.setVisible(false);
    }

    /**
     * The wait label stays visible with the error text until a list is shown; the cache stays null,
     * so choosing the scope again retries.
     */
    public static void showLoadError(HighscoreScene scene) {
        scene.showWaitMessage(config.strings.localize("load_error"));
    }
}
