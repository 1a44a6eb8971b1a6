package com.app.demirel.api.requests;

import java.util.Collections;
import java.util.Map;

/**
 * One call to the Instagram API: its HTTP method, its path below the API base URL, optional query
 * parameters and form payload, and the class the JSON reply is read into.
 */
public abstract class InstagramRequest<T> {

    /**
     * Only "POST" is treated specially; any other value is sent as GET.
     */
    public abstract String getMethod();

    public abstract String getPath();

    /**
     * The JSON reply is read into this class for 200 and 400 replies.
     */
    public abstract Class<T> getResultClass();

    public Map<String, String> getQueryParameters() {
        // Empty by default, so subclasses without paging add no query string.
        return Collections.emptyMap();
    }

    /**
     * Form fields sent with a POST; null sends an empty form.
     */
    public Map<String, String> getPayload() {
        return null;
    }
}
