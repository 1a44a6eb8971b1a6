package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.network.PrefKeys;

import com.app.demirel.App;
import com.app.demirel.activities.LoginActivity;
import com.app.demirel.models.BaseResponse;
import com.google.gson.Gson;
import com.reports.analyzex.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * HTTP callback for the login screen that stores the remote settings and reveals the content.
 */
public class LoginResponseCallback implements Callback {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    // Response received: store the remote settings and show the content
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once into a string, which is then both logged and parsed.
        String responseStr = response.body().string();
        Log.d("", ">" + responseStr);
        Gson gson = new Gson();

        Log.d("", "" + responseStr);

        try {
            // A parse failure or missing settings throws and is caught below, which shows the
            // content with an error message.
            BaseResponse baseResponse = gson.fromJson(responseStr, BaseResponse.class);
            // All settings are written in one editor and applied together.
            App.prefs.edit().putString(PrefKeys.INSTAGRAM_URL, baseResponse.getSettings().getInstagram_url()).putString(PrefKeys.MAIL, baseResponse.getSettings().getMail_adress()).putString(PrefKeys.PRIVACY_POLICY, baseResponse.getSettings().getPrivacy_policy()).putString(PrefKeys.USING_RULES, baseResponse.getSettings().getUsing_rules()).putInt(PrefKeys.APP_STATUS, baseResponse.getSettings().getApp_status()).putString(PrefKeys.NEW_URL, baseResponse.getSettings().getNew_url()).apply();
            // The network callback is not on the UI thread, so the visibility changes are posted
            // to it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progress.setVisibility(View.GONE);
                    activity.content.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    // Request failed
    @Override
    public void onFailure(Call call, IOException e) {
        // The failure is logged, and the content is shown with an error message.
        Log.e("", "Error: " + e.getMessage());
        showError();
    }

    // Without settings the content is still shown, with an error message, so the screen doesn't
    // stay on the progress view.
    public void showError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progress.setVisibility(View.GONE);
                activity.content.setVisibility(View.VISIBLE);
                Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
