package com.app.demirel.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * User record read from a followers list; identity rests on pk.
 */
public class Followers implements Serializable {
    public String username, profile_pic_id,full_name, profile_pic_url;
    public  long pk;
    public boolean is_private,is_verified,is_favorite,has_anonymous_profile_picture;

    public String getFull_name() {
        return full_name;
    }
    /**
     * Another Followers with the same pk counts as equal.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) return true;
        if (!(o instanceof Followers)) {
            return false;
        }

        Followers c = (Followers) o;

        return pk == (c.getPk());
    }
    /**
     * Rests on pk alone, as equals does.
     */
    @Override
    public int hashCode() {

        return Objects.hash(pk);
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
