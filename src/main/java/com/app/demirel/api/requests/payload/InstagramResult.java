package com.app.demirel.api.requests.payload;

/**
 * Fields every Instagram API reply carries: status is "ok" or "fail", message explains a failure.
 */
public class InstagramResult {
    /**
     * 400 replies are also read into result classes, so callers must check this field.
     */
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
