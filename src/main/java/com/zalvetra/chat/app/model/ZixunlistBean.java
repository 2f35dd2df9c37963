/*
 * Holds one news list entry that is fixed once built: its type, id, title, video URL, text,
 * creation time, image URLs, and the raw JSON kept in extra.
 */
package com.zalvetra.chat.app.model;

import java.util.List;

/**
 * A news item of the list: 1 an article, 2 a video; extra keeps the item's JSON for its screen.
 */
public class ZixunlistBean {
    private final int type;
    private final String id;
    private final String name;
    private final String videoUrl;
    private final String content;
    private final long createTime;
    private final List<String> imagesUrl;
    private final String extra;

    public ZixunlistBean(int type, String id, String name, String videoUrl, String content, long createTime, List<String> imagesUrl, String extra) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.videoUrl = videoUrl;
        this.content = content;
        this.createTime = createTime;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // through getImagesUrl.
        this.imagesUrl = imagesUrl;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public String getExtra() {
        return extra;
    }
}
