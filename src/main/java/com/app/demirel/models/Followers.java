package com.app.demirel.models;

import com.app.demirel.api.requests.payload.InstagramUserSummary;

import java.io.Serializable;
import java.util.Objects;

/**
 * User record read from a followers list; identity is meant to rest on pk.
 */
public class Followers implements Serializable {
    public String username, profile_pic_id,full_name, profile_pic_url;
    public  long pk;
    public boolean is_private,is_verified,is_favorite,has_anonymous_profile_picture;

    public String getFull_name() {
        return full_name;
    }
    /**
     * Only an InstagramUserSummary with the same pk counts as equal; another Followers never does,
     * except the same instance.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) return true;
        if (!(o instanceof InstagramUserSummary)) {
            return false;
        }

        InstagramUserSummary c = (InstagramUserSummary) o;

        return pk == (c.getPk());
    }
    /**
     * Mixes username with pk, unlike equals, which compares pk alone.
     */
    @Override
    public int hashCode() {

        return Objects.hash(username, pk);
    }
    public long getPk() {
        return pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getUsername() {
        return username;
    }

}
