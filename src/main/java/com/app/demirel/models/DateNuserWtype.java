package com.app.demirel.models;

import com.app.demirel.api.requests.payload.InstagramUserSummary;

/**
 * One row of a dated list: type 0 is a date header, any other type a user seen on that date.
 */
public class DateNuserWtype {
    public long date;
    public InstagramUserSummary userSummaries;
    /**
     * 0 marks a date header row; the user field is read only for other types.
     */
    public int type;

    /**
     * The caller picks the type; nothing here checks that it matches the user field.
     */
    public DateNuserWtype(long date, InstagramUserSummary userSummaries, int type) {
        this.date = date;
        this.userSummaries = userSummaries;
        this.type = type;
    }

    public long getDate() {
        return date;
    }

    public InstagramUserSummary getUserSummaries() {
        return userSummaries;
    }

    public int getType() {
        return type;
    }
}
