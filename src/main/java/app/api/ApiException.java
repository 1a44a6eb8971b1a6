package app.api;

import java.io.IOException;

/**
 * Thrown by InstagramClient.sendRequest when the Instagram API answers that the requested user or
 * item cannot be seen (HTTP 404): the account does not exist, is deactivated, or blocks the
 * logged-in account.
 */
public class ApiException extends IOException {

    /**
     * Only the message is kept; no status code or cause travels with the exception.
     */
    public ApiException(String message) {
        super(message);
    }
}
