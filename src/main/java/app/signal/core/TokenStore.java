/*
 * Token contract with a shared LocalTokenStore default; fetchToken may throw TokenException.
 */
package app.signal.core;

public interface TokenStore {
    TokenStore DEFAULT = new LocalTokenStore();

    Token getToken();

    Token fetchToken(String key, boolean forceRefresh) throws TokenException;
}
