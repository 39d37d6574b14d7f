/*
 * Builds the options menu: a scrolling list of rows for music and sound volume, language, country,
 * consent and a redeem code, plus a hidden country picker with an OK button. Most row callbacks
 * first read optionsList.isPanning(), act only when the list is not being dragged, and return that
 * flag to the button. The sliders write straight into config.preferences and set each row's
 * checked look, and goBack loads or unloads music and sounds to match before leaving. Cells in the
 * country picker sit at the index that config.country.lookupId returns, which setCountry and
 * setListVisible use to highlight and center the current country.
 */
package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

public class OptionsScreen extends BaseScreen {
    public final Group okButton;
    public final Group musicButton;
    public final Slider musicSlider;
    public final Group soundButton;
    public final Slider soundSlider;
    public final Group countryButton;
    public final Group languageButton;
    public Image overlayImage;
    public final ScrollPane optionsList;
    /**
     * One row is added per country in entries order, so a cell's index equals that country's id.
     */
    public Table countryList;
    /**
     * Starts hidden; only setListVisible shows or hides it, by fading.
     */
    public ScrollPane listScroll;
    public final Group codeButton;
    public final TextField codeField;
    /**
     * Passed to each CodeRedeemListener, which handles the server's reply to a redeem request.
     */
    public final RedeemContext redeemHandler;

    public OptionsScreen(MainGame mainGame) {
        super(mainGame, SceneId.SCENE_OPTIONS);

        // The shared dialog is attached to this screen first, and the RedeemContext built next
        // reports messages through that same dialog.
        config.resources.dialog.show(this);
        redeemHandler = new RedeemContext(config.resources.dialog);

        Actor header = MenuFactory.createHeader();
        Image menuBackground = MenuFactory.createDefaultMenuBackground();
        stage.getRoot().addActor(menuBackground);
        stage.getRoot().addActor(header);

        CountryCode world = config.country;
        // Any of the three code fields matching "DEU", or the normalized or original code matching
        // "AUT" or "CHE", counts; for example, originalCode "AUT" makes the language row appear.
        boolean isGermanCountry = world.normalizedCode.equals("DEU") || world.code.equals("DEU")
                || world.originalCode.equals("DEU") || world.normalizedCode.equals("AUT")
                || world.originalCode.equals("AUT") || world.normalizedCode.equals("CHE")
                || world.originalCode.equals("CHE");
        boolean isLocalVisible = isGermanCountry;

        showMenuButton(false);

        okButton = ButtonFactory.createSimpleButton(config.strings.localize("ok"));
        // Centered horizontally, so a 200-wide button on an 800-wide screen sits at x = 300, and
        // placed on the bottom offset; it stays hidden until the country picker opens.
        okButton.setPosition(config.screenWidth / 2.0F - okButton.getWidth() / 2.0F, config.offsetBottom);
        okButton.setVisible(false);
        okButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setListVisible(OptionsScreen.this, false);
                return true;
            }
        });

        musicButton = ButtonFactory.createMenuButton(config.strings.localize("optionsbackgroundmusic"), new Callable() {
            @Override
            public Object call() {
                // The toggle does nothing while optionsList.isPanning() is true, and the button
                // receives that same value back.
                boolean inAnimation = OptionsScreen.this.optionsList.isPanning();
                if (!inAnimation) {
                    // Toggles between muted and half volume; setValue fires the slider's
                    // ChangeListener, which updates the preferences, the music and the checked
                    // look.
                    if (config.preferences.musicVolume > 0.0F) {
                        OptionsScreen.this.musicSlider.setValue(0.0F);
                    } else {
                        OptionsScreen.this.musicSlider.setValue(0.5F);
                    }
                }
                return inAnimation;
            }
        });

        // Knob is a square three units wide and the bar is a fifth of that, so a unitSize of 10
        // gives a 30 by 30 knob on a 6-high bar.
        float sliderHeight = config.unitSize * 3.0F;
        Image sliderBackground = new Image(config.resources.textureManager.findRegion("slider_background", -1));
        Image sliderKnob = new Image(config.resources.textureManager.findRegion("slider_button", -1));
        sliderKnob.getDrawable().setMinHeight(sliderHeight);
        sliderKnob.getDrawable().setMinWidth(sliderHeight);
        Drawable backgroundDrawable = sliderBackground.getDrawable();
        float barHeight = sliderHeight / 5.0F;
        backgroundDrawable.setMinHeight(barHeight);
        sliderBackground.getDrawable().setBottomHeight(barHeight);
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
        sliderStyle.knob = sliderKnob.getDrawable();
        sliderStyle.background = sliderBackground.getDrawable();
        // Range 0 to 1 in steps of 0.05, which gives 21 possible volumes; the sound slider shares
        // this style.
        musicSlider = new Slider(0.0F, 1.0F, 0.05F, false, sliderStyle);
        // Width leaves room for the row icon; the slider starts at the label's x and is centered
        // on a point a 3.5th of the way up the button, e.g. button height 70 and slider height 30
        // give y = 20 - 15 = 5.
        musicSlider.setSize(musicButton.getWidth() - config.layout.iconSize * 1.1F, sliderHeight);
        musicSlider.setPosition(musicButton.findActor("label").getX()
                , musicButton.getHeight() / 3.5F - musicSlider.getHeight() / 2.0F);
        musicSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                float value = OptionsScreen.this.musicSlider.getValue();
                // The equality guard means the initial sync below does nothing: preferences
                // already hold the value being set, so music is not restarted and the button look
                // is not touched.
                if (config.preferences.musicVolume != value) {
                    config.preferences.musicVolume = value;
                    // Zero stops music that is playing and unchecks the row; any other value calls
                    // playMusic and checks it.
                    if (value == 0.0F) {
                        ResourceManager resources = config.resources;
                        Music music = resources.musicSound;
                        if (music != null && music.isPlaying()) {
                            resources.musicSound.stop();
                        }
                        ButtonFactory.setButtonChecked(OptionsScreen.this.musicButton, false);
                    } else {
                        config.resources.playMusic();
                        ButtonFactory.setButtonChecked(OptionsScreen.this.musicButton, true);
                    }
                }
            }
        });
        // Moves the slider from its minimum to the stored volume; the listener's guard skips side
        // effects because the value is unchanged.
        musicSlider.setValue(config.preferences.musicVolume);
        musicButton.addActor(musicSlider);

        soundButton = ButtonFactory.createMenuButton(config.strings.localize("optionssounds"), new Callable() {
            @Override
            public Object call() {
                boolean inAnimation = OptionsScreen.this.optionsList.isPanning();
                if (!inAnimation) {
                    // Unlike music, sound toggles between muted and full volume 1.0.
                    if (config.preferences.soundVolume > 0.0F) {
                        OptionsScreen.this.soundSlider.setValue(0.0F);
                    } else {
                        OptionsScreen.this.soundSlider.setValue(1.0F);
                    }
                }
                return inAnimation;
            }
        });
        soundSlider = new Slider(0.0F, 1.0F, 0.05F, false, sliderStyle);
        // The sound slider is two thirds as tall as the music slider, e.g. 30 becomes 20, but is
        // placed the same way.
        soundSlider.setSize(soundButton.getWidth() - config.layout.iconSize * 1.1F, sliderHeight / 1.5F);
        soundSlider.setPosition(soundButton.findActor("label").getX()
                , soundButton.getHeight() / 3.5F - soundSlider.getHeight() / 2.0F);
        soundSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                float value = OptionsScreen.this.soundSlider.getValue();
                if (config.preferences.soundVolume != value) {
                    config.preferences.soundVolume = value;
                    ResourceManager resources = config.resources;
                    // Plays the button sound at the newly chosen volume, so a step to zero plays
                    // it at zero.
                    resources.playSoundScaled(resources.buttonSound
                            , ResourceManager.config.preferences.soundVolume, 1.0F, 0.0F);
                    if (config.preferences.soundVolume == 0.0F) {
                        ButtonFactory.setButtonChecked(OptionsScreen.this.soundButton, false);
                    } else {
                        ButtonFactory.setButtonChecked(OptionsScreen.this.soundButton, true);
                    }
                }
            }
        });
        soundSlider.setValue(config.preferences.soundVolume);
        soundButton.addActor(soundSlider);

        final Group consentButton =
                ButtonFactory.createMenuButton(config.strings.localize("optionsconsent"), new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsList.isPanning();
                        if (!inAnimation) {
                            // Start mode is set to MENU before the consent scene is entered.
                            mainGame.startMode = MainGame.StartDestination.MENU;
                            mainGame.switchScene(SceneId.SCENE_CONSENT);
                        }
                        return inAnimation;
                    }
                });

        countryButton =
                ButtonFactory.createMenuButton(config.strings.localize("optionscountry"), new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsList.isPanning();
                        if (!inAnimation) {
                            // Opens the picker when it is hidden and closes it when it is shown.
                            setListVisible(OptionsScreen.this, !OptionsScreen.this.listScroll.isVisible());
                        }
                        return inAnimation;
                    }
                });

        languageButton =
                ButtonFactory.createMenuButton(config.strings.localize("optionslanguage")
                        , new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsList.isPanning();
                        if (!inAnimation) {
                            // Flips the code between "USA" and "DEU"; any other code becomes
                            // "USA". The string table is cleared and reloaded for the new code,
                            // constellation names are rebuilt, and the row text is refreshed.
                            if (config.country.code.equals("USA")) {
                                config.country.code = "DEU";
                            } else {
                                config.country.code = "USA";
                            }
                            config.strings.strings.clear(); config.strings.loadStrings(config.country.code);
                            config.constellationView.initNames();
                            updateLanguageLabel();
                            // After a switch the row is always left checked.
                            ButtonFactory.setButtonChecked(OptionsScreen.this.languageButton, true);
                        }
                        return inAnimation;
                    }
                });
        updateLanguageLabel();

        codeButton = ButtonFactory.createMenuButton(config.strings.localize("optionscode")
                , new Callable() {
            @Override
            public Object call() {
                // This button returns false without checking optionsList.isPanning(), so the field
                // is focused even while the list is panned.
                stage.setKeyboardFocus(OptionsScreen.this.codeField);
                return false;
            }
        });

        // Field style: round border frame, standard font, white text that turns gold while
        // focused, and a white square cursor one unit on each side.
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.background = new NinePatchDrawable(config.resources.createFrame("border_round"
                , 2.0F));
        style.font = config.resources.stdLabelStyle.font;
        style.fontColor = Color.WHITE;
        style.focusedFontColor = Color.GOLD;
        style.disabledFontColor = Color.WHITE;
        Sprite cursorSprite = new Sprite(config.resources.textureManager.findRegion("white", -1));
        float cursorSize = config.unitSize;
        cursorSprite.setSize(cursorSize, cursorSize);
        style.cursor = new SpriteDrawable(cursorSprite);
        WrappedLabel codeLabel = codeButton.findActor("comment");
        float codeFieldWidth;
        // In landscape the field is a 2.5th of the comment label's width (500 gives 200); in
        // portrait it is the label width minus one unit. The field is laid over that label.
        if (config.isLandscape) {
            codeFieldWidth = codeLabel.getWidth() / 2.5F;
        } else {
            codeFieldWidth = codeLabel.getWidth() - config.unitSize;
        }
        codeField = new TextField("", style);
        // Input is capped at 20 characters.
        codeField.setMaxLength(20);
        codeField.setAlignment(Align.center);
        codeField.setSize(codeFieldWidth, config.unitSize * 3.0F);
        codeField.setPosition(codeLabel.getX(), codeLabel.getY());
        codeButton.addActor(codeField);

        codeField.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField field, char typed) {
                // Only Enter, as carriage return or line feed, submits; other keys just edit the
                // field. Submitting drops focus and fades the whole code row out.
                if (typed == '\r' || typed == '\n') {
                    stage.unfocus(codeField);

                    // fade out and hide the code row
                    codeButton.addAction(Actions.sequence(Actions.fadeOut(0.5F), Actions.hide()));

                    // local codes reset purchases, all others are checked by the server
                    RedeemContext handler = redeemHandler;
                    String code = codeField.getText();
                    String lowerCode = code.toLowerCase();
                    // Codes under five characters show the invalid message and send nothing, e.g.
                    // "abcd". The local codes are compared case-sensitively, so "ADFREEOFF" goes
                    // to the server instead.
                    if (code.length() < 5) {
                        handler.info.showMessage(handler.config.strings.localize("code_invalid"));
                    } else if (code.equals("adfreeoff")) {
                        // This code clears ownership of three products at once; each styleNoff
                        // code clears one style.
                        handler.config.purchases.setOwned(PurchaseManager.Product.ADFREE, false);
                        handler.config.purchases.setOwned(PurchaseManager.Product.LEVEL, false);
                        handler.config.purchases.setOwned(PurchaseManager.Product.COMBINED, false);
                    } else if (code.equals("style1off")) {
                        handler.config.purchases.setOwned(PurchaseManager.Product.STYLE1, false);
                    } else if (code.equals("style2off")) {
                        handler.config.purchases.setOwned(PurchaseManager.Product.STYLE2, false);
                    } else if (code.equals("style3off")) {
                        handler.config.purchases.setOwned(PurchaseManager.Product.STYLE3, false);
                    } else if (code.equals("style4off")) {
                        handler.config.purchases.setOwned(PurchaseManager.Product.STYLE4, false);
                    } else if (code.equals("style5off")) {
                        handler.config.purchases.setOwned(PurchaseManager.Product.STYLE5, false);
                    } else {
                        // A please-wait message is shown before the request is sent;
                        // CodeRedeemListener handles what follows.
                        handler.info.buildMessage(handler.config.strings.localize("please_wait"), -1.0F, 0.0F, false, null, null, "");
                        String normalizedCode = lowerCode.toLowerCase();
                        // The checksum is the MD5 hex of the lowercased code followed by the same
                        // fixed word that is sent as parameter b.
                        String checksum = GameConfig.md5Hex(normalizedCode + "shuffle");
                        // Four ownership flags joined by colons, e.g. "true:false:false:false"
                        // when only ADFREE is owned.
                        String purchaseState = handler.config.purchases.isOwned(PurchaseManager.Product.ADFREE)
                                + ":" + handler.config.purchases.isOwned(PurchaseManager.Product.LEVEL)
                                + ":" + handler.config.purchases.isOwned(PurchaseManager.Product.STYLE1)
                                + ":" + handler.config.purchases.isOwned(PurchaseManager.Product.STYLE2);
                        String encodedCode;
                        try {
                            // The code is URL-encoded for the form body; if UTF-8 were refused,
                            // the raw code would be sent.
                            encodedCode = URLEncoder.encode(normalizedCode, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            encodedCode = normalizedCode;
                        }
                        Net.HttpRequest request = new Net.HttpRequest("POST");
                        request.setUrl(GameConfig.serverUrl("https://www.app-backend.example/redeemcode/code.php"));
                        // Body fields are a = code, b = the fixed word, c = checksum and d =
                        // purchase state, followed by a random float as an unnamed last field.
                        request.setContent("a=" + encodedCode + "&b=shuffle&c=" + checksum + "&d=" + purchaseState
                                + "&" + MathUtils.random());
                        request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        // Gives up after 10000 ms, i.e. ten seconds.
                        request.setTimeOut(10000);
                        Net net = Gdx.net;
                        CodeRedeemListener responseListener = new CodeRedeemListener(handler);
                        // Gdx.net sends the request asynchronously, so the reply reaches
                        // responseListener later, outside this key handler.
                        net.sendHttpRequest(request, responseListener);
                    }
                }
            }
        });
        codeField.addListener(new FocusListener() {
        });

        // Title is drawn gold at 1.3 times the standard font scale.
        WrappedLabel titleLabel = new WrappedLabel(config.strings.localize("menu_options"), config.resources.stdLabelStyle
                , config.screenWidth, config.resources.stdFontScale * 1.3F);
        titleLabel.setColor(Color.GOLD);
        // Ordered with capacity 7, enough for the title plus all six possible rows.
        Array<Actor> buttons = new Array<>(true, 7);
        buttons.add(titleLabel);
        buttons.add(musicButton);
        buttons.add(soundButton);
        if (isLocalVisible) {
            buttons.add(languageButton);
        }
        buttons.add(countryButton);
        if (config.country.isEuropean()) {
            buttons.add(consentButton);
        }
        // Consent appears only for European countries, and the code row is left out on iOS.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            buttons.add(codeButton);
        }
        // Element 0 is the scrolling list and element 1 is the decoration layer.
        Actor[] contents = MenuFactory.createSliderRange(header.getY()
                , 0.0F, buttons, false);
        optionsList = (ScrollPane) contents[0];
        Group decoration = (Group) contents[1];
        stage.getRoot().addActor(optionsList);
        stage.getRoot().addActor(decoration);
        // OK is added after the list and its decoration, so it is drawn above them.
        stage.getRoot().addActor(okButton);

        // Initial checked looks follow whether each volume is non-zero.
        ButtonFactory.setButtonChecked(musicButton
                , config.preferences.musicVolume != 0.0F);
        ButtonFactory.setButtonChecked(soundButton
                , config.preferences.soundVolume != 0.0F);

        // Keeps the menu button above the list and decoration added after it.
        menuButton.toFront();

        // country list
        Label.LabelStyle listStyle = config.resources.stdLabelStyle;
        float listFontScale = config.unitSize * 2.5F / listStyle.font.getData().lineHeight;
        countryList = new Table();
        countryList.setSize(config.screenWidth - config.unitSize, config.screenHeight / 2.0F);
        for (int id = 0; id < config.country.entries.size; id++) {
            int whichId = id;
            OrderedMap countries = config.country.entries;
            Array keys = countries.orderedKeys();
            // Label text is the name of the country entry at this index in key order.
            Label item = new Label(keys.size > whichId
                    ? ((CountryCode.CountryEntry) countries.get(keys.get(whichId))).name
                    : null, listStyle);
            item.getColor().set(Color.WHITE);
            item.setFontScale(listFontScale);
            // Each item stores its index, which matches the cell position in countryList that
            // setCountry and setListVisible look up.
            item.addListener(new CountryClickListener(this, whichId));
            countryList.row();
            Cell cell = countryList.add(item);
            cell.width(config.screenWidth - config.unitSize);
            cell.align(Align.left);
        }
        Array<Actor> listItems = new Array<>(true, 1);
        listItems.add(countryList);
        // A second list starting at screen height, with the last flag set; only its scroll pane,
        // element 0, is kept.
        ScrollPane scroll = (ScrollPane) MenuFactory.createSliderRange(config.screenHeight, 0.0F, listItems, true)[0];
        listScroll = scroll;
        scroll.setVisible(false);
        stage.getRoot().addActor(scroll);
        // Highlights the stored country and writes its name into the country row.
        setCountry(config.country.originalCode);
    }

    @Override
    public void goBack() {
        // Music is brought in line with the chosen volume before leaving: zero stops it, drops the
        // reference and unloads the music asset; a positive volume loads music if needed and plays
        // it.
        float volume = config.preferences.musicVolume;
        if (volume == 0.0F) {
            ResourceManager resources = config.resources;
            Music music = resources.musicSound;
            if (music != null) {
                music.stop();
            }
            resources.musicSound = null;
            if (resources.assetManager.isLoaded("sfx/music.mp3")) {
                resources.assetManager.unload("sfx/music.mp3");
            }
            // Blocks until the asset manager's queue is done, so the unload is complete before the
            // scene changes.
            resources.assetManager.finishLoading();
        } else if (volume > 0.0F) {
            config.resources.loadMusicIfNeeded(true);
            config.resources.playMusic();
        }

        // Sounds are loaded only when the sound volume is above zero.
        if (config.preferences.soundVolume > 0.0F) {
            config.resources.loadSounds(true);
        }

        super.goBack();
    }

    public final void setCountry(String country) {
        CountryCode world = config.country;
        // Resets the old selection's cell to white, when it is a listed country, before the new
        // one is marked.
        if (world.lookupId(world.originalCode) != -1) {
            Array<Cell> cells = countryList.getCells();
            cells.get(config.country.lookupId(config.country.originalCode)).getActor().setColor(Color.WHITE);
        }
        if (config.country.lookupId(country) != -1) {
            // The new country turns dark red (0.7, 0, 0) and its name appears on the country row.
            // An unknown code gets no highlight but is still stored below.
            countryList.getCells().get(config.country.lookupId(country)).getActor().setColor(0.7F, 0.0F, 0.0F, 1.0F);
            ((WrappedLabel) countryButton.findActor("comment")).setText(config.country.lookupName(country));
        }
        config.country.originalCode = country;
    }

    public final void updateLanguageLabel() {
        String countryCode = config.country.code;
        // "DEU" shows German; every other code shows English.
        if (countryCode.equals("DEU")) {
            ((WrappedLabel) languageButton.findActor("comment")).setText("deutsch");
        } else {
            ((WrappedLabel) languageButton.findActor("comment")).setText("english");
        }
    }

    public static void setListVisible(OptionsScreen screen, boolean visible) {
        // Cancels any fade still running, so a quick toggle does not leave an old show or hide
        // queued behind the new one.
        screen.listScroll.clearActions();
        if (visible) {
            Actor okButton = screen.okButton;
            okButton.setVisible(true);
            okButton.toFront();
            screen.listScroll.addAction(Actions.sequence(Actions.show(), Actions.fadeIn(0.2F)));
            // Layout runs first so the cell positions read below are current.
            screen.listScroll.layout();
            ScrollPane scroll = screen.listScroll;
            float firstY = screen.countryList.getCells().get(0).getActorY();
            Array<Cell> cells = screen.countryList.getCells();
            CountryCode world = config.country;
            // scroll so that the selected country sits in the middle
            scroll.setScrollY(firstY - cells.get(world.lookupId(world.originalCode)).getActorY() - screen.listScroll.getHeight() / 2.0F);
            // Applies the scroll at once instead of animating to it.
            screen.listScroll.updateVisualScroll();
        } else {
            // Hiding fades over 0.3 s, a little slower than the 0.2 s fade in.
            screen.okButton.setVisible(false);
            screen.listScroll.addAction(Actions.sequence(Actions.fadeOut(0.3F), Actions.hide()));
        }
    }
}
