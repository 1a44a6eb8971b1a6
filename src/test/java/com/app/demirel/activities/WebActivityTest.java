/*
 * For each drawer entry it clicks the entry, takes the intent Home queued and builds WebActivity
 * from that intent, so each check covers both what Home put in the intent and how WebActivity used
 * it.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.follow.tasks.AccountSession;
import app.network.PrefKeys;

import com.app.demirel.App;
import com.reports.analyzex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's policy and terms entries open the pages whose addresses the backend settings gave. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void policyAndTermsPagesLoadTheStoredAddresses() {
        // The field is static and outlives a single test, so clearing it starts Home without a
        // session left by an earlier test.
        AccountSession.instance = null;
        App.prefs.edit().putString(PrefKeys.PRIVACY_POLICY, "http://127.0.0.1:8090/privacy.html")
                .putString(PrefKeys.USING_RULES, "http://127.0.0.1:8090/terms.html").apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        WebActivity policy = open(home, R.id.ln_policy);
        // The shadow records the last loadUrl argument without fetching it, so no server needs to
        // listen on these local addresses.
        assertEquals("http://127.0.0.1:8090/privacy.html", shadowOf(policy.webView).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.label_policy), policy.titleText.getText().toString());

        WebActivity terms = open(home, R.id.ln_using);
        assertEquals("http://127.0.0.1:8090/terms.html", shadowOf(terms.webView).getLastLoadedUrl());
        assertEquals(terms.getString(R.string.label_terms), terms.titleText.getText().toString());
    }

    // Taps the drawer entry and starts the page with the intent Home sent.
    private static WebActivity open(HomeActivity home, int entry) {
        home.findViewById(entry).performClick();
        // Takes and removes the oldest queued start, so the second call gets the terms click's
        // intent; a click that starts nothing gives null, which fails at getComponent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }
}
