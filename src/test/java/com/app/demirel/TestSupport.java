package com.app.demirel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import app.follow.tasks.AccountSession;
import app.network.PrefKeys;

import com.app.demirel.activities.HomeActivity;
import com.app.demirel.activities.LoginActivity;
import com.app.demirel.models.Products;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.InstagramServer;

/** Starts the stand-ins afresh, waits on background work, and logs in the way a user does. */
public final class TestSupport {
    public static void startStandIns() {
        // Lets tasks left over from a previous test finish before the servers are reset under
        // them.
        waitUntil(TestSupport::backgroundIdle);
        BackendServer.start();
        // Reset right after start, so each test begins from the same server state.
        BackendServer.reset();
        // Must be set before any activity reads the hashtag URL.
        App.prefs.edit().putString(PrefKeys.HASHTAG_URL, BackendServer.GENERATOR_URL).apply();
        InstagramServer.start();
        InstagramServer.reset();
        // Clears the session of an earlier test so that it cannot be reused.
        AccountSession.instance = null;
        AccountSession.api = null;
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // Waits 30000 ms at most.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling the main looper runs posted callbacks and onPostExecute; the sleep gives
            // background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than letting the wait go on.
                throw new AssertionError(e);
            }
        }
    }

    /** Types the account into the login screen once it shows; returns the activity after the tap. */
    public static LoginActivity typeLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The input fields are used only once the login content is shown.
        waitUntil(() -> login.content.getVisibility() == View.VISIBLE);
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    /** Logs the stand-in's demo account in and returns the intent that opens Home. */
    public static Intent logIn() {
        LoginActivity login = typeLogin("demo", "demo123");
        // peek leaves the intent queued; the get below takes it off the queue.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** True when no AsyncTask is running or waiting. */
    public static boolean backgroundIdle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Both running and queued tasks count; an idle pool with a non-empty queue is still busy.
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    /** Opens Home for the demo account; see openHome(Intent). */
    public static HomeActivity openHome() {
        return openHome(logIn());
    }

    /**
     * Opens Home and waits until its load is done, likers included (that step ends by logging in again).
     */
    public static HomeActivity openHome(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // All three conditions are needed, because onPostExecute is posted to the main looper
        // after the pool is already idle.
        waitUntil(() -> home.followerCount.getText().length() > 0 && backgroundIdle()
                && shadowOf(Looper.getMainLooper()).isIdle());
        return home;
    }

    /** Stores a purchase the way the app stores one, bought daysAgo days ago for the given days. */
    public static void storePurchase(int days, int daysAgo) {
        // The L makes the product a long; 30 days is 2,592,000,000 ms, which is more than an int
        // can hold.
        Products product = new Products("subpre_1", "token", days, System.currentTimeMillis() - daysAgo * 86400000L);
        String json = new Gson().toJson(Collections.singletonList(product));
        // Stored as Base64 of the JSON list under "details", next to "ispr".
        App.prefs.edit().putBoolean("ispr", true)
                .putString("details", Base64.encodeToString(json.getBytes(), Base64.DEFAULT)).apply();
    }
}
