package app.scene;

public class HelpScene extends BaseScreen {

    public HelpScene(MainGame mainGame) {
        super(mainGame, SceneId.SCENE_TIPS);

        //add a background image
        b.b.a.x.a.k.e bg = SceneWidgets.createBackground();

        b.b.a.x.a.b_2 back = SceneWidgets.createBackButton();

        this.mainGame.stage.b(bg);
        this.mainGame.stage.b(back);

        //add list content
        WrappedLabel headline = new WrappedLabel(game.texts.a("help_headline"), game.assets.titleFont, game.width, game.assets.titleSize*1.3f);
        headline.a(b.b.a.s.a_2.y);

        b.b.a.y.a_2<b.b.a.x.a.b_2> menuitems = new b.b.a.y.a_2<b.b.a.x.a.b_2>(true, 7);
        menuitems.add(headline);

        menuitems.add(
                createMenuItem("controls", null, 0, game.assets.atlas.a("objekt", 1))
        );

        // Pairs of x,y cell offsets from the centre cell of a 3-cell grid; these five make a plus
        // shape.
        b.b.a.x.a.e objektRowTop = createObjektRow(3,
                new int[]{
                        0,0,
                        0,1,
                        0,-1,

                        -1,0,
                        1,0
                }
        );

        menuitems.add(
                createMenuItem("fireball", objektRowTop, game.levelFireball, game.assets.atlas.a("fireball", 1))
        );

        menuitems.add(createMenuItem("diamond", null, game.levelDiamond, game.assets.atlas.a("diamond", 1)));
        menuitems.add(createMenuItem("lock", null, game.levelLock, game.assets.atlas.a("lock", -1)));
        menuitems.add(createMenuItem("bubble", null, game.levelBubble, game.assets.atlas.a("objekt_bubble", -1)));
        menuitems.add(createMenuItem("fortune", null, game.levelBubble, game.assets.atlas.a("wheel", -1)));

        // The row y = -1 is full and the middle column rises from it through the centre to y = 1.
        b.b.a.x.a.e objektRowLow = createObjektRow(3,
                new int[]{
                        0,0,
                        0,1,
                        -1,-1,

                        0,-1,
                        1,-1
                }
        );

        menuitems.add(
                createMenuItem("water", objektRowLow, game.levelWater, game.assets.atlas.a("water", 1))
        );

        // Level 31 is written out here, and with no texture this row only ever shows the "!" or
        // "?" sign.
        menuitems.add(
                createMenuItem("magic_vibrations", null, 31, null)
        );

        menuitems.add(
                createMenuItem("space", null, game.levelSpace, game.assets.atlas.a("space", 1)));

        menuitems.add(
                //add the stone tower item in here
                createMenuItem("stone", createObjektRow(5, //five cells wide
                        new int[]{
                                -2,0,
                                -1,0,
                                0,0,
                                1,0,
                                2,0,
                        }
                ), game.levelStone, game.assets.atlas.a("stone_tower", 1)));

        menuitems.add(
                createMenuItem("fairy", null, game.levelFairy, game.assets.atlas.a("fairy", 1))
        );

        menuitems.add(
                //add the butterfly item in here
                createMenuItem("butterfly", createObjektRow(3,
                        new int[]{
                                -1,-1,
                                -1,0,
                                -1,1,

                                0,-1,
                                1,-1
                        }
                ), game.levelButterfly, game.assets.atlas.a("butterfly", 1))
        );

        menuitems.add(
                //add the ufo item in here
                createMenuItem("ufo", null, game.levelUfo, game.assets.atlas.a("alien", 1))
        );

        // Level 0 rows get no level prefix in their title, and with no texture they show the "!"
        // sign once highestLevel is at least 0.
        menuitems.add(createMenuItem("points", null, 0, null));
        menuitems.add(createMenuItem("highscores", null, 0, null));

        b.b.a.x.a.e resetHighscoresRow = createMenuItem("resethighscores", null, 0, null);
        menuitems.add(resetHighscoresRow);

        // The cast holds because a null texture makes createMenuItem build the sign label, which
        // it names "itemImage_" + text.
        b.b.a.x.a.k.h resetHighscoresImage = (b.b.a.x.a.k.h) resetHighscoresRow.a("itemImage_"+"resethighscores");
        // Must match the starting count of 3 in the listener below. The reset-level row reuses it.
        String text = "3";

        b.b.a.x.a.k.h itemImage = resetHighscoresImage;
        itemImage.a(text);
        b.b.a.x.a.k.e clearbarHighscores = new b.b.a.x.a.k.e(game.assets.atlas.a("button_clear", -1));
        clearbarHighscores.b(itemImage.j, itemImage.k_2, itemImage.l_2, itemImage.m);
        itemImage.b_4.b(clearbarHighscores);
        itemImage.o();

        itemImage.g_3 = b.b.a.x.a.i.enabled;
        itemImage.a(new b.b.a.x.a.g() {//tap 3 times to reset the highscores
            public int count = 3;

            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                // Once the count is used up, further taps are swallowed, so the reset runs only
                // once per scene.
                if(count <= 0){
                    return true;
                }

                count--;
                resetHighscoresImage.a(String.valueOf(count));
                game.assets.playClick();

                if(count == 0){
                    WrappedLabel label = (WrappedLabel)resetHighscoresRow.a("infotext_resethighscores");
                    label.a((CharSequence)game.texts.a("help_resethighscores_done"));

                    game.progress.highscores.clear();
                }

                return true;
            }
        });

        b.b.a.x.a.e resetLevelRow = createMenuItem("reset", null, 0, null);
        b.b.a.x.a.k.h resetLevelImage = (b.b.a.x.a.k.h)resetLevelRow.a("itemImage_"+"reset");
        itemImage = resetLevelImage;
        itemImage.a(text);
        menuitems.add(resetLevelRow);

        b.b.a.x.a.k.e clearbar = new b.b.a.x.a.k.e(game.assets.atlas.a("button_clear", -1));
        clearbar.b(itemImage.j, itemImage.k_2, itemImage.l_2, itemImage.m);
        itemImage.b_4.b(clearbar);
        itemImage.o();

        itemImage.g_3 = b.b.a.x.a.i.enabled;
        itemImage.a(new b.b.a.x.a.g() {//tap 3 times to reset the level
            public int count = 3;

            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                if(count <= 0){
                    return true;
                }

                count--;
                resetLevelImage.a(String.valueOf(count));
                game.assets.playClick();

                if(count == 0){
                    game.progress.levelData = "";
                    WrappedLabel label = (WrappedLabel)resetLevelRow.a("infotext_reset");
                    label.a((CharSequence)game.texts.a("help_resetlevel_done"));
                }

                return true;
            }
        });

        b.b.a.x.a.e resetGameRow = createMenuItem("resetgame", null, 0, null);
        menuitems.add(resetGameRow);

        b.b.a.x.a.k.h resetGameImage = (b.b.a.x.a.k.h)resetGameRow.a("itemImage_"+"resetgame");
        itemImage = resetGameImage;
        // Must match the starting count of 5 in the listener below.
        itemImage.a("5");
        clearbar = new b.b.a.x.a.k.e(game.assets.atlas.a("button_clear", -1));
        clearbar.b(itemImage.j, itemImage.k_2, itemImage.l_2, itemImage.m);
        itemImage.b_4.b(clearbar);
        itemImage.o();

        itemImage.g_3 = b.b.a.x.a.i.enabled;
        itemImage.a(new b.b.a.x.a.g() {//tap 5 times to reset the game
            public int count = 5;

            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                if(count <= 0){
                    return true;
                }

                count--;
                resetGameImage.a(String.valueOf(count));
                game.assets.playClick();

                // Resets level data, highest level and stored items. Highscores are left as they
                // are.
                if(count == 0){
                    game.progress.levelData = "";
                    game.progress.highestLevel = 1;
                    game.itemStore.items.clear();
                    WrappedLabel label = (WrappedLabel)resetGameRow.a("infotext_resetgame");
                    label.a((CharSequence)game.texts.a("help_resetgame_done"));
                }

                return true;
            }
        });


        //create a list and add it on top of the background
        Object[] values = SceneWidgets.createList(back.k_2, 0, menuitems, false);
        // The casts rely on createList returning the list first and the group second.
        b.b.a.x.a.k.k listview = (b.b.a.x.a.k.k)values[0];//new list
        b.b.a.x.a.e main = (b.b.a.x.a.e)values[1];


        //add just about everything
        this.mainGame.stage.b(listview);
        this.mainGame.stage.b(main);

        initialize(false);
    }

    /**
     * Builds one help row: icon or sign, title, text and an optional extra actor. Children can be
     * found by the names "itemImage_" + text and "infotext_" + text, and the row itself by
     * "itemGroup_" + text. The icon, the extra actor and the text only appear once highestLevel
     * reaches level.
     */
    public final b.b.a.x.a.e createMenuItem(String text, b.b.a.x.a.e optionalActor, int level, b.b.a.s.r.p texture){
        float pad = game.pad;
        float itemHeight = game.font.e/1.2f;
        float width = game.width-pad*2;
        b.b.a.x.a.k.h itemImage;
        b.b.a.x.a.k.w image;

        //add the item image if we have one
        float iconsize = itemHeight*1.1f;
        // The text column gives up the icon's width.
        width -= iconsize;

        // Both conditions are needed for the icon. Otherwise a sign is shown: "!" when unlocked
        // but without a texture, "?" when still locked.
        if(game.progress.highestLevel >= level && texture != null) {
            //print the icon
            image = new b.b.a.x.a.k.e(texture);
        }
        else {
            //print a sign instead of the icon
            itemImage = new b.b.a.x.a.k.h((game.progress.highestLevel >= level ? "!" : "?"), game.assets.titleFont);
            itemImage.h(game.font.e / itemImage.d());
            itemImage.b(1);

            image = itemImage;
            //the extra actor is only shown together with the icon
            optionalActor = null;
        }

        image.f_2 = "itemImage_" + text;
        image.b(itemHeight,itemHeight);

        // Without an extra actor an empty group of pad size is used, so the height sum below
        // always has an actor to read.
        if(optionalActor == null){
            optionalActor = new b.b.a.x.a.e();
            optionalActor.b(game.pad);
        }

        //add tip section of content page
        String title = game.texts.a("help_" + text + "_top");
        // For example, level 12 turns "%LEVEL%" in help_level into "12", followed by ": " and the
        // title.
        if(level > 0) {
            //prefix the level that unlocks the item
            String level_text = game.texts.a("help_level");
            title = level_text.replace("%LEVEL%", String.valueOf(level)) + ": " + title;
        }

        //get the correct text for the item
        String mes = "";
        // A locked item keeps its title but gets an empty message.
        if(game.progress.highestLevel >= level){
            //if we are equal or higher to the item's level
            //we can show the text about it
            mes = game.texts.a("help_" + text + "_mes");
            // This row uses the "$LEVEL$" marker, not "%LEVEL%", for the highest level reached.
            if(text.equals("reset")){
                //add the highest level reached
                int highestlevel = game.progress.highestLevel;
                mes = mes.replace("$LEVEL$", String.valueOf(highestlevel));
            }
        }


        WrappedLabel upper = new WrappedLabel(title, game.assets.titleFont, game.width-game.pad*2, 0, game.assets.titleSize, false);
        upper.b(8);
        upper.u();
        upper.a(b.b.a.s.a_2.y);
        WrappedLabel lower = new WrappedLabel( mes, game.assets.textFont, width, 0, game.assets.textSize, true);
        lower.b(8);

        lower.f_2 = "infotext_"+text;//used by the reset listeners to find the label

        float highest = 0;

        highest += optionalActor.m+lower.m;
        highest += upper.m;
        highest += game.pad;
        highest = b.b.a.u.h.a(highest, upper.m + iconsize, 9999);

        // Both are placed down from highest: the title at the top and the image directly under it.
        upper.a(pad, highest - upper.m);
        image.a(pad, highest - upper.m - image.m);

        // The text starts iconsize past the image's x while the image is only itemHeight wide,
        // e.g. itemHeight 40 leaves a 4-unit gap.
        lower.a(image.j + iconsize, upper.k_2 -lower.m);

        //assemble items
        b.b.a.x.a.e trow = new b.b.a.x.a.e();
        trow.y = false;
        trow.b(game.width-game.pad, highest);

        trow.f_2 = "itemGroup_"+text;
        trow.b(image);

        trow.b(SceneWidgets.createDivider());

        trow.b(upper);
        trow.b(lower);

        //add the extra actor
        trow.b(optionalActor);

        // The wheel is only added when the fortune icon itself is shown, and is placed with fixed
        // ratios of the image's position and size.
        if(text.equals("fortune") && game.progress.highestLevel >= level){
            //add wheel image, if we have the fortune item
            b.b.a.x.a.k.e wheel = new b.b.a.x.a.k.e(game.assets.atlas.a("wheel_inner", -1));
            wheel.b(image.j+image.l_2/6.1538f, image.k_2+image.m/6.1069f, image.l_2/1.476f, image.m/1.3115f);
            trow.b(wheel);
        }

        return trow;
    }


    /**
     * cells is the grid width in cells and layout holds x,y offset pairs from the centre cell. An
     * odd trailing value is ignored because of the integer division. For example, pad 10 and 3
     * cells give cellSize 30, rowSize 90 and offset 30, so (0,0) lands at 30,30 and (-1,0) at x 0.
     */
    public final b.b.a.x.a.e createObjektRow(float cells, int[] layout){
        float pad = game.pad;
        float cellSize = pad * 3;//offset in a row/column
        float rowSize = cellSize*cells;
        float offset = rowSize/2-cellSize/2;
        b.b.a.x.a.e rowcont;
        b.b.a.x.a.k.e[] childs = new b.b.a.x.a.k.e[layout.length/2];
        rowcont = new b.b.a.x.a.e();
        rowcont.b(game.width / 2 - rowSize / 2, game.pad, rowSize, rowSize);
        rowcont.a(1);

        //add rows
        int index = 0;
        for(int n=0; n<childs.length; n++) {
            childs[n] = new b.b.a.x.a.k.e(game.assets.atlas.a("objekt", 1));
            childs[n].b(cellSize, cellSize);
            childs[n].a(1);
            childs[n].a(layout[index*2]*cellSize+offset, layout[index*2+1]*cellSize+offset);
            rowcont.b(childs[n]);

            childs[n].a(a.d.b.a_2.a(a.d.b.a_2.b(
                    a.d.b.a_2.b(90f, 0f, null),
                    a.d.b.a_2.a(2.0f)
            )));

            index ++;
        }


        rowcont.a(a.d.b.a_2.a(a.d.b.a_2.b(
                a.d.b.a_2.b(-90f, 0f, null),
                a.d.b.a_2.a(2.0f)
        )));

        return rowcont;
    }
}
