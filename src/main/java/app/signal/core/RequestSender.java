/*
 * Contract for sending one network request and returning its response.
 */
package app.signal.core;

public interface RequestSender {
    NetworkResponse sendRequest(NetworkRequest<?> request);
}
