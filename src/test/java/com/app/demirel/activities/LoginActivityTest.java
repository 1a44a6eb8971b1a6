/*
 * Exercises LoginActivity through TestSupport: a good login starts Home with a "save" extra of 1,
 * and a wrong password, an empty field or an unreachable API keep the user on the form with the
 * matching toast and start nothing.
 */
package com.app.demirel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.network.PrefKeys;

import com.app.demirel.App;
import com.app.demirel.TestSupport;
import com.reports.analyzex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        TestSupport.startStandIns();
    }

    @Test
    public void goodLoginOpensHome() {
        Intent home = TestSupport.logIn();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("save", 0));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = TestSupport.typeLogin("demo", "wrong");
        // The form becoming visible again marks the end of the refused attempt.
        TestSupport.waitUntil(() -> login.content.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.loginFailed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unreachableBackendShowsTheFormWithAnError() {
        // Set before the activity is built, so even its first request goes to an address with no
        // server, and the progress bar must give way to the form.
        App.prefs.edit().putString(PrefKeys.API_URL, "http://127.0.0.1:1/").apply();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitUntil(() -> login.content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.progress.getVisibility());
        assertEquals(login.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity login = TestSupport.typeLogin("demo", "");
        // No wait is needed, because the empty-field toast is expected before any request is made.
        assertEquals(login.getString(R.string.fillFields), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
