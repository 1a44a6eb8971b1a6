package com.app.demirel.api.requests.payload;

/**
 * A user as listed in followers, following and likers. meFollowing, follower, date and blockType
 * are the app's own marks, kept with the summary when it is stored. Two summaries are the same user
 * when their pk is the same.
 */
public class InstagramUserSummary {
    public long pk;
    public String username;
    public String full_name;
    public String profile_pic_url;
    /**
     * The app's own marks default to false and 0 when a reply is parsed, because the API does not
     * send them.
     */
    public boolean meFollowing;
    public boolean follower;
    /**
     * The app's own value, set when the summary is stored.
     */
    public long date;
    public int blockType;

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

    public void setMeFollowing(boolean meFollowing) {
        this.meFollowing = meFollowing;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getBlockType() {
        return blockType;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InstagramUserSummary)) {
            return false;
        }
        // Only pk counts, so two copies of one user with different marks are equal, and a set
        // keeps just one of them.
        return pk == ((InstagramUserSummary) o).pk;
    }

    @Override
    public int hashCode() {
        // The same hash as Long.hashCode; for example, pk 4294967297 hashes to 0.
        return (int) (pk ^ (pk >>> 32));
    }
}
