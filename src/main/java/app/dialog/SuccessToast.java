/*
 * Runs on the UI thread after a coupon is saved. It shows a toast with the granted days followed
 * by the "days" and "success" strings, then dismisses the coupon dialog.
 */
package app.dialog;

import android.widget.Toast;

import com.reports.analyzex.R;

public class SuccessToast implements Runnable {
    public final CouponDialog dialog;
    public final int days;

    public SuccessToast(CouponDialog dialog, int days) {
        this.dialog = dialog;
        this.days = days;
    }

    public void run() {
        // With days 30, the text is "30" joined directly to the days string, then a space and the
        // success string.
        Toast.makeText(dialog.getContext(),days + dialog.getContext().getResources().getString(R.string.days) + " " + dialog.getContext().getResources().getString(R.string.success),Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
