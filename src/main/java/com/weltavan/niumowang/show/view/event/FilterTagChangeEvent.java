package com.weltavan.niumowang.show.view.event;

/**
 * Posted on the EventBus when a show list page drops filter tags from the shared show filter: one
 * tag (tagId), or all tags with the venues and price.
 */
public class FilterTagChangeEvent {
    /** Id of the dropped tag or venue; empty when everything was dropped. */
    public final String tagId;
    /** True when every tag was dropped. */
    public final boolean allTags;
    /** True when the venues and price were dropped too. */
    public final boolean venuesAndPrice;

    public FilterTagChangeEvent(String tagId, boolean allTags, boolean venuesAndPrice) {
        this.tagId = tagId;
        this.allTags = allTags;
        this.venuesAndPrice = venuesAndPrice;
    }
}
