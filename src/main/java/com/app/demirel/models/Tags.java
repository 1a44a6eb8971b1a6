package com.app.demirel.models;

/**
 * A hashtag category from the backend: the name shown on its chip, the keyword a tap searches, and
 * the row (1, 2 or 3) of the hashtag screen it belongs to.
 */
public class Tags {
    public String name;
    public String search_key;
    /**
     * Only 1, 2 or 3 place the tag in a row of the hashtag screen.
     */
    public int type;

    public String getName() {
        return name;
    }

    public String getSearch_key() {
        return search_key;
    }

    public int getType() {
        return type;
    }
}
