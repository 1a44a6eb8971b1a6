/*
 * Holds configuration values as public fields, several strings and one integer status, read
 * through getters; there are no setters.
 */
package com.app.demirel.models;

public class Settings {

    public String instagram_url;
    public String new_url;
    public String mail_adress;
    public String privacy_policy;
    public String using_rules;
    /**
     * Stays 0 when never assigned.
     */
    public int  app_status;


    public int getApp_status() {
        return app_status;
    }

    public String getInstagram_url() {
        return instagram_url;
    }

    public String getMail_adress() {
        return mail_adress;
    }

    public String getNew_url() {
        return new_url;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getUsing_rules() {
        return using_rules;
    }
}
