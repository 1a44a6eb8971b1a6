package app.follow.tasks;

import android.content.Context;

import com.app.demirel.activities.ExportCallback;
import com.app.demirel.activities.ListActivity;
import com.app.demirel.api.requests.InstagramClient;
import com.app.demirel.api.requests.InstagramGetUserInfoRequest;
import com.app.demirel.api.requests.payload.InstagramUser;
import com.app.demirel.api.requests.payload.InstagramUserSummary;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * The logged-in account: its Instagram client, stored credentials and the last analytics model.
 * One instance serves the whole app.
 */
public class AccountSession {
    /**
     * This field is static, so every task shares one client. After logout it is null, and calls
     * through it throw NullPointerException until the next login.
     */
    public static InstagramClient api;
    public static AccountSession instance;

    public final Context context;
    public final Gson gson = new Gson();
    public final PrefsStore prefsStore;
    public InstagramUser user;
    public AnalyticsModel model;
    public boolean loggedIn;
    public boolean loadFailed;
    public int currentIndex;

    public AccountSession(Context context) {
        // Keeping the application context stops the app-wide instance from holding an activity
        // alive.
        this.context = context.getApplicationContext();
        this.prefsStore = new PrefsStore(this.context);
    }

    /**
     * Synchronized so that two first calls can't create two instances. The context of later calls
     * is ignored.
     */
    public static synchronized AccountSession getInstance(Context context) {
        if (instance == null) {
            instance = new AccountSession(context);
        }
        return instance;
    }

    // Logs in with the given credentials, or again with the stored ones when none are given.
    public void login(Credentials credentials, CredentialsCallback callback) {
        // If no credentials are stored either, credentials stays null and reading userName below
        // throws NullPointerException.
        if (credentials == null) {
            credentials = getCredentials();
        }
        // A new client replaces any earlier one before the lookup task starts.
        api = new InstagramClient(credentials.userName, credentials.password);
        new UserLookupTask(this, credentials.userName, credentials.password, callback).execute(Boolean.TRUE);
    }

    // Null credentials mean the login or a later load failed.
    public void onCredentialsResult(Credentials credentials, CredentialsCallback callback) {
        loggedIn = credentials != null;
        if (credentials != null) {
            // Saved as JSON under "credentials", the key getCredentials reads back.
            prefsStore.putString("credentials", gson.toJson(credentials));
        }
        if (callback != null) {
            callback.onCredentials(credentials);
        }
    }

    public Credentials getCredentials() {
        String json = prefsStore.getString("credentials");
        return json == null ? null : gson.fromJson(json, Credentials.class);
    }

    public void logout() {
        prefsStore.putString("credentials", null);
        api = null;
        user = null;
        model = null;
        loggedIn = false;
    }

    // Loads the account again when forced or when nothing was loaded yet; otherwise the last model is
    // delivered at once.
    public void load(boolean force, FollowListener listener, FollowCallback callback) {
        // loadFailed is reset only when a new load actually starts.
        if (force || model == null) {
            loadFailed = false;
            new FollowerLoader(this, listener, callback).execute(Boolean.TRUE);
        } else {
            // The cached path calls the listener and the callback at once, on the caller's thread.
            deliverAnalytics(model, listener);
            callback.onFinished(true);
        }
    }

    public AnalyticsModel getModel() {
        return model;
    }

    public void deliverAnalytics(AnalyticsModel analyticsModel, FollowListener listener) {
        this.model = analyticsModel;
        if (listener != null) {
            listener.onQueryComplete(analyticsModel);
        }
    }

    public void unfollow(long pk, String username, FollowCallback callback) {
        new UnfollowTask(this, pk, callback).execute();
    }

    // Unfollows the first count users one after another on the list screen that asked for it.
    public void exportUsers(List<InstagramUserSummary> users, int count, ExportCallback callback) {
        // callback must come from a list screen's click listener, because its activity runs the
        // export task.
        ListActivity activity = callback.clickListener.listActivity;
        new ListActivity.ExportTask(activity, users, count).execute(Boolean.TRUE);
    }

    // Runs on the caller's thread; a user that can't be fetched is left out.
    public void fetchUserById(String id, BlockerLookupCallback callback) {
        try {
            // id must be a decimal number. A NumberFormatException is not caught here and reaches
            // the caller.
            callback.onUser(api.sendRequest(new InstagramGetUserInfoRequest(Long.parseLong(id))).getUser());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
