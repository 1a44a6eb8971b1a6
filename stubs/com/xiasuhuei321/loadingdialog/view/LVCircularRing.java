// Stand-in for the xiasuhuei321 loading dialog library's ring view (not served by any registry): a ring
// with one arc that turns while the animation runs. The app's RingUpdateListener sets the angle `e`
// on each frame and RingEndListener is told when the animation ends.
package com.xiasuhuei321.loadingdialog.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.loading.anim.RingEndListener;
import app.loading.anim.RingUpdateListener;

public class LVCircularRing extends View {
    /** Angle of the turning arc, in degrees. */
    public float e;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LVCircularRing(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void startAnim(long duration) {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new RingUpdateListener(this));
        animator.addListener(new RingEndListener(this));
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        RectF bounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(bounds, e, 90, false, paint);
    }
}
