/*
 * Queued by BoardController.resolveSpecials to run once a cannon shot's full duration has passed,
 * it calls resolveAfter with zero delay, which still waits until no piece is visible.
 */
package app.scene;

/**
 * Runs after a cannon shot of the board animator has played out, and resolves the board again.
 */
public class AnimatorDone implements Runnable {
    public final BoardAnimator animator;

    public AnimatorDone(BoardAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.screen.boardController.resolveAfter(0.0F);
    }
}
