/*
 * Holds at most one Animator. Replacing it cancels the previous one, while clear drops the
 * reference without cancelling.
 */
package animation.holder;

import android.animation.Animator;

import androidx.annotation.Nullable;

public class AnimatorHolder {
    @Nullable
    public Animator animator;

    public void replaceAnimator(Animator animator) {
        cancelAnimation();
        this.animator = animator;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }
    public void clear() {
        animator = null;
    }
}
