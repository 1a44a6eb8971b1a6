/*
 * A POST request that sends the username and password as form fields to the login path and reads
 * back the account that is now logged in.
 */
package com.app.demirel.api.requests;

import com.app.demirel.api.requests.payload.InstagramLoginResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with username and password; the reply sets the session cookie.
 */
public class InstagramLoginRequest extends InstagramPostRequest<InstagramLoginResult> {
    public final String username;
    public final String password;

    public InstagramLoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public String getPath() {
        return "accounts/login/";
    }

    @Override
    public Map<String, String> getPayload() {
        // A new map is built on each call, so a caller that changes one payload does not touch
        // later ones.
        Map<String, String> payload = new HashMap<>();
        payload.put("username", username);
        // No check is made here; empty strings go into the form as they are.
        payload.put("password", password);
        return payload;
    }

    @Override
    public Class<InstagramLoginResult> getResultClass() {
        return InstagramLoginResult.class;
    }
}
