/*
 * Animator listener that holds a reference to an LVCircularRing; its end callback only defers to
 * the adapter's default, so it adds no behaviour when an animation finishes.
 */
package app.loading.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xiasuhuei321.loadingdialog.view.LVCircularRing;

public class RingEndListener extends AnimatorListenerAdapter {
    public final LVCircularRing ring;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    public RingEndListener(LVCircularRing ring) {
        this.ring = ring;
    }
}
