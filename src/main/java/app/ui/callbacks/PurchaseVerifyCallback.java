/*
 * Receives the server's answer to a purchase check on OkHttp's background thread and parses it
 * with Gson as a BaseResponse. A success hands the held purchase to BuyPremium.savePremiumProduct
 * on the UI thread, and a failure reply shows a short error toast there. A transport failure or an
 * unreadable body is only logged or printed, so the user sees nothing in those cases.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.app.demirel.activities.BuyPremium;
import com.app.demirel.models.BaseResponse;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the checkPurchase.php reply for a new or restored purchase: only a purchase the server
 * confirms is saved as premium.
 */
public class PurchaseVerifyCallback implements Callback {

    public final Activity activity;
    public final Purchase purchase;

    public PurchaseVerifyCallback(Activity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body once and closes it, so the text is kept in a local for
        // both the log line and the parse.
        final String body = response.body().string();
        Log.d("TAG", "checkPurchase: " + body);
        try {
            BaseResponse res = new Gson().fromJson(body, BaseResponse.class);
            if (res.getSuccess()) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        BuyPremium.savePremiumProduct(activity, purchase);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // This catches a JSON parse error, and also the null dereference when Gson returns
            // null for an empty body; in either case no toast is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("TAG", "checkPurchase: " + e.getMessage());
    }
}
