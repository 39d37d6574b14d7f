package app.scene;

/**
 * Pairs the shared GameConfig instance with the dialog passed in; info never changes.
 */
public class GameHolder2 {

    public final GameConfig config = GameConfig.SingletonHolder.INSTANCE;
    public final MessageDialog info;

    public GameHolder2(MessageDialog dialog){
        this.info = dialog;
    }

}
