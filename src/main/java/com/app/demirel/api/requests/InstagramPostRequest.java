package com.app.demirel.api.requests;

/**
 * A request sent with POST and a form payload.
 */
public abstract class InstagramPostRequest<T> extends InstagramRequest<T> {

    @Override
    public String getMethod() {
        // InstagramClient attaches a form body only when the method is exactly "POST".
        return "POST";
    }
}
