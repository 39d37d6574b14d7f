/*
 * Builds the scrollable help screen: a background and header, then a list of rows, one per game
 * item or setting, each made by createMenuItem and some given an animated demo grid from
 * createObjectGrid. Rows whose level is above playerRank show a "?" sign and an empty text. The
 * constructor then finds the sign labels of the three reset rows by name, covers each with a
 * clear-button image and turns it into a tap counter whose last tap clears the highscores, the
 * saved game, or the saved game together with rank and tutorial steps. The finished list goes to
 * MenuFactory.createSliderRange, and the list and decoration it returns are added to the stage.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HelpScene extends BaseScreen {

    public HelpScene(MainGame mainGame) {
        super(mainGame, SceneId.SCENE_TIPS);

        //add a background image
        Image bg = MenuFactory.createDefaultMenuBackground();

        Actor header = MenuFactory.createHeader();

        this.sceneManager.stage.addActor(bg);
        this.sceneManager.stage.addActor(header);

        //add list content
        WrappedLabel headline = new WrappedLabel(config.strings.localize("help_headline"), config.resources.stdLabelStyle, config.screenWidth, config.resources.stdFontScale*1.3f);
        headline.setColor(Color.GOLD);

        // Ordered array with room for seven rows to start; it grows as more are added, and the
        // rows keep the order in which they are added here.
        Array<Actor> menuitems = new Array<Actor>(true, 7);
        menuitems.add(headline);

        // Level 0 makes this row unlocked whenever playerRank is at least 0, and it gets no level
        // prefix in its title.
        menuitems.add(
                createMenuItem("controls", null, 0, config.resources.textureManager.findRegion("objekt", 1))
        );

        // The ints are read in pairs as (column, row) offsets from the centre cell, so these five
        // pairs draw a plus shape of five tiles on a 3-cell grid.
        Group fireballGrid = createObjectGrid(3,
                new int[]{
                        0,0,
                        0,1,
                        0,-1,

                        -1,0,
                        1,0
                }
        );

        menuitems.add(
                createMenuItem("fireball", fireballGrid, config.fireballLevel, config.resources.textureManager.findRegion("fireball", 1))
        );

        menuitems.add(createMenuItem("diamond", null, config.diamondLevel, config.resources.textureManager.findRegion("diamond", 1)));
        menuitems.add(createMenuItem("lock", null, config.firstLockLevel, config.resources.textureManager.findRegion("lock", -1)));
        menuitems.add(createMenuItem("bubble", null, config.bubbleLevel, config.resources.textureManager.findRegion("objekt_bubble", -1)));
        menuitems.add(createMenuItem("fortune", null, config.bubbleLevel, config.resources.textureManager.findRegion("wheel", -1)));

        Group waterGrid = createObjectGrid(3,
                new int[]{
                        0,0,
                        0,1,
                        -1,-1,

                        0,-1,
                        1,-1
                }
        );

        menuitems.add(
                createMenuItem("water", waterGrid, config.waterLevel, config.resources.textureManager.findRegion("water", 1))
        );

        // The unlock level here is the literal 31 and there is no texture, so this row shows a
        // sign in every case: "?" while playerRank is below 31 and "!" from 31 on.
        menuitems.add(
                createMenuItem("magic_vibrations", null, 31, null)
        );

        menuitems.add(
                createMenuItem("space", null, config.spaceLevel, config.resources.textureManager.findRegion("space", 1)));

        // All five pairs lie on row 0 from column -2 to 2, giving one horizontal line of five
        // tiles, which is why this grid is five cells wide.
        menuitems.add(
                //add the stone tower item in here
                createMenuItem("stone", createObjectGrid(5, //five cells wide
                        new int[]{
                                -2,0,
                                -1,0,
                                0,0,
                                1,0,
                                2,0,
                        }
                ), config.stoneLevel, config.resources.textureManager.findRegion("stone_tower", 1)));

        menuitems.add(
                createMenuItem("fairy", null, config.fairyLevel, config.resources.textureManager.findRegion("fairy", 1))
        );

        menuitems.add(
                //add the butterfly item in here
                createMenuItem("butterfly", createObjectGrid(3,
                        new int[]{
                                -1,-1,
                                -1,0,
                                -1,1,

                                0,-1,
                                1,-1
                        }
                ), config.butterflyLevel, config.resources.textureManager.findRegion("butterfly", 1))
        );

        menuitems.add(
                //add the ufo item in here
                createMenuItem("ufo", null, config.ufoLevel, config.resources.textureManager.findRegion("alien", 1))
        );

        // Level 0 rows get no level prefix in their title, and with no texture they show the "!"
        // sign once playerRank is at least 0.
        menuitems.add(createMenuItem("points", null, 0, null));
        menuitems.add(createMenuItem("highscores", null, 0, null));

        // Level 0 and a null texture make createMenuItem build a Label as the row's image, which
        // is what lets the findActor result be used as a Label below.
        Group resetHighscoresRow = createMenuItem("resethighscores", null, 0, null);
        menuitems.add(resetHighscoresRow);

        // This is a Label because a null texture makes createMenuItem build the sign label, which
        // it names "itemImage_" + text.
        Label resetHighscoresImage = resetHighscoresRow.findActor("itemImage_"+"resethighscores");
        // The shown start value must match the listener's starting count of 3, since each tap
        // replaces the text with the new count.
        String text = "3";

        Label itemImage = resetHighscoresImage;
        itemImage.setText(text);
        // The clear bar takes the label's bounds and is added to the same row, then toFront puts
        // the digit back above it so the number stays visible and the label sits on top for hit
        // tests.
        Image clearbarHighscores = new Image(config.resources.textureManager.findRegion("button_clear", -1));
        clearbarHighscores.setBounds(itemImage.getX(), itemImage.getY(), itemImage.getWidth(), itemImage.getHeight());
        itemImage.getParent().addActor(clearbarHighscores);
        itemImage.toFront();

        itemImage.setTouchable(Touchable.enabled);
        itemImage.addListener(new InputListener() {//tap 3 times to reset the highscores
            // Each listener has its own counter; every tap lowers it by one, and the reset runs
            // once, on the tap that brings it to 0.
            public int count = 3;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // After the reset has run, further taps are still handled but do nothing, so the
                // reset and the sound cannot repeat.
                if(count <= 0){
                    return true;
                }

                count--;
                resetHighscoresImage.setText(String.valueOf(count));
                config.resources.playButtonSound();

                if(count == 0){
                    // Finds the row's text label through the "infotext_" + text name that
                    // createMenuItem gives it, and replaces the text with the done message.
                    WrappedLabel label = resetHighscoresRow.findActor("infotext_resethighscores");
                    label.setText(config.strings.localize("help_resethighscores_done"));

                    config.preferences.highscores.reset();
                }

                return true;
            }
        });

        // The row's image is a Label for the same reason as the highscores row: level 0 and no
        // texture.
        Group resetLevelRow = createMenuItem("reset", null, 0, null);
        Label resetLevelImage = resetLevelRow.findActor("itemImage_"+"reset");
        itemImage = resetLevelImage;
        itemImage.setText(text);
        menuitems.add(resetLevelRow);

        Image clearbar = new Image(config.resources.textureManager.findRegion("button_clear", -1));
        clearbar.setBounds(itemImage.getX(), itemImage.getY(), itemImage.getWidth(), itemImage.getHeight());
        itemImage.getParent().addActor(clearbar);
        itemImage.toFront();

        itemImage.setTouchable(Touchable.enabled);
        itemImage.addListener(new InputListener() {//tap 3 times to reset the level
            public int count = 3;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(count <= 0){
                    return true;
                }

                count--;
                resetLevelImage.setText(String.valueOf(count));
                config.resources.playButtonSound();

                if(count == 0){
                    // Clears the saved game by setting the stored string to empty; the level row's
                    // text, built earlier, still shows the old rank.
                    config.preferences.savedGame = "";
                    WrappedLabel label = resetLevelRow.findActor("infotext_reset");
                    label.setText(config.strings.localize("help_resetlevel_done"));
                }

                return true;
            }
        });

        // This row needs five taps, so its label starts at "5" to match the listener's counter.
        Group resetGameRow = createMenuItem("resetgame", null, 0, null);
        menuitems.add(resetGameRow);

        Label resetGameImage = resetGameRow.findActor("itemImage_"+"resetgame");
        itemImage = resetGameImage;
        itemImage.setText("5");
        clearbar = new Image(config.resources.textureManager.findRegion("button_clear", -1));
        clearbar.setBounds(itemImage.getX(), itemImage.getY(), itemImage.getWidth(), itemImage.getHeight());
        itemImage.getParent().addActor(clearbar);
        itemImage.toFront();

        itemImage.setTouchable(Touchable.enabled);
        itemImage.addListener(new InputListener() {//tap 5 times to reset the game
            public int count = 5;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(count <= 0){
                    return true;
                }

                count--;
                resetGameImage.setText(String.valueOf(count));
                config.resources.playButtonSound();

                // Besides the saved game, the fifth tap sets playerRank back to 1 and empties the
                // tutorial's shown steps; the rows on this screen were laid out from the old rank
                // and do not change.
                if(count == 0){
                    config.preferences.savedGame = "";
                    config.preferences.playerRank = 1;
                    config.tutorial.shownSteps.clear();
                    WrappedLabel label = resetGameRow.findActor("infotext_resetgame");
                    label.setText(config.strings.localize("help_resetgame_done"));
                }

                return true;
            }
        });


        //create a list and add it on top of the background
        Object[] values = MenuFactory.createSliderRange(header.getY(), 0, menuitems, false);
        // The casts rely on createSliderRange returning the list first and the group second.
        ScrollPane listview = (ScrollPane)values[0];//new list
        Group decoration = (Group)values[1];


        //add just about everything
        this.sceneManager.stage.addActor(listview);
        this.sceneManager.stage.addActor(decoration);

        showMenuButton(false);
    }

    /**
     * Builds one help row: icon or sign, title, text and an optional extra actor. Children can be
     * found by the names "itemImage_" + text and "infotext_" + text, and the row itself by
     * "itemGroup_" + text. The icon, the extra actor and the text only appear once playerRank
     * reaches level.
     */
    public final Group createMenuItem(String text, Group optionalActor, int level, TextureRegion texture){
        float pad = config.unitSize;
        // The image is iconSize / 1.2 square and gets a slot 1.1 times that wide, e.g. iconSize
        // 120 gives a 100 image in a 110 slot; the text width is the screen less two pads and that
        // slot.
        float itemHeight = config.layout.iconSize/1.2f;
        float width = config.screenWidth-pad*2;
        Label itemImage;
        Widget image;

        //add the item image if we have one
        float iconsize = itemHeight*1.1f;
        width -= iconsize;

        // The real icon is used only when the row is unlocked and a texture was given; otherwise a
        // Label sign stands in.
        if(config.preferences.playerRank >= level && texture != null) {
            //print the icon
            image = new Image(texture);
        }
        else {
            //print a sign instead of the icon
            itemImage = new Label((config.preferences.playerRank >= level ? "!" : "?"), config.resources.stdLabelStyle);
            // Scales the sign so its preferred height matches iconSize, e.g. a preferred height of
            // 40 with iconSize 120 gives a font scale of 3.
            itemImage.setFontScale(config.layout.iconSize / itemImage.getPrefHeight());
            itemImage.setAlignment(Align.center);

            image = itemImage;
            //the extra actor is only shown together with the icon
            optionalActor = null;
        }

        image.setName("itemImage_" + text);
        image.setSize(itemHeight,itemHeight);

        // An empty group one unitSize high stands in for a missing or dropped extra actor, so the
        // row height below always adds a gap and addActor gets a real actor.
        if(optionalActor == null){
            optionalActor = new Group();
            optionalActor.setHeight(config.unitSize);
        }

        //add tip section of content page
        String title = config.strings.localize("help_" + text + "_top");
        // The localized template's "%LEVEL%" is replaced by the number, e.g. level 12 gives the
        // template text with 12, then ": " and the title.
        if(level > 0) {
            //prefix the level that unlocks the item
            String level_text = config.strings.localize("help_level");
            title = level_text.replace("%LEVEL%", String.valueOf(level)) + ": " + title;
        }

        //get the correct text for the item
        String mes = "";
        // Locked rows keep the empty text, so their lower label holds nothing.
        if(config.preferences.playerRank >= level){
            //if we are equal or higher to the item's level
            //we can show the text about it
            mes = config.strings.localize("help_" + text + "_mes");
            if(text.equals("reset")){
                //add the highest level reached
                mes = mes.replace("$LEVEL$", String.valueOf(config.preferences.playerRank));
            }
        }


        // The title spans the screen less two unitSize, while the text below is narrower by the
        // icon slot because it sits to the right of the image.
        WrappedLabel upper = new WrappedLabel(title, config.resources.stdLabelStyle, config.screenWidth-config.unitSize*2, 0, config.resources.stdFontScale, false);
        upper.setAlignment(Align.left);
        upper.resetSize();
        upper.setColor(Color.GOLD);
        WrappedLabel lower = new WrappedLabel( mes, config.resources.clearLabelStyle, width, 0, config.resources.clearFontScale, true);
        lower.setAlignment(Align.left);

        lower.setName("infotext_"+text);//used by the reset listeners to find the label

        float rowHeight = 0;

        // Sums the extra actor, text, title and a unitSize gap, then raises the total to at least
        // title plus icon slot, e.g. extra 30, text 0, title 40 and unitSize 30 give 100, clamped
        // up to 40 + 110 = 150.
        rowHeight += optionalActor.getHeight()+lower.getHeight();
        rowHeight += upper.getHeight();
        rowHeight += config.unitSize;
        rowHeight = MathUtils.clamp(rowHeight, upper.getHeight() + iconsize, 9999);

        // Both are placed down from rowHeight: the title at the top and the image directly under it.
        upper.setPosition(pad, rowHeight - upper.getHeight());
        image.setPosition(pad, rowHeight - upper.getHeight() - image.getHeight());

        // The text starts one icon slot to the right of the image, and its top meets the bottom of
        // the title.
        lower.setPosition(image.getX() + iconsize, upper.getY() -lower.getHeight());

        //assemble items
        Group row = new Group();
        // Without transform the row draws its children without its own transform matrix, so
        // rotating or scaling the row itself has no effect.
        row.setTransform(false);
        row.setSize(config.screenWidth-config.unitSize, rowHeight);

        row.setName("itemGroup_"+text);
        row.addActor(image);

        row.addActor(MenuFactory.createSunFlare());

        row.addActor(upper);
        row.addActor(lower);

        //add the extra actor
        row.addActor(optionalActor);

        // The inner wheel is laid over the icon only for an unlocked fortune row, its bounds set
        // as fixed fractions of the icon's size.
        if(text.equals("fortune") && config.preferences.playerRank >= level){
            //add wheel image, if we have the fortune item
            Image wheel = new Image(config.resources.textureManager.findRegion("wheel_inner", -1));
            wheel.setBounds(image.getX()+image.getWidth()/6.1538f, image.getY()+image.getHeight()/6.1069f, image.getWidth()/1.476f, image.getHeight()/1.3115f);
            row.addActor(wheel);
        }

        return row;
    }


    /**
     * Builds a square group cells * 3 units on a side, centred across the screen at y unitSize,
     * with one "objekt" tile for each (x, y) pair in layout; a trailing odd value is ignored
     * because the count is layout.length / 2.
     */
    public final Group createObjectGrid(float cells, int[] layout){
        float pad = config.unitSize;
        float cellSize = pad * 3;//offset in a row/column
        float rowSize = cellSize*cells;
        // Offset puts pair (0, 0) in the centre cell, e.g. unitSize 30 and 3 cells give cellSize
        // 90, rowSize 270 and offset 90, so (-1, 0) lands at x 0 and (1, 0) at x 180.
        float offset = rowSize/2-cellSize/2;
        Group grid;
        Image[] objects = new Image[layout.length/2];
        grid = new Group();
        grid.setBounds(config.screenWidth / 2 - rowSize / 2, config.unitSize, rowSize, rowSize);
        grid.setOrigin(Align.center);

        //add rows
        int index = 0;
        for(int n=0; n<objects.length; n++) {
            objects[n] = new Image(config.resources.textureManager.findRegion("objekt", 1));
            objects[n].setSize(cellSize, cellSize);
            objects[n].setOrigin(Align.center);
            // Index rises with n, so tile n reads its pair from layout[2n] and layout[2n + 1].
            objects[n].setPosition(layout[index*2]*cellSize+offset, layout[index*2+1]*cellSize+offset);
            grid.addActor(objects[n]);

            // A zero-length rotateBy turns the tile at once, so each tile snaps 90 degrees and
            // then waits 2 seconds.
            objects[n].addAction(Actions.forever(Actions.sequence(
                    Actions.rotateBy(90f, 0f, null),
                    Actions.delay(2.0f)
            )));

            index ++;
        }


        // The group snaps -90 degrees about its centre on the same 2-second rhythm, so with the
        // tiles' +90 the net turn of each tile cancels and only their positions move round the
        // centre.
        grid.addAction(Actions.forever(Actions.sequence(
                Actions.rotateBy(-90f, 0f, null),
                Actions.delay(2.0f)
        )));

        return grid;
    }
}
