package com.app.demirel.api.requests;

/**
 * A request sent with GET.
 */
public abstract class InstagramGetRequest<T> extends InstagramRequest<T> {

    @Override
    public String getMethod() {
        // InstagramClient sends every method other than "POST" without a body.
        return "GET";
    }
}
