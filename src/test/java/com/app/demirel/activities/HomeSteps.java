package com.app.demirel.activities;

import android.content.Intent;
import android.util.Base64;

import app.follow.tasks.AccountSession;

import com.app.demirel.App;
import com.app.demirel.TestSupport;
import com.app.demirel.api.requests.InstagramClient;
import com.app.demirel.models.Products;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.Collections;

/** Steps the J8-J10 tests share: a stored live purchase, and Home opened until its load is done. */
final class HomeSteps {
    private HomeSteps() {
    }

    // What a purchase save leaves behind; Home's loadPremiumStatus then decides from it.
    static void storeLivePurchase() {
        String json = new Gson().toJson(Collections.singletonList(
                new Products("subpre_1", "token-live", 30, System.currentTimeMillis() - 86_400_000L)));
        App.prefs.edit().putBoolean("ispr", true)
                .putString("details", Base64.encodeToString(json.getBytes(), Base64.DEFAULT)).apply();
    }

    // Opens Home with the login's intent and waits for its load. With posts, the likers step runs
    // too: it saves the media count, then logs in again with a new client; that is waited for.
    static HomeActivity openHome(Intent intent) {
        InstagramClient first = AccountSession.api;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> home.accountData != null);
        if (home.accountData.getFeedSize() > 0) {
            TestSupport.waitUntil(() -> App.prefs.getInt("mediaCount", 0) == home.accountData.getFeedSize()
                    && AccountSession.api != first && AccountSession.api.getUserId() != 0);
        }
        return home;
    }
}
