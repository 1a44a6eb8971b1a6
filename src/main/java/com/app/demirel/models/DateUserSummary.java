/*
 * Pairs a date with a list of user summaries, and both can be replaced through setters.
 */
package com.app.demirel.models;

import com.app.demirel.api.requests.payload.InstagramUserSummary;

import java.util.ArrayList;
import java.util.Date;

public class DateUserSummary {

    public Date date;
    public ArrayList<InstagramUserSummary> instagramUserSummaries;

    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes to it show
     * through getInstagramUserSummaries.
     */
    public DateUserSummary(Date date, ArrayList<InstagramUserSummary> instagramUserSummaries) {
        this.date = date;
        this.instagramUserSummaries = instagramUserSummaries;
    }

    public Date getDate() {
        return date;
    }

    public ArrayList<InstagramUserSummary> getInstagramUserSummaries() {
        return instagramUserSummaries;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setInstagramUserSummaries(ArrayList<InstagramUserSummary> instagramUserSummaries) {
        this.instagramUserSummaries = instagramUserSummaries;
    }
}
