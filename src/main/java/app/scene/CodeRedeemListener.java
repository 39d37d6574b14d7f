package app.scene;

import com.badlogic.gdx.Gdx;

public class CodeRedeemListener implements b.b.a.l.c_2 {
    
    public final GameHolder2 controller;

    public CodeRedeemListener(GameHolder2 controller) {
        this.controller = controller;
    }
    
    @Override
    public void a() {
        controller.info.showMessage(controller.game.audio.get("code_error"));
    }
    
    @Override
    public void a(b.b.a.l.b_2 result) {
        String code = ((b.b.a.v.a_2.b_2) result).a().trim();
        if (code.equals("invalid")) {
            controller.info.showMessage(controller.game.audio.get("code_invalid"));
        } else if (code.equals("adfree")) {
            controller.game.store.setOwned(Store.Product.ADFREE, true);
            controller.info.showMessage(controller.game.audio.get("code_adfree") + controller.game.audio.get("code_hint"));
        } else if (code.equals("level")) {
            controller.game.store.setOwned(Store.Product.LEVEL, true);
            controller.info.showMessage(controller.game.audio.get("code_levelpack") + controller.game.audio.get("code_hint"));
        } else if (code.contains("style")) {
            Gdx.app.postRunnable(new ApplyStyleTask(controller, code));
        } else if (code.contains("level")) {
            // "level<number><check digit>"
            String levelText = code.substring(5, code.length() - 1);
            String checkText = code.substring(code.length() - 1);
            int check = 0;
            int level = 0;
            try {
                level = Integer.parseInt(levelText);
                check = Integer.parseInt(checkText);
            } catch (Exception e) {}
            if (level > 0 && b.b.a.u.h.d(level % 2) == check) {
                GameConfig game = controller.game;
                game.progress.savedState = "";
                game.input.commands.clear();
                controller.game.input.setState("");
                GameConfig config = controller.game;
                config.progress.level = level;
                controller.info.showMessage(config.audio.get("code_levelset").replace("%LEVEL%", String.valueOf(level)));
            }
        } else {
            controller.info.showMessage(controller.game.audio.get("code_error"));
        }
    }
    
    @Override
    public void a(Throwable t) {
        controller.info.showMessage(controller.game.audio.get("code_error"));
    }

}
