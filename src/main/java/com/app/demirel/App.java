package com.app.demirel;

import android.content.Context;
import android.content.SharedPreferences;

import b.p.b_2;

import app.follow.core.notify.NoticeStyle;
import c.e.d2;

public class App extends b_2 {
    public static SharedPreferences prefs;
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so other classes can read the same private preferences file without a
        // context.
        prefs = getSharedPreferences("northwind", Context.MODE_PRIVATE);

        // The builder calls run in this order, and the final call with no arguments comes last,
        // after every setting.
        d2.i builder = d2.d(App.this);
        builder.a(d2.u.Notification);
        builder.a(new NoticeStyle());
        builder.a(true);
        builder.a();
    }
}
