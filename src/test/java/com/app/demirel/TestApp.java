package com.app.demirel;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric's stand-in for App (it takes "Test" + the application's name): it also starts the content
 * provider that the manifest declares for Picasso, which Robolectric does not start by itself.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; Picasso.get() needs the context this provider captures.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
