package com.weltavan.niumowang.show.tabshow.filter;

import android.text.TextUtils;

import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.internal.ShowGlobalFilterEn;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterSimpleInfoEn;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;

import java.util.ArrayList;
import java.util.List;

/**
 * The show home's filter selection (tags, venues, price), shared by the home and all its category
 * pages. It is kept in ShowHelper.showGlobalFilterEn, where each page's ShowFilterParam reads it
 * when it refreshes.
 */
public class FilterSelectionCache {
    /** Id of the venue row "仅看{city}" of the venue filter: the current city only. */
    private static final String ALL_VENUE_ID = "all";

    private static final FilterSelectionCache INSTANCE = new FilterSelectionCache();

    /** Tags picked from a show card, put in front of a page's own quick tags. */
    private final List<ShowFilterType> insertedFastTags = new ArrayList<>();
    private String priceDesc;

    public static FilterSelectionCache getInstance() {
        return INSTANCE;
    }

    private FilterSelectionCache() {
    }

    private ShowGlobalFilterEn global() {
        return ShowHelper.showGlobalFilterEn;
    }

    private List<ShowFilterType> tags() {
        if (global().tags == null) {
            global().tags = new ArrayList<>();
        }
        return global().tags;
    }

    private List<FilterVenueEn> venues() {
        if (global().venues == null) {
            global().venues = new ArrayList<>();
        }
        return global().venues;
    }

    private boolean isTagSelected(String tagId) {
        for (ShowFilterType tag : tags()) {
            if (TextUtils.equals(tag.getTagId(), tagId)) {
                return true;
            }
        }
        return false;
    }

    /*********** tags ***********/

    public int getSelectTagSize() {
        return tags().size();
    }

    public void addSelectTag(ShowFilterType tag) {
        if (tag == null) {
            return;
        }
        tag.setSelect(true);
        if (!isTagSelected(tag.getTagId())) {
            tags().add(tag);
        }
    }

    /** Selects a tag picked on a show card and shows it first in the quick tag row. */
    public void addSelectTagAndInsertToFast(ShowFilterType tag) {
        if (tag == null) {
            return;
        }
        tag.setSelectFromCard(true);
        addSelectTag(tag);
        for (ShowFilterType inserted : insertedFastTags) {
            if (TextUtils.equals(inserted.getTagId(), tag.getTagId())) {
                return;
            }
        }
        insertedFastTags.add(0, tag);
    }

    public void addAllSelectTags(List<ShowFilterType> selectTags) {
        if (selectTags == null) {
            return;
        }
        for (ShowFilterType tag : selectTags) {
            addSelectTag(tag);
        }
    }

    /** Unselects the tag with this id; returns it, or null when it was not selected. */
    public ShowFilterType removeSelectTagById(String tagId) {
        List<ShowFilterType> tags = tags();
        for (int i = 0; i < tags.size(); i++) {
            ShowFilterType tag = tags.get(i);
            if (TextUtils.equals(tag.getTagId(), tagId)) {
                tags.remove(i);
                tag.setSelect(false);
                return tag;
            }
        }
        return null;
    }

    public void cleanSelectTags() {
        for (ShowFilterType tag : tags()) {
            tag.setSelect(false);
        }
        tags().clear();
        insertedFastTags.clear();
    }

    public List<String> getSelectTagIds() {
        List<String> ids = new ArrayList<>();
        for (ShowFilterType tag : tags()) {
            ids.add(tag.getTagId());
        }
        return ids;
    }

    public List<String> getSelectTagIdNames() {
        List<String> names = new ArrayList<>();
        for (ShowFilterType tag : tags()) {
            names.add(tag.getTagName());
        }
        return names;
    }

    /** Marks each item selected or not, by the selection held here. */
    public void syncSelectState(List<ShowFilterType> items) {
        if (items == null) {
            return;
        }
        for (ShowFilterType item : items) {
            item.setSelect(isTagSelected(item.getTagId()));
        }
    }

    /**
     * The quick tag row of a page: card-picked tags that the page does not have, then the page's
     * own tags, each marked by the current selection.
     */
    public List<ShowFilterType> getNowFastTagList(List<ShowFilterType> sourceFastTags) {
        List<ShowFilterType> result = new ArrayList<>();
        for (ShowFilterType inserted : insertedFastTags) {
            boolean inSource = false;
            if (sourceFastTags != null) {
                for (ShowFilterType source : sourceFastTags) {
                    if (TextUtils.equals(source.getTagId(), inserted.getTagId())) {
                        inSource = true;
                        break;
                    }
                }
            }
            if (!inSource) {
                result.add(inserted);
            }
        }
        if (sourceFastTags != null) {
            result.addAll(sourceFastTags);
        }
        syncSelectState(result);
        return result;
    }

    /*********** venues ***********/

    public void updateVenues(List<FilterVenueEn> selectVenues) {
        venues().clear();
        if (selectVenues != null) {
            venues().addAll(selectVenues);
        }
    }

    public void cleanSelectVenues() {
        venues().clear();
    }

    /** Removes the venue the summary tag stands for; returns it, or null when none matches. */
    public FilterVenueEn removeVenue(FilterTagEn item) {
        if (item == null) {
            return null;
        }
        List<FilterVenueEn> venues = venues();
        for (int i = 0; i < venues.size(); i++) {
            if (TextUtils.equals(venues.get(i).getVenueId(), item.getId())) {
                return venues.remove(i);
            }
        }
        return null;
    }

    /** True when the "current city only" row is the venue choice. */
    public boolean venueOnlyCurrentCity() {
        for (FilterVenueEn venue : venues()) {
            if (ALL_VENUE_ID.equals(venue.getVenueId())) {
                return true;
            }
        }
        return false;
    }

    public List<String> venueIdList() {
        List<String> ids = new ArrayList<>();
        for (FilterVenueEn venue : venues()) {
            if (!ALL_VENUE_ID.equals(venue.getVenueId())) {
                ids.add(venue.getVenueId());
            }
        }
        return ids;
    }

    /*********** price ***********/

    public void updatePrice(String minPrice, String maxPrice, String priceDesc) {
        global().minPrice = TextUtils.isEmpty(minPrice) ? null : minPrice;
        global().maxPrice = TextUtils.isEmpty(maxPrice) ? null : maxPrice;
        this.priceDesc = global().minPrice == null && global().maxPrice == null ? null : priceDesc;
    }

    public void cleanSelectPrices() {
        updatePrice(null, null, null);
    }

    public String getMinPrice() {
        return global().minPrice;
    }

    public String getMaxPrice() {
        return global().maxPrice;
    }

    /*********** summary ***********/

    /**
     * The chosen tags, venues and price as one list, for the summary row above a filtered list.
     */
    public FilterSimpleInfoEn getFilterAllTagEn() {
        List<FilterTagEn> infoList = new ArrayList<>();
        for (ShowFilterType tag : tags()) {
            infoList.add(FilterTagEn.Companion.newByFilterType(tag));
        }
        for (FilterVenueEn venue : venues()) {
            infoList.add(new FilterTagEn(venue.getVenueName(), venue.getVenueId(), null));
        }
        if (priceDesc != null) {
            infoList.add(FilterTagEn.Companion.newByFilterPrice(priceDesc));
        }
        FilterSimpleInfoEn infoEn = new FilterSimpleInfoEn();
        infoEn.setInfoList(infoList);
        return infoEn;
    }
}
