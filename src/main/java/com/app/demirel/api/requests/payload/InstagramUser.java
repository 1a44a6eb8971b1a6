/*
 * Holds one profile read from a reply, with public fields and getters that return them unchanged.
 */
package com.app.demirel.api.requests.payload;

/**
 * A full user profile. block_type is 8005 when the account is deactivated, otherwise 0.
 */
public class InstagramUser {
    public long pk;
    public String username;
    public String full_name;
    public String profile_pic_url;
    /**
     * Unlike profile_pic_url, this is a candidate object, so its address is read through getUrl().
     */
    public InstagramCandidate hd_profile_pic_url_info;
    public int media_count;
    public int block_type;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public InstagramCandidate getHd_profile_pic_url_info() {
        return hd_profile_pic_url_info;
    }

    public int getMedia_count() {
        return media_count;
    }

    /**
     * This getter is not named after its field block_type; 0 means an active account.
     */
    public int getBlockType() {
        return block_type;
    }
}
