package com.weltavan.niumowang.show.data.model;

/**
 * One promise of the show's service promise list: a title and its text.
 */
public class PromiseItem {
    private final String title;
    private final String content;

    public PromiseItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
