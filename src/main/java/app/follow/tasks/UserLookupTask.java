/*
 * Logs the API in and looks up the given username in the background, then hands credentials to the
 * session together with the callback. The credentials are built from the username, password and
 * the API's user id when the lookup returned a user with a username, and are null otherwise. The
 * looked-up user is stored on the session, and any exception clears it and counts as not found.
 */
package app.follow.tasks;

import android.os.AsyncTask;

import com.app.demirel.api.requests.InstagramSearchUsernameRequest;

public class UserLookupTask extends AsyncTask<Boolean, Void, Boolean> {
    public final AccountSession session;
    public final String username;
    public final String password;
    public final CredentialsCallback callback;

    public UserLookupTask(AccountSession accountSession, String username, String password, CredentialsCallback credentialsCallback) {
        this.session = accountSession;
        this.username = username;
        this.password = password;
        this.callback = credentialsCallback;
    }

    @Override
    public Boolean doInBackground(Boolean... params) {
        Boolean found;
        try {
            AccountSession.api.login();
            this.session.user = AccountSession.api.sendRequest(new InstagramSearchUsernameRequest(this.username)).getUser();
            if (this.session.user == null || this.session.user.username == null) {
                found = false;
            } else {
                found = true;
            }
        } catch (Exception e) {
            this.session.user = null;
            e.printStackTrace();
            found = false;
        }
        return found;
    }

    @Override
    public void onPostExecute(Boolean found) {
        super.onPostExecute(found);
        Credentials credentials = null;
        if (found) {
            // The user id is read from the API after login, not from the looked-up user.
            credentials = new Credentials(this.username, this.password, AccountSession.api.getUserId());
        }
        this.session.onCredentialsResult(credentials, this.callback);
    }
}
