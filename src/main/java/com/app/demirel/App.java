/*
 * Application startup. It opens the private preferences file into a shared static field, then
 * configures and starts OneSignal push messaging with a custom handler for opened notifications.
 */
package com.app.demirel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import app.follow.core.notify.NoticeStyle;
import com.onesignal.OneSignal;

public class App extends MultiDexApplication {
    /**
     * Static so any class can reach it; null until onCreate has run.
     */
    public static SharedPreferences prefs;
    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("northwind", Context.MODE_PRIVATE);

        OneSignal.Builder builder = OneSignal.startInit(App.this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new NoticeStyle(App.this));
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }
}
