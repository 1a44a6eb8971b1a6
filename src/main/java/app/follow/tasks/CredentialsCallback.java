/*
 * Callback interface that hands a Credentials object to a listener.
 */
package app.follow.tasks;

public interface CredentialsCallback {
    void onCredentials(Credentials credentials);
}
