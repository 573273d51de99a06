/*
 * Binds one user comment card: author icon, name and rating, a short text with an optional expand
 * toggle, a block for the show it reviews, a grid of attached images, and a like button. All data
 * comes from the ShowUserComment passed to bindData. Taps on the card, show block, images and like
 * button go out through UserCommentListener. Image tiles are rebuilt on each bind by extractImages
 * and layoutImages, which size square views from the screen width. Like state lives in the holder
 * fields praised and likeCount, which are loaded on bind and changed locally on tap before
 * refreshFavorite redraws the button.
 */
package com.weltavan.niumowang.home.presenter.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.LikeComment;
import com.weltavan.niumowang.user.helper.UserCommentLikeDataBaseHelper;
import com.weltavan.niumowang.app.entity.api.ShowCommentMediaEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.app.helper.MtlCommentFavoriteAnimHelper;
import com.weltavan.niumowang.app.ui.widget.ImageDraweeView;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryUserCommentViewHolder extends BaseViewHolder<ShowUserComment> {
    private TextView sourceView;
    ImageDraweeView iconView;
    TextView nameView;
    RatingBar ratingBar;
    ImageView preferFlagView;
    TextView descView;
    TextView extendDescView;
    TextView extendButton;
    ImageDraweeView showPosterView;
    TextView showNameView;
    TextView showVenueView;
    RatingBar showRatingBar;
    View showLayout;
    View favoriteLayout;
    TextView favoriteCountView;
    ImageView favoriteIconView;
    TextView noRateView;

    UserCommentListener listener;
    /**
     * Width in pixels available to the image grid, and the gap between tiles and between rows.
     */
    int imageWidth;
    int imageSpacing;
    FlexboxLayout imageLayout;
    MtlCommentFavoriteAnimHelper favoriteAnimHelper;

    /**
     * Holder's copy of the comment's like state. It is set from the comment on every bind and
     * changed in place when the like button is tapped, and this class does not write it back to
     * the comment.
     */
    private boolean praised;
    int likeCount;

    public DiscoveryUserCommentViewHolder(LayoutInflater inflater, ViewGroup parent, UserCommentListener listener) {
        super(inflater, parent, R.layout.discovery_item_user_comment);

        sourceView = itemView.findViewById(R.id.comment_source);
        iconView = itemView.findViewById(R.id.user_icon_sdv);
        nameView = itemView.findViewById(R.id.user_name_tv);
        ratingBar = itemView.findViewById(R.id.rb_rate);
        preferFlagView = itemView.findViewById(R.id.nice_comment_flag_iv);
        descView = itemView.findViewById(R.id.comment_desc_tv);
        extendDescView = itemView.findViewById(R.id.comment_desc_extand_tv);
        extendButton = itemView.findViewById(R.id.extand_btn);
        imageLayout = itemView.findViewById(R.id.image_layout);
        showPosterView = itemView.findViewById(R.id.show_sdv);
        showNameView = itemView.findViewById(R.id.show_name_tv);
        showRatingBar = itemView.findViewById(R.id.show_rb_rate);
        noRateView = itemView.findViewById(R.id.no_show_rate_tv);
        showVenueView = itemView.findViewById(R.id.show_venue_tv);
        showLayout = itemView.findViewById(R.id.show_layout);
        favoriteLayout = itemView.findViewById(R.id.favorite_layout);
        favoriteIconView = itemView.findViewById(R.id.comment_favorite_iv);
        favoriteCountView = itemView.findViewById(R.id.comment_favorite_tv);

        // Screen width minus 22dp on each side. Example: on a 1080px-wide screen where dipToPx
        // gives 66 for 22dp and 18 for 6dp, imageWidth is 1080 - 132 = 948 and imageSpacing is 18.
        imageWidth = MobileUtils.getScreenDisplayMetrics(inflater.getContext()).widthPixels - NMWUtils.dipToPx(inflater.getContext(), 22) * 2;
        imageSpacing = NMWUtils.dipToPx(inflater.getContext(), 6);
        this.listener = listener;

        favoriteAnimHelper = new MtlCommentFavoriteAnimHelper(favoriteIconView);
    }

    public interface UserCommentListener {
        void toViewComment(ShowUserComment comment);

        void viewImg(ArrayList<String> images, int position);

        void viewShow(ShowUserComment comment);
        void clickFavorite(ShowUserComment comment, boolean praised);
    }

    @Override
    protected void bindData(ShowUserComment comment) {
        if (StringUtils.isNotEmpty(comment.icon))
            iconView.setImageUrl(comment.icon);

        // The source label is shown only when channelSource equals "running". Null, empty or any
        // other value hides it.
        if (!TextUtils.isEmpty(comment.channelSource) && TextUtils.equals("running", comment.channelSource)) {
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        nameView.setText(comment.nickname);
        ratingBar.setRating(comment.rating);
        preferFlagView.setVisibility(comment.prefer ? View.VISIBLE : View.GONE);

        descView.setText(comment.abbriviation);
        String content = comment.getContent();
        // The full text starts hidden on every bind. The toggle is offered only when the full
        // content is longer than the abbreviation.
        extendDescView.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(content) && content.length() > comment.abbriviation.length()) {
            extendButton.setVisibility(View.VISIBLE);
            extendDescView.setText(content);
            extendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Uses the full text's current visibility as the toggle state. It swaps which
                    // of the two text views is shown and switches the button label to match.
                    if (extendDescView.isShown()) {
                        extendButton.setText("展开");
                        extendDescView.setVisibility(View.GONE);
                        descView.setVisibility(View.VISIBLE);
                    } else {
                        extendButton.setText("收起");
                        extendDescView.setVisibility(View.VISIBLE);
                        descView.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            extendButton.setVisibility(View.GONE);
        }

        showLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.viewShow(comment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (StringUtils.isNotEmpty(comment.showPoster))
            showPosterView.setImageUrl(comment.showPoster);
        showNameView.setText(comment.showName);
        showVenueView.setText(comment.venueName);
        // A show rating of zero or below counts as unrated, so the placeholder text is shown
        // instead of the bar.
        if (comment.getShowRating() > 0) {
            showRatingBar.setRating(comment.getShowRating());
            showRatingBar.setVisibility(View.VISIBLE);
            noRateView.setVisibility(View.GONE);
        } else {
            showRatingBar.setVisibility(View.GONE);
            noRateView.setVisibility(View.VISIBLE);
        }
        layoutImages(extractImages(comment));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.toViewComment(comment);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Like state is loaded from the comment before the first redraw of the like button.
        praised = comment.praised;
        likeCount = comment.likeCount;
        refreshFavorite();
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A signed-out user is sent to the login route, and the like state is left
                // untouched.
                if (!NMWAppManager.get().isHasLogined()) {
                    Router.build("user_login").go(itemView.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Flips the state and moves the count by one in the same direction. Example:
                // likeCount 5, not praised, becomes praised with 6. A second tap returns to not
                // praised with 5.
                praised = !praised;
                LikeComment likeComment = new LikeComment();
                likeComment.setCommentOID(comment.commentOID);
                likeComment.setUserOID(NMWAppManager.get().getLoginUserId());
                if (praised) {
                    likeCount += 1;
                    likeComment.setPraised(true);
                } else {
                    likeCount -= 1;
                    likeComment.setPraised(false);
                }
                likeComment.setLikeCount(likeCount);
                // Records the new state in the like database before the view refresh and before the
                // listener is told.
                new UserCommentLikeDataBaseHelper(v.getContext()).insertLikeCount(likeComment);

                // The button is redrawn from the new fields before the host is told the new
                // praised value.
                refreshFavorite();
                listener.clickFavorite(comment, praised);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Collects the content strings of media whose type code equals 1, in list order. A null media
     * list gives an empty result, which lays out no tiles.
     */
    private ArrayList<String> extractImages(ShowUserComment showUserComment) {
        ArrayList<String> images = new ArrayList<>();
        List<ShowCommentMediaEn> showCommentMedia = showUserComment.showCommentMedia;
        if (showCommentMedia != null) {
            for (ShowCommentMediaEn media : showCommentMedia) {
                if (media.type.code == 1) {
                    images.add(media.content);
                }
            }
        }
        return images;
    }

    // Arranges the images in rows of two, three or four, separated by spacer views.
    private void layoutImages(final ArrayList<String> images) {
        // Tile width depends on the count. 1 fills imageWidth; 2 and 4 use halves; 3, 6 and 9 use
        // thirds; 8 uses quarters. 5 and 7 put halves on top and thirds below. Counts of 0 or
        // above 9 match no case and leave the grid empty.
        int count = images.size();

        // Old tiles drop their drawing caches before removal, because the grid is rebuilt from
        // scratch on every bind.
        int imageCount = imageLayout.getChildCount();
        for (int i = 0; i < imageCount; i++) {
            imageLayout.getChildAt(i).destroyDrawingCache();
        }
        imageLayout.removeAllViews();

        int width;
        switch (count) {
            case 1:
                addImageView(images, 0, imageWidth);
                break;
            case 2:
            case 4:
                // With the sample numbers above, (948 - 18) / 2 = 465 pixels per tile, with
                // integer division dropping any remainder.
                width = (imageWidth - imageSpacing) / 2;
                for (int i = 0; i < count; i++) {
                    if (i == 2) {
                        addSpacerView();
                    }
                    addImageView(images, i, width);
                }
                break;
            case 3:
            case 6:
            case 9:
                // With the sample numbers, (948 - 2 * 18) / 3 = 304 pixels. A spacer goes before
                // tiles 3 and 6, so each row holds three.
                width = (imageWidth - 2 * imageSpacing) / 3;
                for (int i = 0; i < count; i++) {
                    if (i == 3 || i == 6) {
                        addSpacerView();
                    }
                    addImageView(images, i, width);
                }
                break;
            // Two half-width tiles, a spacer, then three third-width tiles for indexes 2 to 4.
            case 5:
                width = (imageWidth - imageSpacing) / 2;
                addImageView(images, 0, width);
                addImageView(images, 1, width);
                addSpacerView();

                width = (imageWidth - 2 * imageSpacing) / 3;
                for (int i = 2; i < count; i++) {
                    addImageView(images, i, width);
                }
                break;
            // Two rows of two half-width tiles, a spacer, then three third-width tiles for indexes
            // 4 to 6.
            case 7:
                width = (imageWidth - imageSpacing) / 2;
                for (int i = 0; i < 4; i++) {
                    if (i == 2) {
                        addSpacerView();
                    }
                    addImageView(images, i, width);
                }
                addSpacerView();

                width = (imageWidth - 2 * imageSpacing) / 3;
                for (int i = 4; i < count; i++) {
                    addImageView(images, i, width);
                }
                break;
            case 8:
                // With the sample numbers, (948 - 3 * 18) / 4 = 894 / 4 = 223 pixels after integer
                // division.
                width = (imageWidth - 3 * imageSpacing) / 4;
                for (int i = 0; i < count; i++) {
                    if (i == 4) {
                        addSpacerView();
                    }
                    addImageView(images, i, width);
                }
                break;
        }

        imageLayout.requestLayout();
    }

    /**
     * The spacer is a full imageWidth wide and imageSpacing high. When the flexbox wraps, it takes
     * a line of its own, ending the current row and adding the vertical gap.
     */
    private void addSpacerView() {
        View spacerView = new View(itemView.getContext());
        spacerView.setLayoutParams(new FlexboxLayout.LayoutParams(imageWidth, imageSpacing));
        imageLayout.addView(spacerView);
    }

    /**
     * Adds a square tile whose tap sends the whole image list along with this tile's index.
     */
    private void addImageView(final ArrayList<String> images, final int position, int width) {
        ImageDraweeView imageView = new ImageDraweeView(itemView.getContext());
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(width, width);
        imageView.setLayoutParams(layoutParams);
        imageView.setAspectRatio(1f);
        imageView.setImageUrl(images.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.viewImg(images, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageLayout.addView(imageView);
    }

    /**
     * Shows the count when it is above zero, and the fallback label otherwise. The highlight
     * colour needs both a positive count and praised. Praised runs the animation helper, including
     * on bind; otherwise the icon is reset to the mtl_app_comment_favorite00 drawable.
     */
    private void refreshFavorite() {
        Resources resources = itemView.getContext().getResources();
        favoriteCountView.setText(likeCount > 0 ? Integer.toString(likeCount) : "赞");
        favoriteCountView.setTextColor(resources.getColor(likeCount > 0 && praised ? R.color.AppMainColor : R.color.AppContentSecondaryColor));
        if (praised) {
            favoriteAnimHelper.startAnim();
        } else {
            favoriteIconView.setBackgroundResource(R.drawable.mtl_app_comment_favorite00);
        }
    }
}
