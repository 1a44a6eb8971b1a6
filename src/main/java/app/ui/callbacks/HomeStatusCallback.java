/*
 * Takes a success flag and a username or error string as a StringResultCallback and takes no
 * action on either.
 */
package app.ui.callbacks;

import app.follow.tasks.StringResultCallback;

import com.app.demirel.activities.HomeActivity;

public class HomeStatusCallback implements StringResultCallback {

    public final HomeActivity activity;

    public HomeStatusCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String usernameOrErr) {

    }
}
