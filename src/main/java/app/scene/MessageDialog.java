/*
 * Builds a modal overlay (a dimmed background, title and body labels, and More, Yes and No
 * buttons) that can be attached to any screen's stage. show() must run first, because the
 * listeners, queueMessage and runFollowUp all use the attached scene. buildMessage lays out and
 * animates one message, and queueMessage delays it with a stage action. Button taps pass a
 * user-object string such as "key#OK", "key#YES#noText" or "key#NO" to the scene's
 * onPurchaseEvent. followUpKey and tutorialKey hold state between a message and the tap that ends
 * it.
 */
package app.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MessageDialog {
    
    public final GameConfig config;
    public WrappedLabel titleLabel, textLabel;
    public Group dialogTable, contentTable;
    public Image background;
    public Group moreButton, yesButton, noButton;
    public String followUpKey, tutorialKey;
    /**
     * Null until show() is called.
     */
    public BaseScreen scene;

    public MessageDialog(String followUpCommand, String tutorialKey) {
        this.config = GameConfig.SingletonHolder.INSTANCE;
        this.followUpKey = followUpCommand != null ? followUpCommand : "";
        this.tutorialKey = tutorialKey != null ? tutorialKey : "";
        
        Label.LabelStyle style = config.resources.stdLabelStyle;
        float width = config.screenWidth;
        // Scales the font so one line is 2.5 units tall: with unitSize 20 and a line height of 50,
        // the scale is 1.0.
        float fontScale = 2.5f * config.unitSize / style.font.getData().lineHeight;
        titleLabel = new WrappedLabel("XXX", style, width, 2.0f * config.unitSize, fontScale, false);
        // The body is two units narrower than the screen and uses a slightly smaller font, and it
        // is centred horizontally.
        textLabel = new WrappedLabel("XXX", style, width - 2.0f * config.unitSize, fontScale / 1.1f);
        textLabel.setPosition(width / 2.0f - textLabel.getWidth() / 2.0f, 0.0f);
        textLabel.setTouchable(Touchable.disabled);
        textLabel.setName("infotext");
        
        background = new Image(config.resources.textureManager.findRegion("black", -1));
        background.setBounds(0, 0, config.screenWidth, config.screenHeight);
        background.setColor(0, 0, 0, 0.8f);
        // Because the background can be hit, it receives touches over its area, so actors beneath
        // the overlay on the stage are not hit.
        background.setTouchable(Touchable.enabled);
        background.setOrigin(1);
        
        moreButton = ButtonFactory.createSimpleButton(config.strings.localize("more"));
        moreButton.setVisible(false);
        // In the game scene a More tap drops the tutorial key and runs the follow-up. In other
        // scenes it closes the dialog and sends the button's user object to the scene, which is
        // null when the message had no button key.
        moreButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                moreButton.setVisible(false);
                if (scene.sceneId == BaseScreen.SceneId.SCENE_GAME) {
                    MessageDialog.this.tutorialKey = "";
                    runFollowUp(MessageDialog.this);
                    
                } else {
                    MessageDialog.this.clear();
                    scene.onPurchaseEvent((String) moreButton.getUserObject());
                }
                return true;
            }
        });
        yesButton = ButtonFactory.createSimpleButton(config.strings.localize("yes"));
        yesButton.setVisible(false);
        // Starts as an empty string; buildMessage replaces it with "key#YES#noText" when it shows
        // the Yes/No pair.
        yesButton.setUserObject("");
        yesButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MessageDialog.this.clear();
                scene.onPurchaseEvent((String) yesButton.getUserObject());
                return true;
            }
        });
        noButton = ButtonFactory.createSimpleButton(config.strings.localize("no"));
        noButton.setVisible(false);
        noButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MessageDialog.this.clear();
                scene.onPurchaseEvent((String) noButton.getUserObject());
                return true;
            }
        });
        
        // The overlay stays hidden until buildMessage makes it visible.
        dialogTable = new Group();
        dialogTable.setSize(config.screenWidth, config.screenHeight);
        dialogTable.setOrigin(1);
        dialogTable.setVisible(false);
        dialogTable.setTouchable(Touchable.enabled);
        
        contentTable = new Group();
        contentTable.setSize(width, config.screenHeight);
        contentTable.setOrigin(1);
        contentTable.setPosition(dialogTable.getWidth() / 2.0f - contentTable.getWidth() / 2.0f, 0);
        
        contentTable.addActor(titleLabel);
        contentTable.addActor(textLabel);
        contentTable.addActor(moreButton);
        contentTable.addActor(yesButton);
        contentTable.addActor(noButton);
        
        dialogTable.addActor(background);
        dialogTable.addActor(contentTable);
    }
    
    public void show(BaseScreen scene) {
        // Clearing pending actions stops an earlier fade-out or follow-up timer from acting on the
        // dialog once it is attached to the new scene.
        contentTable.clearActions();
        dialogTable.clearActions();
        dialogTable.setVisible(false);
        this.scene = scene;
        scene.stage.getRoot().addActor(dialogTable);
    }
    
    public void showInfo(String message, String buttonKey) {
        buildMessage(message, -1, 0, true, buttonKey, null, "");
    }
    
    /**
     * Resets both keys, and if the overlay is showing, fades it out over 0.3 seconds and then
     * hides it. The buttons are disabled so they cannot be tapped again during the fade.
     */
    public void clear() {
        tutorialKey = "";
        followUpKey = "";
        if (dialogTable.isVisible()) {
            dialogTable.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.hide()));
            yesButton.setTouchable(Touchable.disabled); moreButton.setTouchable(Touchable.disabled); noButton.setTouchable(Touchable.disabled);
        }
    }
    
    public void showMessage(String message) {
        buildMessage(message, -1, 0, true, "OK", null, "");
    }
    
    public void showMessage(String message, String followUpCommand) {
        buildMessage(message, -1, 0, true, "OK", null, followUpCommand);
    }

    /**
     * time is the delay before the message appears; wait is passed on to buildMessage as its
     * delay.
     */
    public void showMessage(String message, float time, float wait) {
        queueMessage(message, time, wait, true, "OK", "");
    }

    public void showMessage(String message, float time, float wait, String followUpCommand) {
        queueMessage(message, time, wait, true, "OK", followUpCommand);
    }

    public final void queueMessage(String message, float time, final float delay, final boolean showMoreButton, final String buttonKey, final String followUpCommand) {
        // The follow-up key and the tutorial "seen" mark are set at once, before the delayed build
        // runs.
        followUpKey = followUpCommand;
        if (message.contains("tutorial_")) {
            tutorialKey = message;
            config.tutorial.markSeen(message);
        }
        scene.stage.getRoot().addAction(Actions.sequence(Actions.delay(time), Actions.run(new Runnable() {
            @Override
            public void run() {
                buildMessage(message, -1, delay, showMoreButton, buttonKey, "", followUpCommand);
            }
        })));
    }
    
    /**
     * centerY is -1 to centre the dialog in the usable area. Another negative value gives the top
     * edge as -centerY. A value of 0 or more is the bottom edge.
     */
    public final void buildMessage(String message, float centerY, float delay, boolean showMoreButton, String buttonKey, String noText, String followUpCommand) {
        followUpKey = followUpCommand;
        String text = config.strings.localize(message);
        // A key without a translation is shown as literal text.
        if (text.isEmpty()) {
            text = message;
        }
        if (message.contains("tutorial_")) {
            this.tutorialKey = message;
            config.tutorial.markSeen(message);
        }
        // text is either "title#body" or just the body
        String[] split = text.split("#");
        String[] parts = {split[0], "text"};
        if (split.length > 1) {
            parts[1] = split[1].trim();
            
        } else {
            parts[0] = "";
            parts[1] = split[0].trim();
        }
        
        // Cancels any pending fade-out, hide or follow-up timer from an earlier message so it
        // cannot close this one.
        dialogTable.clearActions();
        contentTable.clearActions();
        background.clearActions();
        titleLabel.clearActions();
        textLabel.clearActions();
        this.moreButton.setVisible(false);
        yesButton.setVisible(false);
        noButton.setVisible(false);
        
        if (parts[0].isEmpty()) {
            titleLabel.setVisible(false);
            
        } else {
            titleLabel.setText(new StringBuilder().append("[GOLD]").append(parts[0]).append("[GOLD]").toString());
            titleLabel.setVisible(true);
        }
        
        textLabel.setText(parts[1]);
        // The height is at least 6 units. Otherwise it is top padding (2.5 units with a title, 1
        // without), plus the labels, plus one unit or one unit and the button's height. With
        // unitSize 10, no title, body 40 and button 30: 10 + 40 + 30 + 10 = 90.
        float height = 6.0f * config.unitSize;
        float labelsHeight = (titleLabel.isVisible() ? titleLabel.getHeight() : 0) + textLabel.getHeight();
        height = Math.max(height, config.unitSize * (titleLabel.isVisible() ? 2.5f : 1.0f) + labelsHeight
                + (!showMoreButton && buttonKey == null ? config.unitSize : this.moreButton.getHeight() + config.unitSize));
        contentTable.setHeight(height);

        // Lays out from the top: the title one unit below the top edge and the body 1.5 units
        // below the title.
        if (titleLabel.isVisible()) {
            titleLabel.setY(contentTable.getHeight() - config.unitSize - titleLabel.getHeight());
            textLabel.setY(titleLabel.getY() - 1.5f * config.unitSize - textLabel.getHeight());
        } else {
            textLabel.setY(contentTable.getHeight() - config.unitSize - textLabel.getHeight());
        }
        
        if (centerY == -1) {
            // Centres within the area between the top and bottom offsets: with screenHeight 1000,
            // offsets 100 and 50 and height 200, y = 850/2 + 50 - 100 = 375.
            centerY = (config.screenHeight - config.offsetTop - config.offsetBottom) / 2.0f + config.offsetBottom - contentTable.getHeight() / 2.0f;
            
        } else if (centerY < 0) {
             centerY = -centerY - contentTable.getHeight();
        }
        contentTable.setY(centerY);
        // There are three end modes: a More/OK button, a Yes/No pair when a button key is given
        // without More, or an automatic follow-up after delay seconds when there is neither.
        if (showMoreButton) {
            this.moreButton.clearActions();
            this.moreButton.setTouchable(Touchable.enabled);
            this.moreButton.addAction(Actions.sequence(Actions.delay(0.22222224f), Actions.run(new ShowMoreButtonTask(this, delay))));
            this.moreButton.setUserObject(null);
            if (buttonKey != null) {
                this.moreButton.setUserObject(new StringBuilder().append(buttonKey).append("#OK").toString());
            }
        } else if (buttonKey != null) {
            this.noButton.setUserObject(new StringBuilder().append(buttonKey).append("#NO").toString());
            this.noButton.clearActions();
            this.noButton.setTouchable(Touchable.enabled);
            // Each button starts at zero scale and swings up to full size after a short delay. No
            // goes in the right half and Yes in the left.
            noButton.setScale(0);
            this.noButton.addAction(Actions.sequence(Actions.delay(0.25f), Actions.show(),
                    Actions.moveTo(contentTable.getWidth() / 2.0f + contentTable.getWidth() / 4.0f - this.noButton.getWidth() / 4.0f, 0), Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut)));
            this.yesButton.setUserObject(new StringBuilder().append(buttonKey).append("#YES#").append(noText).toString());
            this.yesButton.clearActions();
            this.yesButton.setTouchable(Touchable.enabled);
            yesButton.setScale(0);
            this.yesButton.addAction(Actions.sequence(Actions.delay(0.22222224f), Actions.show(),
                    Actions.moveTo(contentTable.getWidth() / 2.0f - contentTable.getWidth() / 4 - this.yesButton.getWidth() / 2.0f, 0), Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut)));
        } else if (delay > 0) {
            // This is the only branch that advances without a tap. The fade-in is added after the
            // clear, so it still runs.
            dialogTable.clearActions();
            dialogTable.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new FollowUpTask(this))));
        }
        
        dialogTable.addAction(Actions.fadeIn(0.3f));
        
        // When the overlay is opening fresh, the background starts flat at the content's vertical
        // middle. It then grows to the content height plus one unit while moving to the content's
        // bottom. An overlay that is already showing resizes from its current bounds.
        if (!dialogTable.isVisible()) {
            background.setHeight(0);
            background.setY(contentTable.getY() + contentTable.getHeight() / 2.0f);
        }
        SizeToAction sizeAction = Actions.action(SizeToAction.class);
        sizeAction.setWidth(contentTable.getWidth());
        sizeAction.setHeight(contentTable.getHeight() + config.unitSize);
        sizeAction.setDuration(0.6f);
        sizeAction.setInterpolation(Interpolation.circleOut);
        background.addAction(Actions.parallel(sizeAction, Actions.moveTo(0, contentTable.getY(), 0.6f, Interpolation.circleOut)));
        // Brings the overlay in front of actors added to the root after show().
        dialogTable.toFront();
        dialogTable.setVisible(true);
    }
    
    /**
     * In the game scene, a non-null follow-up key, even an empty one, is played as a tutorial step
     * and the dialog is not cleared here. Otherwise the tutorial key is dropped and the dialog
     * fades out.
     */
    public static void runFollowUp(MessageDialog dialog) {
        if (dialog.followUpKey != null) {
            if (dialog.scene.sceneId == BaseScreen.SceneId.SCENE_GAME) {
                dialog.config.tutorial.playStep(dialog.followUpKey, 0);
                
            } else {
                dialog.tutorialKey = "";
                dialog.clear();
            }
            
        } else {
            dialog.tutorialKey = "";
            dialog.clear();
        }
    }
    
}
