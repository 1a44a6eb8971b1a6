package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import app.follow.core.config.PrefKeys;

import com.app.demirel.App;
import com.app.demirel.activities.LoginActivity;
import com.app.demirel.models.BaseResponse;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * HTTP callback for the login screen that stores the remote settings and reveals the content.
 */
public class LoginResponseCallback implements e.f_2 {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    // Response received: store the remote settings and show the content
    @Override
    public void a(e.e_2 call, e.c0 response) throws IOException {
        // The body is read once into a string, which is then both logged and parsed.
        String responseStr = response.i.l();
        Log.d("", ">" + responseStr);
        Gson gson = new Gson();

        Log.d("", "" + responseStr.toString());

        try {
            // A parse failure or missing settings throws, is caught below, and leaves the progress
            // view showing.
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

        }
    }

    // Request failed
    @Override
    public void a(e.e_2 call, IOException e) {
        // On failure only a log entry is written; the progress view stays visible.
        Log.e("", "Error: " + e.getMessage());

    }
}
