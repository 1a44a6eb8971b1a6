package com.app.demirel.api.requests;

import com.app.demirel.App;
import com.app.demirel.api.requests.payload.InstagramLoginResult;
import com.app.demirel.api.requests.payload.InstagramResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import app.api.ApiException;
import app.network.PrefKeys;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's Instagram API client for one account. The API base URL is the INSTAGRAM_URL setting,
 * read when the client is created. login() starts a session whose cookie every later request sends.
 * A reply is read into the request's result class when it is 200, or 400 (status "fail"); 404 means
 * the user or item cannot be seen and throws ApiException; any other reply throws IOException.
 */
public class InstagramClient {
    /**
     * Only this cookie is captured from replies and sent back; all other cookies are ignored.
     */
    private static final String SESSION_COOKIE = "sessionid";

    private final String username;
    private final String password;
    private final String baseUrl;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Null until a reply sets the session cookie; no Cookie header is sent while it is null.
     */
    private String sessionId;
    /**
     * Stays 0 until login() succeeds.
     */
    private long userId;

    public InstagramClient(String username, String password) {
        this.username = username;
        this.password = password;
        // Read once here, so a later change to the setting affects only clients created after it.
        this.baseUrl = App.prefs.getString(PrefKeys.INSTAGRAM_URL, null);
    }

    /**
     * Logs in; a wrong password or unknown username throws IOException with the server's message.
     */
    public void login() throws IOException {
        InstagramLoginResult result = sendRequest(new InstagramLoginRequest(username, password));
        // A 400 reply is parsed rather than thrown, so a failed login arrives here with status
        // "fail".
        if (!"ok".equals(result.getStatus())) {
            throw new IOException(result.getMessage());
        }
        userId = result.getLogged_in_user().getPk();
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Blocking network call; it must run off the main thread.
     */
    public <T> T sendRequest(InstagramRequest<T> request) throws IOException {
        // For example, a base ending in "/v1/" and the path "media/5/likers/" give
        // ".../v1/media/5/likers/".
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder().addPathSegments(request.getPath());
        for (Map.Entry<String, String> parameter : request.getQueryParameters().entrySet()) {
            url.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        // Any method other than "POST" goes out as a GET without a body.
        if ("POST".equals(request.getMethod())) {
            FormBody.Builder form = new FormBody.Builder();
            if (request.getPayload() != null) {
                for (Map.Entry<String, String> field : request.getPayload().entrySet()) {
                    form.add(field.getKey(), field.getValue());
                }
            }
            // A POST always carries a form, which is empty when the payload is null.
            builder.post(form.build());
        }
        if (sessionId != null) {
            builder.header("Cookie", SESSION_COOKIE + "=" + sessionId);
        }
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            // Any reply may renew the session; when a reply sets the cookie more than once, the
            // last value wins.
            for (String cookie : response.headers("Set-Cookie")) {
                if (cookie.startsWith(SESSION_COOKIE + "=")) {
                    int end = cookie.indexOf(';');
                    // For example, "sessionid=abc; Path=/" keeps "abc", and a cookie without ';'
                    // keeps everything after '='.
                    sessionId = cookie.substring(SESSION_COOKIE.length() + 1, end < 0 ? cookie.length() : end);
                }
            }
            // The body is read while the response is still open; try-with-resources closes it
            // afterwards.
            String body = response.body().string();
            try {
                if (response.code() == 200 || response.code() == 400) {
                    return gson.fromJson(body, request.getResultClass());
                }
                InstagramResult error = gson.fromJson(body, InstagramResult.class);
                // If the body has no message, the status code is used instead, for example "HTTP
                // 500".
                String message = error != null && error.getMessage() != null ? error.getMessage() : "HTTP " + response.code();
                if (response.code() == 404) {
                    throw new ApiException(message);
                }
                throw new IOException(message);
            } catch (JsonParseException e) {
                throw new IOException("Unreadable reply (HTTP " + response.code() + ")", e);
            }
        }
    }
}
