/*
 * Callback that receives a success flag along with a string result.
 */
package app.follow.tasks;

public interface StringResultCallback {
    void onResult(boolean success, String data);
}
