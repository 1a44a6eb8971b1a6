/*
 * Handles the server's reply to a coupon-code check. The body is read as text and parsed with Gson
 * into a BaseResponse. On success, the code and the granted days go to CouponDialog.saveProduct;
 * on a rejection, the wrong-code toast is shown. OkHttp runs these methods off the main thread, so
 * the toast is posted through the dialog's activity.
 */
package app.dialog;

import android.util.Log;
import android.widget.Toast;

import com.app.demirel.models.BaseResponse;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import app.util.StringHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CouponCheckCallback implements Callback
{
    public final CouponDialog dialog;
    public final String couponCode;

    public CouponCheckCallback(CouponDialog dialog, String couponCode)
    {
        this.dialog = dialog;
        this.couponCode = couponCode;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The response body can be read only once, so it is kept in a local string for both
        // logging and parsing.
        final String body=response.body().string();
        Log.d("",">"+body);

        Gson gson=new Gson();
        Log.d("",""+body.toString());
        try {
            BaseResponse res = gson.fromJson(body, BaseResponse.class);
            if(res.getSuccess()){
                CouponDialog.saveProduct(dialog,couponCode, System.currentTimeMillis(), couponCode, res.getDays());
            }else {
                dialog.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(dialog.activity, dialog.getContext().getResources().getString(R.string.wrong_code),Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }catch (Exception e){
            // Any parse or save failure is only printed, including a null result from an empty
            // body that fails at getSuccess; the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure is only logged: no toast is shown and nothing dismisses the dialog.
        Log.e("",StringHelper.newBuilderWith("Error: ").append(e.getMessage()).toString());
    }
}
