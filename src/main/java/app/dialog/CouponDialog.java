/*
 * Shows a dialog where the user types a coupon code. Pressing send posts the code as a JSON object
 * with a single "code" property to couponCode.php and leaves the reply to CouponCheckCallback. On
 * success, that callback calls saveProduct. saveProduct appends a Products record to the list kept
 * in the preferences under "details", sets two boolean flags and posts SuccessToast, which shows
 * the days and dismisses this dialog. Both callback paths reach the UI thread through the activity
 * field set in the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.demirel.App;
import com.app.demirel.models.Products;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.reports.analyzex.R;

import app.network.ApiClient;
import app.network.PrefKeys;

import app.net.body.RequestBody;
import okhttp3.Call;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class CouponDialog extends Dialog {
    public EditText codeInput;
    public Button sendButton;
    public Activity activity;
    public CouponDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; the platform refuses it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sale);
        codeInput=(EditText)findViewById(R.id.et_code);
        sendButton=(Button)findViewById(R.id.bt_send);
        sendButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The text is sent as typed, with no trimming or empty check, so an empty field
                // still makes a request.
                String code= codeInput.getText().toString();
                ApiClient apiService= new ApiClient();

                JsonObject payload=new JsonObject();
                payload.addProperty("code",code);

                String payloads=payload.toString();


                RequestBody body1 = RequestBody.create(PrefKeys.mediaType,payloads);
                Call call = apiService.newCall(apiService.buildRequest("couponCode.php", body1, PrefKeys.HttpMethod.POST));



                // Each press enqueues its own asynchronous call, and the callback keeps this
                // dialog and the exact code that was sent.
                call.enqueue(new CouponCheckCallback
                (CouponDialog.this,code));
            }
        });
    }

    // The product list is stored in the preferences as Base64-encoded JSON.
    public static void saveProduct(CouponDialog myApp, String code, long time, String sale, int days) {
        Gson gson=new Gson();
        ArrayList<Products> productLists = new ArrayList<>();
        // "a" is the fallback for a missing key, so a stored list is decoded only when "details"
        // exists; otherwise the list starts empty.
        if(!App.prefs.getString("details","a").equals("a")) {
            try {
                String base64detail = App.prefs.getString("details","a");
                // The stored text is first Base64-decoded and then read as UTF-8, which gives the
                // JSON array text.
                String detail=new String(Base64.decode(base64detail,Base64.DEFAULT),"UTF-8");
                Type listOfPostsType = new ProductListToken(myApp).getType();
                productLists = gson.fromJson(detail, listOfPostsType);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Toast.makeText(myApp.getContext(), myApp.getContext().getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                // On any other decode or parse error, the list stays as created, empty, so the
                // value saved below then holds only the new record.
                e.printStackTrace();
            }

        }
        // The callback passes the coupon code as both code and sale, and the current time in
        // milliseconds as time; for example, two stored products become three.
        productLists.add(new Products(code,sale,days,time));
        String json = gson.toJson(productLists);
        String base64 ="";
        try {
            // Base64.DEFAULT inserts line breaks into long output; decoding with DEFAULT above
            // accepts them.
            base64= Base64.encodeToString(json.getBytes("UTF-8"),Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(myApp.getContext(), myApp.getContext().getResources().getString(R.string.error),Toast.LENGTH_SHORT).show();
        }


        // Each apply commits separately and asynchronously; if encoding threw, the empty base64
        // string is what gets stored under "details".
        App.prefs.edit().putBoolean("ispr",true).apply();
        App.prefs.edit().putBoolean("isprs",true).apply();
        App.prefs.edit().putString("details",base64).apply();
        // Posted to the UI thread because this method is reached from the OkHttp callback thread.
        myApp.activity.runOnUiThread(new SuccessToast(myApp, days));

    }
}
