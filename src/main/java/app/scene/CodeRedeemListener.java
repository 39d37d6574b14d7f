/*
 * Handles the server's reply to a redeem-code request and shows the outcome through the
 * controller's info dialog. Fixed replies unlock the ad-free or level-pack product, replies
 * containing "style" are handed to a StylePurchaseAction, and "level<number><check digit>" replies
 * clear the saved game and tutorial state and store the number. A cancelled or failed request, or
 * any other reply, shows a generic error message.
 */
package app.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.MathUtils;

public class CodeRedeemListener implements Net.HttpResponseListener {
    
    public final RedeemContext controller;

    public CodeRedeemListener(RedeemContext controller) {
        this.controller = controller;
    }
    
    @Override
    public void cancelled() {
        controller.info.showMessage(controller.config.strings.localize("code_error"));
    }
    
    @Override
    public void handleHttpResponse(Net.HttpResponse result) {
        // Exact matches are tested before the contains checks, and "style" before "level", so a
        // reply containing both words takes the style branch.
        String code = result.getResultAsString().trim();
        if (code.equals("invalid")) {
            controller.info.showMessage(controller.config.strings.localize("code_invalid"));
        } else if (code.equals("adfree")) {
            controller.config.purchases.setOwned(PurchaseManager.Product.ADFREE, true);
            controller.info.showMessage(controller.config.strings.localize("code_adfree") + controller.config.strings.localize("code_hint"));
        } else if (code.equals("level")) {
            controller.config.purchases.setOwned(PurchaseManager.Product.LEVEL, true);
            controller.info.showMessage(controller.config.strings.localize("code_levelpack") + controller.config.strings.localize("code_hint"));
        } else if (code.contains("style")) {
            // The style action is queued with postRunnable, so it runs later on the application's
            // render loop.
            Gdx.app.postRunnable(new StylePurchaseAction(controller, code));
        } else if (code.contains("level")) {
            // "level<number><check digit>"
            String levelText = code.substring(5, code.length() - 1);
            // The last character is the check digit and everything after the first five characters
            // is the number, e.g. "level71" gives level 7 and check 1.
            String checkText = code.substring(code.length() - 1);
            int check = 0;
            int level = 0;
            try {
                level = Integer.parseInt(levelText);
                check = Integer.parseInt(checkText);
            } catch (Exception e) {}
            // The check digit must equal the level's parity: 7 % 2 = 1 matches check 1, while
            // "level70" is ignored.
            if (level > 0 && MathUtils.floor(level % 2) == check) {
                GameConfig game = controller.config;
                game.preferences.savedGame = "";
                game.tutorial.pendingActions.clear();
                controller.config.tutorial.resetStep("");
                GameConfig config = controller.config;
                config.preferences.adCounter = level;
                controller.info.showMessage(config.strings.localize("code_levelset").replace("%LEVEL%", String.valueOf(level)));
            }
        } else {
            controller.info.showMessage(controller.config.strings.localize("code_error"));
        }
    }
    
    @Override
    public void failed(Throwable t) {
        controller.info.showMessage(controller.config.strings.localize("code_error"));
    }

}
