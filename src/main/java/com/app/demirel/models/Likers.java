/*
 * Records one user who liked something, with a like count that starts at one and grows through
 * plusLike, plus a hidden flag that can change after construction.
 */
package com.app.demirel.models;

import java.io.Serializable;
import java.util.Comparator;

public class Likers implements Serializable, Comparator{

    public String username, profile_pic_url,fullName;
    public long pk;
    public boolean isHidden;
    /**
     * Both constructors set this to 1, so a new record already counts the first like and each
     * later like needs one plusLike call.
     */
    public int likeCount;



    public Likers(long pk, String username, String profile_pic_url,String fullName) {
        this.pk = pk;
        this.username = username;
        this.profile_pic_url = profile_pic_url;
        likeCount = 1;
        this.fullName = fullName;
    }
    /**
     * Same as the four-argument form but also sets isHidden, which otherwise starts false.
     */
    public Likers(long pk, String username, String profile_pic_url,String fullName,boolean isHidden) {
        this.pk = pk;
        this.username = username;
        this.profile_pic_url = profile_pic_url;
        likeCount = 1;
        this.fullName = fullName;
        this.isHidden = isHidden;
    }

    public String getFullName() {
        return fullName;
    }

    public int getLikeCount() {
        return likeCount;
    }
    /**
     * Called once per extra like from the same user, e.g. three likes in all take one construction
     * and two calls, giving 3.
     */
    public void plusLike(){
        likeCount++;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getUsername() {
        return username;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }

}
