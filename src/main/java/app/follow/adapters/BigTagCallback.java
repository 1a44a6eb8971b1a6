/*
 * Forwards a big-layout tag row's result to the owning adapter's listener, always passing true and
 * dropping the received flag.
 */
package app.follow.adapters;

import app.follow.tasks.StringResultCallback;

public class BigTagCallback implements StringResultCallback {
    public final TagAdapter adapter;
    public  BigTagCallback(TagAdapter  adapter){
        this.adapter=adapter;
    }

    @Override
    public void onResult(boolean z, String text) {
        adapter.listener.onResult(true,text);
    }
}
