/*
 * Holds a title and body text, both set at construction.
 */
package com.app.demirel.models;

public class Notifications {

    public String title,body;

    public Notifications(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
