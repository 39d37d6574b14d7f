package app.scene;

public class MessageDialog {
    
    public final GameConfig game;
    public WrappedLabel messageLabel, textLabel;
    public b.b.a.x.a.e dialogTable, contentTable;
    public b.b.a.x.a.k.e background;
    public b.b.a.x.a.e moreButton, yesButton, noButton;
    public String followUpKey, tutorialKey;
    public BaseScreen scene;

    public MessageDialog(String followUpCommand, String tutorialKey) {
        this.game = GameConfig.Holder.instance;
        this.followUpKey = followUpCommand != null ? followUpCommand : "";
        this.tutorialKey = tutorialKey != null ? tutorialKey : "";
        
        b.b.a.x.a.k.h.a_2 skin = game.assets.labelStyle;
        float width = game.screenWidth;
        float infoHeight = 2.5f * game.unitSize / skin.a.a.i;
        messageLabel = new WrappedLabel("XXX", skin, width, 2.0f * game.unitSize, infoHeight, false);
        textLabel = new WrappedLabel("XXX", skin, width - 2.0f * game.unitSize, infoHeight / 1.1f);
        textLabel.a(width / 2.0f - textLabel.l_2 / 2.0f, 0.0f);
        textLabel.g_3 = b.b.a.x.a.i.disabled;
        textLabel.f_2 = "infotext";
        
        background = new b.b.a.x.a.k.e(game.assets.atlas.a("black", -1));
        background.b(0, 0, game.screenWidth, game.screenHeight);
        background.c(0, 0, 0, 0.8f);
        background.g_3 = b.b.a.x.a.i.enabled;
        background.a(1);
        
        moreButton = ButtonFactory.createSimpleButton(game.audio.get("more"));
        moreButton.h_3 = false;
        moreButton.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                moreButton.h_3 = false;
                if (scene.sceneId == BaseScreen.SceneId.SCENE_GAME) {
                    MessageDialog.this.tutorialKey = "";
                    runFollowUp(MessageDialog.this);
                    
                } else {
                    MessageDialog.this.clear();
                    scene.onCommand((String) moreButton.t);
                }
                return true;
            }
        });
        yesButton = ButtonFactory.createSimpleButton(game.audio.get("yes"));
        yesButton.h_3 = false;
        yesButton.t = "";
        yesButton.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                MessageDialog.this.clear();
                scene.onCommand((String) yesButton.t);
                return true;
            }
        });
        noButton = ButtonFactory.createSimpleButton(game.audio.get("no"));
        noButton.h_3 = false;
        noButton.a(new b.b.a.x.a.g() {
            @Override
            public boolean a(b.b.a.x.a.f event, float x, float y, int pointer, int button) {
                MessageDialog.this.clear();
                scene.onCommand((String) noButton.t);
                return true;
            }
        });
        
        dialogTable = new b.b.a.x.a.e();
        dialogTable.b(game.screenWidth, game.screenHeight);
        dialogTable.a(1);
        dialogTable.h_3 = false;
        dialogTable.g_3 = b.b.a.x.a.i.enabled;
        
        contentTable = new b.b.a.x.a.e();
        contentTable.b(width, game.screenHeight);
        contentTable.a(1);
        contentTable.a(dialogTable.l_2 / 2.0f - contentTable.l_2 / 2.0f, 0);
        
        contentTable.b(messageLabel);
        contentTable.b(textLabel);
        contentTable.b(moreButton);
        contentTable.b(yesButton);
        contentTable.b(noButton);
        
        dialogTable.b(background);
        dialogTable.b(contentTable);
    }
    
    public void show(BaseScreen scene) {
        contentTable.i();
        dialogTable.i();
        dialogTable.h_3 = false;
        this.scene = scene;
        scene.stage.d.b(dialogTable);
    }
    
    public void showInfo(String message, String followUpCommand) {
        buildMessage(message, -1, 0, true, followUpCommand, null, "");
    }
    
    public void clear() {
        tutorialKey = "";
        followUpKey = "";
        if (dialogTable.h_3) {
            dialogTable.a(a.d.b.a_2.b(a.d.b.a_2.c(0.3f), a.d.b.a_2.b()));
            yesButton.g_3 = moreButton.g_3 = noButton.g_3 = b.b.a.x.a.i.disabled;
        }
    }
    
    public void showMessage(String message) {
        buildMessage(message, -1, 0, true, "OK", null, "");
    }
    
    public void showMessage(String message, String followUpCommand) {
        buildMessage(message, -1, 0, true, "OK", null, followUpCommand);
    }

    public void showMessage(String message, float time, float wait) {
        queueMessage(message, time, wait, true, "OK", "");
    }

    public void showMessage(String message, float time, float wait, String followUpCommand) {
        queueMessage(message, time, wait, true, "OK", followUpCommand);
    }

    public final void queueMessage(String message, float time, final float delay, final boolean moreButton, final String buttonKey, final String followUpCommand) {
        followUpKey = followUpCommand;
        if (message.contains("tutorial_")) {
            tutorialKey = message;
            game.input.trackTutorial(message);
        }
        scene.stage.d.a(a.d.b.a_2.b(a.d.b.a_2.a(time), a.d.b.a_2.a(new Runnable() {
            @Override
            public void run() {
                buildMessage(message, -1, delay, moreButton, buttonKey, "", followUpCommand);
            }
        })));
    }
    
    public final void buildMessage(String message, float centerY, float delay, boolean moreButton, String yesText, String noText, String followUpCommand) {
        followUpKey = followUpCommand;
        String text = game.audio.get(message);
        if (text.isEmpty()) {
            text = message;
        }
        if (message.contains("tutorial_")) {
            this.tutorialKey = message;
            game.input.trackTutorial(message);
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
        
        dialogTable.i();
        contentTable.i();
        background.i();
        messageLabel.i();
        textLabel.i();
        this.moreButton.h_3 = false;
        yesButton.h_3 = false;
        noButton.h_3 = false;
        
        if (parts[0].isEmpty()) {
            messageLabel.h_3 = false;
            
        } else {
            messageLabel.a((CharSequence) new StringBuilder().append("[GOLD]").append(parts[0]).append("[GOLD]").toString());
            messageLabel.h_3 = true;
        }
        
        textLabel.a((CharSequence) parts[1]);
        float height = 6.0f * game.unitSize;
        float labelsHeight = (messageLabel.h_3 ? messageLabel.m : 0) + textLabel.m;
        height = Math.max(height, game.unitSize * (messageLabel.h_3 ? 2.5f : 1.0f) + labelsHeight
                + (!moreButton && yesText == null ? game.unitSize : this.moreButton.m + game.unitSize));
        contentTable.b(height);

        if (messageLabel.h_3) {
            messageLabel.g(contentTable.m - game.unitSize - messageLabel.m);
            textLabel.g(messageLabel.k_2 - 1.5f * game.unitSize - textLabel.m);
        } else {
            textLabel.g(contentTable.m - game.unitSize - textLabel.m);
        }
        
        if (centerY == -1) {
            centerY = (game.screenHeight - game.offsetX - game.offsetY) / 2.0f + game.offsetY - contentTable.m / 2.0f;
            
        } else if (centerY < 0) {
             centerY = -centerY - contentTable.m;
        }
        contentTable.g(centerY);
        if (moreButton) {
            this.moreButton.i();
            this.moreButton.g_3 = b.b.a.x.a.i.enabled;
            this.moreButton.a(a.d.b.a_2.b(a.d.b.a_2.a(0.22222224f), a.d.b.a_2.a(new MenuLayoutTask(this, delay))));
            this.moreButton.t = null;
            if (yesText != null) {
                this.moreButton.t = new StringBuilder().append(yesText).append("#OK").toString();
            }
        } else if (yesText != null) {
            this.noButton.t = new StringBuilder().append(yesText).append("#NO").toString();
            this.noButton.i();
            this.noButton.g_3 = b.b.a.x.a.i.enabled;
            noButton.d(0);
            this.noButton.a(a.d.b.a_2.b(a.d.b.a_2.a(0.25f), a.d.b.a_2.i(),
                    a.d.b.a_2.b(contentTable.l_2 / 2.0f + contentTable.l_2 / 4.0f - this.noButton.l_2 / 4.0f, 0), a.d.b.a_2.c(1, 1, 0.6f, b.b.a.u.g.r)));
            this.yesButton.t = new StringBuilder().append(yesText).append("#YES#").append(noText).toString();
            this.yesButton.i();
            this.yesButton.g_3 = b.b.a.x.a.i.enabled;
            yesButton.d(0);
            this.yesButton.a(a.d.b.a_2.b(a.d.b.a_2.a(0.22222224f), a.d.b.a_2.i(),
                    a.d.b.a_2.b(contentTable.l_2 / 2.0f - contentTable.l_2 / 4 - this.yesButton.l_2 / 2.0f, 0), a.d.b.a_2.c(1, 1, 0.6f, b.b.a.u.g.r)));
        } else if (delay > 0) {
            dialogTable.i();
            dialogTable.a(a.d.b.a_2.b(a.d.b.a_2.a(delay), a.d.b.a_2.a(new RefreshAction(this))));
        }
        
        dialogTable.a(a.d.b.a_2.b(0.3f));
        
        if (!dialogTable.h_3) {
            background.b(0);
            background.g(contentTable.k_2 + contentTable.m / 2.0f);
        }
        b.b.a.x.a.j.p sizeAction = a.d.b.a_2.a(b.b.a.x.a.j.p.class);
        sizeAction.l = contentTable.l_2;
        sizeAction.m = contentTable.m + game.unitSize;
        sizeAction.d = 0.6f;
        sizeAction.f = b.b.a.u.g.p;
        background.a(a.d.b.a_2.a(sizeAction, a.d.b.a_2.b(0, contentTable.k_2, 0.6f, b.b.a.u.g.p)));
        dialogTable.o();
        dialogTable.h_3 = true;
    }
    
    public static void runFollowUp(MessageDialog dialog) {
        if (dialog.followUpKey != null) {
            if (dialog.scene.sceneId == BaseScreen.SceneId.SCENE_GAME) {
                dialog.game.input.execute(dialog.followUpKey, 0);
                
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
