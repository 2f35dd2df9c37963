/*
 * Holds a category's id and name, fixed once built, and a selected flag that is set only by the
 * constructor.
 */
package com.zalvetra.chat.app.model;

/**
 * A news category tab.
 */
public class ZixunflBean {
    private final int id;
    private final String name;
    private boolean selected;

    public ZixunflBean(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
