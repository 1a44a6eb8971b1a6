package app.loading.anim;

import android.animation.ValueAnimator;

import com.xiasuhuei321.loadingdialog.view.LVCircularRing;

/**
 * Drives the ring's sweep from a value animator and redraws on each frame.
 */
public class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LVCircularRing ring;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects a float animated value from zero to one; one maps to a full 360 degree turn.
        float ang = (float) animation.getAnimatedValue();
        // turn the animated fraction into an angle on the ring
        ring.e = ang * 360;
        // update view
        ring.invalidate();
    }

    public RingUpdateListener(LVCircularRing ring) {
        this.ring = ring;
    }

}
