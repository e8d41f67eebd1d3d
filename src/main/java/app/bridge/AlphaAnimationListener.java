package app.bridge;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

/* Applies the animated value as the layout's alpha */
public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FrameLayout layout;

    public AlphaAnimationListener(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Both branches apply the animated value as alpha in the same way. The animator must
        // produce Float values, such as from ValueAnimator.ofFloat, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                layout.setAlpha((Float) animator.getAnimatedValue());
                return;
            }
            default: {
                layout.setAlpha((Float) animator.getAnimatedValue());
                return;
            }
        }
    }
}
