package ads.di.component;

/**
 * Runnable that flushes the session reached through its owner's controller.
 */
public final class PendingFlushRunnable implements Runnable
{
    public final FlushRequest owner;

    public PendingFlushRunnable(final FlushRequest owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        owner.controller.session.flush();
    }
}
