/*
 * Holds nested display data: a floor carries rooms and labels, each room carries items and
 * sub-items, and items carry their own labels and sub-items. The is* checks compare the floor's
 * and room's type strings with fixed constants to choose how a block is shown. Image getters pass
 * the stored URL through HttpUrlHelper.decodingUrl and then PosterImageHelper. Callers stamp each
 * item with its room and floor through the local* setters, and mergeBaseTrackInfo copies those
 * values, with the item's own fields, into a tracking JSONObject; floor and room have shorter
 * mergeTrackInfo variants.
 */
package com.weltavan.niumowang.app.entity.api;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;
import com.weltavan.niumowang.app.helper.PosterImageHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * Every nested bean type also implements Serializable, so the whole floor tree can be serialized
 * together.
 */
public class FloorBean implements Serializable {
    private String description;
    private int floor;
    private String iconUrl;
    private String id;
    private int index;
    private List<LabelBean> labels;
    private List<RoomBean> rooms;
    // 详情跳转
    private String navigateUrl;
    private String showMore;
    private String title;
    private String type;

    /**
     * Mutable position kept with the floor, starting at 0; in this class only its getter and
     * setter touch it.
     */
    private int curPosition = 0;

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public String getDescription() {
        return description;
    }

    public int getFloor() {
        return floor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    /**
     * Returns the first room, or null when rooms is null or empty, so callers must check for null.
     */
    public RoomBean getRoom() {
        if (ArrayUtils.isNotEmpty(rooms)) {
            return rooms.get(0);
        }
        return null;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public String getShowMore() {
        return showMore;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Type checks are exact, case-sensitive matches, and a null type matches nothing; the
     * constants differ in case, so "RANKING" is upper case while "one", "tab" and "venue" are
     * lower case.
     */
    public boolean isOneType() {
        return TextUtils.equals("one", type);
    }

    public boolean isRankingType() {
        return TextUtils.equals("RANKING", type);
    }

    public boolean isTabType() {
        return TextUtils.equals("tab", type);
    }

    public boolean isVenueType() {
        return TextUtils.equals("venue", type);
    }

    /**
     * Overwrites any same-named keys in the given object. RoomBean.mergeTrackInfo and
     * ItemBean.mergeBaseTrackInfo also write navigateUrl, so on a shared object the last call
     * decides that key. With org.json, a null value removes the key instead of storing null.
     */
    public void mergeTrackInfo(JSONObject json) throws Exception {
        json.put("floorTitle", title);
        json.put("floorIndex", index);
        json.put("navigateUrl", navigateUrl);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One block inside a floor, holding its items and sub-items plus a type string that picks its
     * layout.
     */
    public static class RoomBean implements Serializable {

        private String description;
        private String id;
        private String imgUrl;
        private int index;
        // room详情跳转
        private String navigateUrl;
        private List<ItemBean> items;
        private String localFloorTitle;
        private String showMore;
        private List<SubItemBean> subItems;
        private String title;
        private String type;


        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        /**
         * Decodes the stored URL, then asks for the NORMAL poster size as a Uri; getImgUrl below
         * does the same steps but returns a string.
         */
        public Uri getImgUri() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            // 返回 Uri
            return PosterImageHelper.getPosterUri(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        public String getImgUrl() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            // 返回 Url
            return PosterImageHelper.getPosterUrl(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        public int getIndex() {
            return index;
        }

        /**
         * Returns the first item, or null when items is null or empty.
         */
        public ItemBean getItem() {
            if (ArrayUtils.isEmpty(items)) {
                return null;
            }
            return items.get(0);
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public String getLocalFloorTitle() {
            return localFloorTitle;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getShowMore() {
            return showMore;
        }

        public List<SubItemBean> getSubItems() {
            return subItems;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Tries id first, then title, then an empty string, so it never returns null; for example,
         * an empty id with title "A" gives "A".
         */
        public String getUITestId() {
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            return "";
        }

        /**
         * Needs the exact type and more than four items, so at least five; a room of this type
         * with four items fails, while isOnePlusThree and isTour need only one item.
         */
        public boolean isOnePlusFive() {
            return TextUtils.equals("ONE_PLUS_FIVE", type) && ArrayUtils.isNotEmpty(items) && items.size() > 4;
        }

        public boolean isOnePlusThree() {
            return TextUtils.equals("ONE_PLUS_THREE", type) && ArrayUtils.isNotEmpty(items);
        }

        public boolean isRankingArtist() {
            return TextUtils.equals("RANKING_ARTIST", type);
        }

        public boolean isRankingShow() {
            return TextUtils.equals("RANKING_PROGRAM", type);
        }

        public boolean isScrollType() {
            return TextUtils.equals("scroll", type);
        }

        public boolean isTour() {
            // TOUR 巡回演出模块
            return TextUtils.equals("TOUR", type) && ArrayUtils.isNotEmpty(items);
        }

        /**
         * Uses the same "venue" constant as the floor-level isVenueType.
         */
        public boolean isVenueNType() {
            return TextUtils.equals("venue", type);
        }

        public void mergeTrackInfo(JSONObject json) throws Exception {
            json.put("roomTitle", title);
            json.put("roomIndex", index);
            json.put("navigateUrl", navigateUrl);
        }

        /**
         * Written only through this setter, so it stays null until a caller sets it.
         */
        public void setLocalFloorTitle(String localFloorTitle) {
            this.localFloorTitle = localFloorTitle;
        }

        /**
         * Replaces the loaded type, so afterwards isScrollType is true and every other type check
         * on this room is false.
         */
        public void setScrollType() {
            this.type = "scroll";
        }
    }

    /**
     * One displayable entry inside a room, with price, discount, color and tracking data.
     */
    public static class ItemBean implements Serializable {

        private String description;
        private String discount;
        private String id;
        private int index;
        // ItemBean 的跳转
        private String navigateUrl;
        private String roomNavigatorUrl;
        private String imgUrl;
        private List<LabelBean> labels;

        private String price;
        private List<SubItemBean> subItems;
        private String subTitle;
        private String textColor;
        private String title;
        private String showMoreImg;
        private boolean supportVip;

        /**
         * These local fields are written only by the setters below and read by their getters and
         * mergeBaseTrackInfo; until set they stay null or 0.
         */
        private String localRoomTitle;
        private int localRoomIndex;
        private String localFloorTitle;
        private int localFloorIndex;
        private int localImgRes;

        /**
         * Joins sub-item titles with "、" and stops after three; for example, titles A, B, C, D
         * give "A、B、C等", while exactly A, B, C give "A、B、C" with no suffix.
         */
        public String getArtistsText() {
            if (ArrayUtils.isEmpty(subItems)) {
                return "";
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < subItems.size(); i++) {
                    // This branch is reached at the fourth title, where it adds the suffix and
                    // leaves the loop.
                    if (i > 2) {
                        stringBuilder.append("等");
                        break;
                    }
                    if (i != 0) {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(subItems.get(i).title);
                }
                return stringBuilder.toString();
            }
        }

        public String getDescription() {
            return description;
        }

        /**
         * Keeps at most the first three characters; for example, "8.5折" becomes "8.5", "9折" stays
         * whole, and a null or empty discount gives "".
         */
        public String getDiscount() {
            String dis = "";
            if (!TextUtils.isEmpty(discount)) {
                int disLen = Math.min(discount.length(), 3);
                dis = discount.substring(0, disLen);
            }
            return dis;
        }

        public String getId() {
            return id;
        }

        public Uri getImgNormalUri() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            // 返回 Uri
            return PosterImageHelper.getPosterUri(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        public String getImgNormalUrl() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            // 返回 Url
            return PosterImageHelper.getPosterUrl(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        /**
         * Unlike getImgNormalUri, this calls the one-argument getPosterUri, so the size is left to
         * PosterImageHelper.
         */
        public Uri getImgUrl() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            return PosterImageHelper.getPosterUri(imgUrl);
        }

        public int getIndex() {
            return index;
        }

        public LabelBean getLabel() {
            if (ArrayUtils.isEmpty(labels)) {
                return null;
            }
            return labels.get(0);
        }

        public int getLocalFloorIndex() {
            return localFloorIndex;
        }

        public String getLocalFloorTitle() {
            return localFloorTitle;
        }

        public int getLocalImgRes() {
            return localImgRes;
        }

        public String getLocalRoomTitle() {
            return localRoomTitle;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        /**
         * Returns the raw stored URL without the decoding step the other image getters apply.
         */
        public String getOriginalImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getRoomNavigatorUrl() {
            return roomNavigatorUrl;
        }

        public String getShowMoreImg() {
            return showMoreImg;
        }

        public List<SubItemBean> getSubItems() {
            return subItems;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * Uses the fixed default when textColor is empty, and the same default when
         * Color.parseColor rejects the string with an exception.
         */
        public int getTextColor() {
            int color;
            try {
                String colorStr = TextUtils.isEmpty(textColor) ? "#323038" : textColor;
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
                color = Color.parseColor("#323038");
            }
            return color;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowDiscount() {
            return !TextUtils.isEmpty(discount);
        }

        /**
         * Hides null, empty and the exact string "0"; a value such as "0.00" still counts as
         * showable.
         */
        public boolean isShowPrice() {
            return !TextUtils.isEmpty(price) && !TextUtils.equals(price, "0");
        }

        public boolean isSupportVip() {
            return supportVip;
        }

        /**
         * Needs the local room and floor setters to have run first, or their keys get null or 0;
         * it writes navigateUrl, the same key the floor and room merges write.
         */
        public void mergeBaseTrackInfo(JSONObject json) throws Exception {
            json.put("itemId", id);
            json.put("itemTitle", title);
            json.put("itemDescription", description);
            json.put("itemIndex", index);
            json.put("navigateUrl", navigateUrl);
            json.put("roomTitle", localRoomTitle);
            json.put("roomIndex", localRoomIndex);
            json.put("floorTitle", localFloorTitle);
            json.put("floorIndex", localFloorIndex);
        }

        public void setLocalFloorIndex(int localFloorIndex) {
            this.localFloorIndex = localFloorIndex;
        }

        public void setLocalFloorTitle(String localFloorTitle) {
            this.localFloorTitle = localFloorTitle;
        }

        public void setLocalImgRes(int localImgRes) {
            this.localImgRes = localImgRes;
        }

        public void setLocalRoomIndex(int localRoomIndex) {
            this.localRoomIndex = localRoomIndex;
        }

        /**
         * Writes the field that getRoomNavigatorUrl reads, despite the different name.
         */
        public void setLocalRoomNavigatorUrl(String roomNavigatorUrl) {
            this.roomNavigatorUrl = roomNavigatorUrl;
        }

        public void setLocalRoomTitle(String localRoomTitle) {
            this.localRoomTitle = localRoomTitle;
        }
    }

    /**
     * Inherits every SubItemBean field and adds a text color and an int type; its int getType is
     * unrelated to the string types used elsewhere.
     */
    public static class LabelBean extends SubItemBean implements Serializable {

        private String textColor;
        private int type;

        /**
         * An empty or unparsable color falls back to the default in FloorBean.parseColor.
         */
        public int getTextColor() {
            return FloorBean.parseColor(textColor);
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Small child entry with status flags, used directly and as the base of LabelBean.
     */
    public static class SubItemBean implements Serializable {
        private String bgColor;
        private String description;
        private String id;
        private String imgUrl;
        private List<String> imgUrls;
        private int index;
        private boolean isDefault;
        private boolean isLocalSelect;
        private String navigateUrl;
        private String status;
        private String subTitle;
        private String title;

        /**
         * An empty or unparsable bgColor falls back to the default in parseColor.
         */
        public int getBgColor() {
            return parseColor(bgColor);
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public Uri getImgUri() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            // 返回 Uri
            return PosterImageHelper.getPosterUri(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        public String getImgUrl() {
            String imgUrl = HttpUrlHelper.decodingUrl(this.imgUrl);
            return PosterImageHelper.getPosterUrl(imgUrl, PosterImageHelper.POSTER.NORMAL);
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public int getIndex() {
            return index;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only the status "Completed" counts as finished, so null or any other status, not just
         * "Onsale", is available.
         */
        public boolean isAvailable() {
            return !isFinished();
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isFinished() {
            return TextUtils.equals(status, "Completed");
        }

        public boolean isLocalSelect() {
            return isLocalSelect;
        }

        public boolean isOnSale() {
            return TextUtils.equals(status, "Onsale");
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLocalSelect(boolean localSelect) {
            isLocalSelect = localSelect;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Replaces an empty string with the default before parsing, and returns the same default if
     * Color.parseColor throws on a bad string, so callers always get a color.
     */
    public static int parseColor(String color) {
        if (StringUtils.isEmpty(color)) {
            color = "#22000000";
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Log.e("", "", e);
            return Color.parseColor("#22000000");
        }
    }

}
