/*
 * Bundles the dialog with the config, so both can be passed around as one object.
 */
package app.scene;

/**
 * Pairs the shared GameConfig instance with the dialog passed in; info never changes.
 */
public class RedeemContext {

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final MessageDialog info;

    public RedeemContext(MessageDialog dialog){
        this.info = dialog;
    }

}
