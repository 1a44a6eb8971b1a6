package com.app.demirel.models;

/**
 * One story to show: its index in the reel, its media url and the owner's name.
 */
public class Stories {
    /**
     * The story's position in its reel.
     */
    public int id;
    public String url;
    public String name;

    public Stories(int id, String url, String name) {
        this.id = id;
        this.url = url;
        this.name = name;
    }
}
