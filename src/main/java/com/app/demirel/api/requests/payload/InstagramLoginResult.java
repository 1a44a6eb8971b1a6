package com.app.demirel.api.requests.payload;

/**
 * Reply to a login: the account that is now logged in.
 */
public class InstagramLoginResult extends InstagramResult {
    /**
     * Read only after status is "ok"; on a failed login it is absent.
     */
    public InstagramUser logged_in_user;

    public InstagramUser getLogged_in_user() {
        return logged_in_user;
    }
}
