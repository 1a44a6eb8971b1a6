/*
 * Forwards a small-layout tag row's result to the owning adapter's listener, always passing true
 * and dropping the received flag.
 */
package app.follow.adapters;

import app.follow.tasks.StringResultCallback;

public class TagCallback implements StringResultCallback {
    public final TagAdapter adapter;
    public  TagCallback(TagAdapter  adapter){
        this.adapter=adapter;
    }

    @Override
    public void onResult(boolean z, String text) {
        adapter.listener.onResult(true,text);
    }
}
