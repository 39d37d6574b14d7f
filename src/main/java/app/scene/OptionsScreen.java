package app.scene;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

public class OptionsScreen extends BaseScreen {
    public final b.b.a.x.a.e okButton;
    public final b.b.a.x.a.e musicButton;
    public final b.b.a.x.a.k.n musicSlider;
    public final b.b.a.x.a.e soundButton;
    public final b.b.a.x.a.k.n soundSlider;
    public final b.b.a.x.a.e countryButton;
    public final b.b.a.x.a.e languageButton;
    public b.b.a.x.a.k.e overlayImage;
    public final b.b.a.x.a.k.k optionsTable;
    public b.b.a.x.a.k.p musicList;
    public b.b.a.x.a.k.k listScroll;
    public final b.b.a.x.a.e codeButton;
    public final b.b.a.x.a.k.r codeField;
    public final GameHolder2 redeemHandler;

    public OptionsScreen(MainGame mainGame) {
        super(mainGame, SceneId.SCENE_OPTIONS);

        game.game.owner.attach(this);
        redeemHandler = new GameHolder2(game.game.owner);

        b.b.a.x.a.b_2 header = MenuFactory.createHeader();
        b.b.a.x.a.k.e menuBackground = MenuFactory.createDefaultMenuBackground();
        stage.d.b(menuBackground);
        stage.d.b(header);

        CountrySettings world = game.world;
        // True when the system country or the chosen country is DEU, AUT or CHE, or when the
        // language is DEU. Only this flag decides whether the language row is added.
        boolean isGermanCountry = world.systemCountry.equals("DEU") || world.language.equals("DEU")
                || world.country.equals("DEU") || world.systemCountry.equals("AUT")
                || world.country.equals("AUT") || world.systemCountry.equals("CHE")
                || world.country.equals("CHE");
        boolean isLocalVisible = isGermanCountry;

        setMenuVisible(false);

        okButton = ButtonFactory.createSimpleButton(game.audio.get("ok"));
        okButton.a(game.screenWidth / 2.0F - okButton.l_2 / 2.0F, game.offsetY);
        // The OK button starts hidden; setListVisible sets this flag true when the country list
        // opens.
        okButton.h_3 = false;
        okButton.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                // OK only closes the country list.
                setListVisible(OptionsScreen.this, false);
                return true;
            }
        });

        musicButton = ButtonFactory.createMenuButton(game.audio.get("optionsbackgroundmusic"), new Callable() {
            @Override
            public Object call() {
                // The toggle does nothing while optionsTable.y() is true, and the button receives
                // that same value back.
                boolean inAnimation = OptionsScreen.this.optionsTable.y();
                if (!inAnimation) {
                    // Only the slider value is changed here. Its change listener then writes the
                    // preference, stops or plays the music and updates the checked state.
                    if (game.preferences.volume > 0.0F) {
                        OptionsScreen.this.musicSlider.h(0.0F);
                    } else {
                        OptionsScreen.this.musicSlider.h(0.5F);
                    }
                }
                return inAnimation;
            }
        });

        float sliderHeight = game.unitSize * 3.0F;
        b.b.a.x.a.k.e sliderBackground = new b.b.a.x.a.k.e(game.game.atlas.a("slider_background", -1));
        b.b.a.x.a.k.e sliderKnob = new b.b.a.x.a.k.e(game.game.atlas.a("slider_button", -1));
        sliderKnob.C.a(sliderHeight);
        sliderKnob.C.c(sliderHeight);
        b.b.a.x.a.l.g backgroundDrawable = sliderBackground.C;
        // The bar is a fifth of the knob size; with unitSize 10 the knob is 30 and the bar is 6.
        float barHeight = sliderHeight / 5.0F;
        backgroundDrawable.a(barHeight);
        sliderBackground.C.b(barHeight);
        b.b.a.x.a.k.n.b_2 sliderStyle = new b.b.a.x.a.k.n.b_2();
        sliderStyle.b = sliderKnob.C;
        sliderStyle.a = sliderBackground.C;
        musicSlider = new b.b.a.x.a.k.n(0.0F, 1.0F, 0.05F, false, sliderStyle);
        musicSlider.b(musicButton.l_2 - game.layout.padding * 1.1F, sliderHeight);
        musicSlider.a(musicButton.a("label").j
                , musicButton.m / 3.5F - musicSlider.m / 2.0F);
        musicSlider.a(new b.b.a.x.a.l.d_2() {
            @Override
            public void a(b.b.a.x.a.l.d_2.a_2 event, b.b.a.x.a.b_2 actor) {
                float value = OptionsScreen.this.musicSlider.A;
                // When the value matches the stored preference the listener returns early, so
                // setting the slider to the stored value below triggers no music change.
                if (game.preferences.volume != value) {
                    game.preferences.volume = value;
                    if (value == 0.0F) {
                        GameScreen screen = game.game;
                        b.b.a.p.a_2 music = screen.music;
                        if (music != null && music.T()) {
                            screen.music.x();
                        }
                        ButtonFactory.setButtonChecked(OptionsScreen.this.musicButton, false);
                    } else {
                        game.game.playMusic();
                        ButtonFactory.setButtonChecked(OptionsScreen.this.musicButton, true);
                    }
                }
            }
        });
        musicSlider.h(game.preferences.volume);
        musicButton.b(musicSlider);

        soundButton = ButtonFactory.createMenuButton(game.audio.get("optionssounds"), new Callable() {
            @Override
            public Object call() {
                boolean inAnimation = OptionsScreen.this.optionsTable.y();
                if (!inAnimation) {
                    // Unlike music, switching sound back on restores the full level of 1.0 rather
                    // than 0.5.
                    if (game.preferences.speed > 0.0F) {
                        OptionsScreen.this.soundSlider.h(0.0F);
                    } else {
                        OptionsScreen.this.soundSlider.h(1.0F);
                    }
                }
                return inAnimation;
            }
        });
        soundSlider = new b.b.a.x.a.k.n(0.0F, 1.0F, 0.05F, false, sliderStyle);
        // The sound slider is drawn at two thirds of the music slider's height.
        soundSlider.b(soundButton.l_2 - game.layout.padding * 1.1F, sliderHeight / 1.5F);
        soundSlider.a(soundButton.a("label").j
                , soundButton.m / 3.5F - soundSlider.m / 2.0F);
        soundSlider.a(new b.b.a.x.a.l.d_2() {
            @Override
            public void a(b.b.a.x.a.l.d_2.a_2 event, b.b.a.x.a.b_2 actor) {
                float value = OptionsScreen.this.soundSlider.A;
                if (game.preferences.speed != value) {
                    game.preferences.speed = value;
                    GameScreen screen = game.game;
                    // The button sound is played at the new level as an audible preview.
                    screen.playSoundScaled(screen.buttonSound
                            , GameScreen.context.preferences.speed, 1.0F, 0.0F);
                    if (game.preferences.speed == 0.0F) {
                        ButtonFactory.setButtonChecked(OptionsScreen.this.soundButton, false);
                    } else {
                        ButtonFactory.setButtonChecked(OptionsScreen.this.soundButton, true);
                    }
                }
            }
        });
        soundSlider.h(game.preferences.speed);
        soundButton.b(soundSlider);

        final b.b.a.x.a.e consentButton =
                ButtonFactory.createMenuButton(game.audio.get("optionsconsent"), new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsTable.y();
                        if (!inAnimation) {
                            mainGame.consentOrigin = MainGame.Origin.MENU;
                            mainGame.showScene(SceneId.SCENE_CONSENT);
                        }
                        return inAnimation;
                    }
                });

        countryButton =
                ButtonFactory.createMenuButton(game.audio.get("optionscountry"), new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsTable.y();
                        if (!inAnimation) {
                            setListVisible(OptionsScreen.this, !OptionsScreen.this.listScroll.h_3);
                        }
                        return inAnimation;
                    }
                });

        languageButton =
                ButtonFactory.createMenuButton(game.audio.get("optionslanguage")
                        , new Callable() {
                    @Override
                    public Object call() {
                        boolean inAnimation = OptionsScreen.this.optionsTable.y();
                        if (!inAnimation) {
                            // The language only alternates between USA and DEU, and any other
                            // value becomes USA.
                            if (game.world.language.equals("USA")) {
                                game.world.language = "DEU";
                            } else {
                                game.world.language = "USA";
                            }
                            // The audio language must be switched before the refresh and the label
                            // update so both pick up the new texts.
                            game.audio.setLanguage(game.world.language);
                            game.renderer.refresh();
                            updateLanguageLabel();
                            ButtonFactory.setButtonChecked(OptionsScreen.this.languageButton, true);
                        }
                        return inAnimation;
                    }
                });
        updateLanguageLabel();

        codeButton = ButtonFactory.createMenuButton(game.audio.get("optionscode")
                , new Callable() {
            @Override
            public Object call() {
                // This button returns false without checking optionsTable.y(), so the field is
                // focused even while the table is busy.
                stage.a(OptionsScreen.this.codeField);
                return false;
            }
        });

        b.b.a.x.a.k.r.h style = new b.b.a.x.a.k.r.h();
        style.e = new b.b.a.x.a.l.j(game.game.createFrame("border_round"
                , 2.0F));
        style.a = game.game.labelStyle.a;
        style.b = b.b.a.s.a_2.e;
        style.c = b.b.a.s.a_2.y;
        style.d = b.b.a.s.a_2.e;
        b.b.a.s.r.m cursorSprite = new b.b.a.s.r.m(game.game.atlas.a("white", -1));
        float cursorSize = game.unitSize;
        cursorSprite.c(cursorSize, cursorSize);
        style.h = new b.b.a.x.a.l.l(cursorSprite);
        Label codeLabel = (Label) codeButton.a("comment");
        float codeFieldWidth;
        // In landscape the field takes two fifths of the label width; in portrait it takes the
        // label width minus one unit.
        if (game.isLandscape) {
            codeFieldWidth = codeLabel.l_2 / 2.5F;
        } else {
            codeFieldWidth = codeLabel.l_2 - game.unitSize;
        }
        codeField = new b.b.a.x.a.k.r("", style);
        codeField.a0_2 = 20;
        codeField.N = 1;
        codeField.b(codeFieldWidth, game.unitSize * 3.0F);
        codeField.a(codeLabel.j, codeLabel.k_2);
        codeButton.b(codeField);

        codeField.H = new b.b.a.x.a.k.r.g() {
            @Override
            public void a(b.b.a.x.a.k.r field, char typed) {
                // Enter, as either CR or LF, submits the code and moves focus off the field first.
                if (typed == '\r' || typed == '\n') {
                    stage.c(codeField);

                    // fade out and hide the code row
                    codeButton.a(a.d.b.a_2.b(a.d.b.a_2.c(0.5F), a.d.b.a_2.b()));
                    overlayImage.a(a.d.b.a_2.b(a.d.b.a_2.c(0.5F), a.d.b.a_2.b()));

                    // local codes reset purchases, all others are checked by the server
                    GameHolder2 handler = redeemHandler;
                    String code = codeField.w;
                    String lowerCode = code.toLowerCase();
                    // Codes shorter than five characters are rejected without any request. The
                    // local codes below are matched exactly and case-sensitively against the typed
                    // text, while the server only ever receives the lowercased text.
                    if (code.length() < 5) {
                        handler.messageBox.show(handler.context.audio.get("code_invalid"));
                    } else if (code.equals("adfreeoff")) {
                        handler.context.purchases.setPurchased(Purchases.Product.ADFREE, false);
                        handler.context.purchases.setPurchased(Purchases.Product.LEVEL, false);
                        handler.context.purchases.setPurchased(Purchases.Product.COMBINED, false);
                    } else if (code.equals("style1off")) {
                        handler.context.purchases.setPurchased(Purchases.Product.STYLE1, false);
                    } else if (code.equals("style2off")) {
                        handler.context.purchases.setPurchased(Purchases.Product.STYLE2, false);
                    } else if (code.equals("style3off")) {
                        handler.context.purchases.setPurchased(Purchases.Product.STYLE3, false);
                    } else if (code.equals("style4off")) {
                        handler.context.purchases.setPurchased(Purchases.Product.STYLE4, false);
                    } else if (code.equals("style5off")) {
                        handler.context.purchases.setPurchased(Purchases.Product.STYLE5, false);
                    } else {
                        // The wait message goes up before the request is sent, and the handler
                        // that owns it is passed to the response listener.
                        handler.messageBox.show(handler.context.audio.get("please_wait"), -1.0F, 0.0F, false, null, null, "");
                        String normalizedCode = lowerCode.toLowerCase();
                        // The checksum covers the lowercased code plus the same "shuffle" tag that
                        // is sent as field b.
                        String checksum = GameContext.hash(normalizedCode + "shuffle");
                        // The flags are joined with colons in a fixed order (ADFREE, LEVEL,
                        // STYLE1, STYLE2), for example "true:false:false:false".
                        String purchaseState = handler.context.purchases.isPurchased(Purchases.Product.ADFREE)
                                + ":" + handler.context.purchases.isPurchased(Purchases.Product.LEVEL)
                                + ":" + handler.context.purchases.isPurchased(Purchases.Product.STYLE1)
                                + ":" + handler.context.purchases.isPurchased(Purchases.Product.STYLE2);
                        String encodedCode;
                        try {
                            // Every Java platform must support UTF-8, so the raw-code fallback is
                            // never reached in practice.
                            encodedCode = URLEncoder.encode(normalizedCode, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            encodedCode = normalizedCode;
                        }
                        b.b.a.l.a_2 request = new b.b.a.l.a_2("POST");
                        request.b = "https://www.app-backend.example/redeemcode/code.php";
                        request.e = "a=" + encodedCode + "&b=shuffle&c=" + checksum + "&d=" + purchaseState
                                + "&" + b.b.a.u.h.a();
                        request.c.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        request.d = 10000;
                        b.b.a.l net = Gdx.net;
                        RedeemResponseListener responseListener = new RedeemResponseListener(handler);
                        ((b.b.a.q.a.p) net).a(request, responseListener);
                    }
                }
            }
        };
        codeField.a(new b.b.a.x.a.l.h() {
        });

        Label titleLabel = new Label(game.audio.get("menu_options"), game.game.titleFont
                , game.screenWidth, game.game.lineHeight * 1.3F);
        titleLabel.a(b.b.a.s.a_2.y);
        // The initial capacity of 7 matches the most rows possible: title, music, sound, language,
        // country, consent and code.
        b.b.a.y.a_2<b.b.a.x.a.b_2> buttons = new b.b.a.y.a_2<>(true, 7);
        buttons.add(titleLabel);
        buttons.add(musicButton);
        buttons.add(soundButton);
        if (isLocalVisible) {
            buttons.add(languageButton);
        }
        buttons.add(countryButton);
        if (game.world.needsConsent()) {
            buttons.add(consentButton);
        }
        // The code row is left out on iOS.
        if (Gdx.app.getType() != Application.a_2.iOS) {
            buttons.add(codeButton);
        }
        // Element 0 is the scrolling table and element 1 is the bottom bar.
        b.b.a.x.a.b_2[] contents = MenuFactory.createSliderRange(header.k_2
                , 0.0F, buttons, false);
        optionsTable = (b.b.a.x.a.k.k) contents[0];
        b.b.a.x.a.e bottomBar = (b.b.a.x.a.e) contents[1];
        stage.d.b(optionsTable);
        stage.d.b(bottomBar);
        stage.d.b(okButton);

        ButtonFactory.setButtonChecked(musicButton
                , game.preferences.volume != 0.0F);
        ButtonFactory.setButtonChecked(soundButton
                , game.preferences.speed != 0.0F);

        menuButton.o();

        // country list
        b.b.a.x.a.k.h.a_2 listStyle = game.game.labelStyle;
        float listItemHeight = game.unitSize * 2.5F / listStyle.a.a.i;
        musicList = new b.b.a.x.a.k.p();
        musicList.b(game.screenWidth - game.unitSize, game.screenHeight / 2.0F);
        for (int id = 0; id < game.world.countries.a; id++) {
            int whichId = id;
            b.b.a.y.y countries = game.world.countries;
            b.b.a.y.a_2 keys = countries.s;
            // An index past the key list produces an item with null text.
            b.b.a.x.a.k.h item = new b.b.a.x.a.k.h(keys.b_4 > whichId
                    ? ((CountrySettings.Country) countries.b(keys.get(whichId))).name
                    : null, listStyle);
            item.s.b(b.b.a.s.a_2.e);
            item.h(listItemHeight);
            // Each item stores its index, which matches the cell position in musicList.G that
            // setCountry and setListVisible look up.
            item.a(new ItemClickListener(this, whichId));
            musicList.y();
            b.b.a.x.a.k.b_2 cell = musicList.c(item);
            cell.a(game.screenWidth - game.unitSize);
            cell.a(8);
        }
        b.b.a.y.a_2<b.b.a.x.a.b_2> listItems = new b.b.a.y.a_2<>(true, 1);
        listItems.add(musicList);
        b.b.a.x.a.k.k scroll = (b.b.a.x.a.k.k) MenuFactory.createSliderRange(game.screenHeight, 0.0F, listItems, true)[0];
        listScroll = scroll;
        // The list starts hidden; countryButton toggles it based on this flag.
        scroll.h_3 = false;
        stage.d.b(scroll);
        // This must run after the list is filled, because it indexes the list cells.
        setCountry(game.world.country);
    }

    /**
     * Zero volume stops the music and unloads its asset, while a positive volume loads and plays
     * it. Sounds are loaded only when their level is above zero. The audio settings are applied
     * before leaving the screen.
     */
    @Override
    public void goBack() {
        float volume = game.preferences.volume;
        if (volume == 0.0F) {
            GameScreen screen = game.game;
            b.b.a.p.a_2 music = screen.music;
            if (music != null) {
                music.x();
            }
            screen.music = null;
            if (screen.assets.d("sfx/music.mp3")) {
                screen.assets.e("sfx/music.mp3");
            }
            screen.assets.j();
        } else if (volume > 0.0F) {
            game.game.loadMusicIfNeeded(true);
            game.game.playMusic();
        }

        if (game.preferences.speed > 0.0F) {
            game.game.loadSounds(true);
        }

        super.goBack();
    }

    /**
     * Resets the old country's cell colour and marks the new one in red (0.7, 0, 0). A code that
     * is not in the list leaves the cells and label unchanged but is still stored.
     */
    public final void setCountry(String country) {
        CountrySettings world = game.world;
        if (world.indexOf(world.country) != -1) {
            b.b.a.y.a_2<b.b.a.x.a.k.b_2> cells = musicList.G;
            cells.get(game.world.indexOf(game.world.country)).w.a(b.b.a.s.a_2.e);
        }
        if (game.world.indexOf(country) != -1) {
            musicList.G.get(game.world.indexOf(country)).w.c(0.7F, 0.0F, 0.0F, 1.0F);
            ((Label) countryButton.a("comment")).a((CharSequence) game.world.countryName(country));
        }
        game.world.country = country;
    }

    /**
     * Any language other than DEU is shown as english.
     */
    public final void updateLanguageLabel() {
        String countryCode = game.world.language;
        if (countryCode.equals("DEU")) {
            ((Label) languageButton.a("comment")).a((CharSequence) "deutsch");
        } else {
            ((Label) languageButton.a("comment")).a((CharSequence) "english");
        }
    }

    /**
     * Opening shows OK and scrolls so the selected country sits mid-view. Closing hides OK and
     * fades the list out.
     */
    public static void setListVisible(OptionsScreen screen, boolean visible) {
        screen.listScroll.i();
        if (visible) {
            b.b.a.x.a.b_2 okButton = screen.okButton;
            okButton.h_3 = true;
            okButton.o();
            screen.listScroll.a(a.d.b.a_2.b(a.d.b.a_2.i(), a.d.b.a_2.b(0.2F)));
            screen.listScroll.u();
            b.b.a.x.a.k.k scroll = screen.listScroll;
            float firstY = screen.musicList.G.get(0).y;
            b.b.a.y.a_2<b.b.a.x.a.k.b_2> cells = screen.musicList.G;
            CountrySettings world = game.world;
            // scroll so that the selected country sits in the middle
            scroll.k(firstY - cells.get(world.indexOf(world.country)).y - screen.listScroll.m / 2.0F);
            screen.listScroll.z();
        } else {
            screen.okButton.h_3 = false;
            screen.listScroll.a(a.d.b.a_2.b(a.d.b.a_2.c(0.3F), a.d.b.a_2.b()));
        }
    }
}
