/*
 * Builds a modal, title-less dialog in code, with a turning ring above a text. The fields
 * cancelable, ringDuration and timeoutSeconds are only read when show or finish runs, so they must
 * be set before those calls. showSuccess and showFailure stop the ring, swap the text and dismiss
 * the dialog later, while hide dismisses it at once.
 */
package app.loading.anim;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.reports.analyzex.R;
import com.xiasuhuei321.loadingdialog.view.LVCircularRing;

/**
 * Modal loading dialog: a turning ring over a text. showSuccess and showFailure swap the text and
 * close the dialog after the timeout.
 */
public class LoadingDialog {
    public enum LoadingSpeed { SPEED_ONE, SPEED_TWO }

    public final Dialog dialog;
    public final LVCircularRing ring;
    public final TextView textView;
    public String successText;
    public String failureText;
    public boolean cancelable = true;
    public long ringDuration = 1000;
    public int timeoutSeconds = 1;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.DKGRAY);
        ring = new LVCircularRing(context);
        layout.addView(ring, new LinearLayout.LayoutParams(120, 120));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        dialog.setContentView(layout);
        // The window's own background is made transparent, so only the dark gray layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // failureText defaults to the app's error string.
        failureText = context.getString(R.string.error);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }

    public void setSpeed(LoadingSpeed speed) {
        // SPEED_ONE gives the ring 2000 ms and any other speed 1000 ms; the value takes effect at
        // the next show.
        ringDuration = speed == LoadingSpeed.SPEED_ONE ? 2000 : 1000;
    }

    public void setShowProgress(boolean show) {
        ring.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTimeout(int seconds) {
        timeoutSeconds = seconds;
    }

    public void show() {
        // Cancelable is applied only here, so changing the field after show has no effect until
        // the next call.
        dialog.setCancelable(cancelable);
        ring.startAnim(ringDuration);
        dialog.show();
    }

    public void showSuccess() {
        finish(successText);
    }

    public void showFailure() {
        finish(failureText);
    }

    public void hide() {
        ring.stopAnim();
        dialog.dismiss();
    }

    public void finish(String text) {
        ring.stopAnim();
        textView.setText(text);
        // The dismissal is posted to the main looper after timeoutSeconds * 1000L ms, so the
        // result text stays visible until then; the default of 1 gives 1000 ms, and the long
        // literal keeps the product from overflowing int.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, timeoutSeconds * 1000L);
    }
}
