/*
 * Holds the fields of a response in public fields that callers read through plain getters; nothing
 * here sets or checks them.
 */
package com.app.demirel.models;

import java.util.ArrayList;

public class BaseResponse {
    public String message;
    /**
     * Boxed Boolean, so it is null when never assigned, and unboxing it then throws.
     */
    public Boolean success;
    public String result;
    public ArrayList<Tags> tags;
    public int days;
    public Settings settings;


    public int getDays() {
        return days;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public Settings getSettings() {
        return settings;
    }

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Tags> getTags() {
        return tags;
    }
}
