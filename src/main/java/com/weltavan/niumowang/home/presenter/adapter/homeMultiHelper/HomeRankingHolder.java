/*
 * Renders one home-page ranking floor: a tab row with one tab per room, a background image, an
 * optional "more" button, and a list of ranked shows or artists. bindViewHolder draws the room at
 * the floor's stored current position, and a tab tap writes the new index back into the FloorBean.
 * Because the index lives on the bean, the selected tab survives rebinding, and the "more" button
 * reads it at click time. Switching tabs cross-fades two stacked background views, then rebinds
 * the room content and the button. Show rankings also fill a poster stack with the top three
 * items.
 */
package com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.route.NavigateRouterUtil;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.widgets.StackView;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.home.widgets.PolyFrescoImageView;
import com.weltavan.niumowang.home.widgets.PolyImageView;

import java.util.List;

/**
 * 首页，排行榜item
 *
 */

public class HomeRankingHolder extends HomeMainViewHolder<FloorBean> {
    private final LayoutInflater inflater;
    @DrawableRes
    private final int[] rankIcons = {R.drawable.home_ranking_ic_no1, R.drawable.home_ranking_ic_no2, R.drawable.home_ranking_ic_no3};
    /**
     * Top padding for showRecycler in show rankings (30dp, converted to pixels once here);
     * artistPaddingPx is the 18dp value used for artist rankings.
     */
    private final int showPaddingPx;
    private final int artistPaddingPx;
    private final StackView posterStack;
    /**
     * curBgView shows the selected room's background; nextBgView sits as a second layer that is
     * only visible (alpha above 0) during a tab-switch cross-fade.
     */
    private SimpleDraweeView curBgView, nextBgView;
    private SmartTabLayout tabLayout;
    private RecyclerView showRecycler;
    private LinearLayout contentLayout;
    private TextView lookMoreView;
    private TabClickListener tabClickListener;

    public HomeRankingHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.home_recycle_ranking_item);
        this.inflater = inflater;
        tabLayout = (SmartTabLayout) itemView.findViewById(R.id.smartTabSTL);
        lookMoreView = (TextView) itemView.findViewById(R.id.lookMoreTv);
        curBgView = (SimpleDraweeView) itemView.findViewById(R.id.curBgIv);
        nextBgView = (SimpleDraweeView) itemView.findViewById(R.id.nextBgIv);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.showContentLL);
        showRecycler = (RecyclerView) itemView.findViewById(R.id.showRv);
        posterStack = (StackView) itemView.findViewById(R.id.posterContainer);
        showPaddingPx = NMWUtils.dipToPx(NMWAppHelper.getContext(), 30);
        artistPaddingPx = NMWUtils.dipToPx(NMWAppHelper.getContext(), 18);

        // Focus point (0.5, 0) keeps the horizontal centre and top edge when Fresco crops, and
        // both layers get the same point so they line up while fading.
        PointF mActualImageFocusPoint = new PointF(0.5f, 0);
        curBgView.getHierarchy().setActualImageFocusPoint(mActualImageFocusPoint);
        nextBgView.getHierarchy().setActualImageFocusPoint(mActualImageFocusPoint);
    }

    /**
     * Null hides the content with INVISIBLE, which keeps its space. Show rankings get the poster
     * stack plus the list; artist rankings hide the stack and clear its adapter. Each call
     * installs a fresh layout manager and a fresh list adapter.
     */
    private void bindRoom(FloorBean.RoomBean room) {
        if (room == null) {
            contentLayout.setVisibility(View.INVISIBLE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        showRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        if (room.isRankingShow()) {
            posterStack.setVisibility(View.VISIBLE);
            // Only the top padding changes; left, right and bottom keep their current values.
            showRecycler.setPadding(showRecycler.getPaddingLeft(), showPaddingPx, showRecycler.getPaddingRight(), showRecycler.getPaddingBottom());
            PosterStackAdapter adapter = new PosterStackAdapter(itemView.getContext(), room.getItems());
            posterStack.setAdapter(adapter);
            showRecycler.setAdapter(new HomeRankShowAdapter(inflater, room.getItems()));
        } else if (room.isRankingArtist()) {
            showRecycler.setPadding(showRecycler.getPaddingLeft(), artistPaddingPx, showRecycler.getPaddingRight(), showRecycler.getPaddingBottom());
            posterStack.setVisibility(View.GONE);
            posterStack.setAdapter(null);
            showRecycler.setAdapter(new HomeRankArtistAdapter(inflater, room.getItems()));
        }
    }

    /**
     * An empty or null text hides the button, but the click listener is attached in both cases.
     * The room is looked up at click time from the floor's current position, so after a tab switch
     * the click opens the newly selected room. If rooms is null or the index is out of range, the
     * exception is swallowed, room stays null and the click does nothing.
     */
    private void bindMoreButton(final FloorBean floor, String moreText) {
        if (!TextUtils.isEmpty(moreText)) {
            lookMoreView.setText(moreText);
            lookMoreView.setContentDescription(MTLApplication.getInstance().getString(R.string.more_btn_rank));
            lookMoreView.setVisibility(View.VISIBLE);
        } else {
            lookMoreView.setVisibility(View.GONE);
        }

        lookMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloorBean.RoomBean room = null;
                try {
                    int curPosition = floor.getCurPosition();
                    room = floor.getRooms().get(curPosition);
                } catch (Exception ignored) {
                }
                if (room != null) {
                    HomeTrackHelper.registerHomeShowEntranceProperties(itemView.getContext(), room.getLocalFloorTitle(), room.getTitle());
                    HomeTrackHelper.trackHomeRoomClick(itemView.getContext(), room);
                    NavigateRouterUtil.toActivity(itemView.getContext(), room.getNavigateUrl());
                }
            }
        });
    }

    /**
     * The tab adapter reads titles and labels live from floor.getRooms(). The tab count is 0 when
     * floor is null or has no rooms. The initial selection comes from the position stored on the
     * bean.
     */
    private void bindTabs(final FloorBean floor) {
        SmartTabAdapter adapter = new SmartTabAdapter() {
            @Override
            public int getCount() {
                return (floor != null && ArrayUtils.isNotEmpty(floor.getRooms())) ? floor.getRooms().size() : 0;
            }

            @Override
            public boolean isSelectAbleTab(int tabIndex) {
                return true;
            }

            @Override
            public String getTabTitle(int tabIndex) {
                return floor.getRooms().get(tabIndex).getTitle();
            }

            @Override
            public CharSequence getTabContentDescription(int tabIndex) {
                return String.format(MTLApplication.getInstance().getString(R.string.room_title_label), floor.getRooms().get(tabIndex).getUITestId());
            }
        };
        adapter.setCurrTabIndex(floor.getCurPosition());
        tabLayout.setTabAdapter(adapter);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Tapping the already selected tab returns early, with no fade or rebind. The
                // position is stored before rebinding so that the "more" button's click-time
                // lookup sees the new room.
                if (floor.getCurPosition() == position) return;
                floor.setCurPosition(position);
                setViewAlphaAnim(floor, position);
                bindRoom(floor.getRooms().get(position));
                bindMoreButton(floor, floor.getRooms().get(position).getShowMore());
            }
        });
    }

    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Cross-fade over 250 ms. nextBgView is loaded with the target room's image and goes from
     * alpha 0 to 1 while curBgView goes from 1 to 0, both played together. At the end, curBgView
     * takes the new image at alpha 1 and nextBgView drops back to 0. The result is that curBgView
     * again holds the visible image and nextBgView is ready for the next switch.
     */
    public void setViewAlphaAnim(final FloorBean floor, final int index) {
        if (floor == null || ArrayUtils.isEmpty(floor.getRooms()))
            return;

        nextBgView.setImageURI(floor.getRooms().get(index).getImgUri());
        ValueAnimator curAnimator = ValueAnimator.ofFloat(1, 0).setDuration(250);
        curAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                curBgView.setAlpha(f);
            }
        });
        curAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The alpha is restored before the new URI is set; curBgView is left opaque and
                // showing the target room when the fade layer disappears.
                curBgView.setAlpha(1f);
                curBgView.setImageURI(floor.getRooms().get(index).getImgUri());
            }
        });
        ValueAnimator nextAnimator = ValueAnimator.ofFloat(0, 1).setDuration(250);
        nextAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                nextBgView.setAlpha(f);
            }
        });
        nextAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextBgView.setAlpha(0f);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(curAnimator).with(nextAnimator);
        set.start();
    }


    @Override
    public void bindViewHolder(FloorBean item) {
        // Stores the floor bean on the item view so code holding only the view can reach the bound
        // data.
        itemView.setTag(item);
        // Shows the current room's background at once, and hides the fade layer in case this
        // holder was reused mid-animation.
        curBgView.setImageURI(item.getRooms().get(item.getCurPosition()).getImgUri());
        nextBgView.setAlpha(0f);
        bindTabs(item);

        // moreText starts as "". If the position lookup throws, the error is logged, the button is
        // hidden because the text is empty, and bindRoom(null) hides the content.
        FloorBean.RoomBean room = null;
        String moreText = "";
        try {
            int curPosition = item.getCurPosition();
            room = item.getRooms().get(curPosition);
            moreText = room.getShowMore();
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
        bindMoreButton(item, moreText);

        bindRoom(room);
    }

    @Override
    public void onViewRecycled(HomeMainViewHolder holder) {

    }

    /**
     * Feeds the StackView with up to three poster cards, each showing an item image and its rank
     * badge. Only getView supplies content.
     */
    private class PosterStackAdapter extends BaseAdapter {
        private Context context;
        private List<FloorBean.ItemBean> items;

        PosterStackAdapter(Context context, List<FloorBean.ItemBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // Example: 5 items give 3 cards and 2 items give 0; the stack shows only when the list
            // has at least three items.
            return (ArrayUtils.isNotEmpty(items) && items.size() > 2) ? 3 : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView arrives already holding a StackItemHolder in its tag, so the inflation
            // and findViewById lookups happen only for new views.
            StackItemHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home_recycle_ranking_stack_item, parent, false);
                viewHolder = new StackItemHolder();
                viewHolder.posterView = (PolyFrescoImageView) convertView.findViewById(R.id.imgIv);
                viewHolder.positionView = (PolyImageView) convertView.findViewById(R.id.positionIv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (StackItemHolder) convertView.getTag();
            }
            viewHolder.posterView.setImageURI(items.get(position).getImgNormalUri());
            viewHolder.positionView.setImageResource(rankIcons[position]);
            return convertView;
        }

        private class StackItemHolder {
            PolyFrescoImageView posterView;
            PolyImageView positionView;
        }
    }

    public interface TabClickListener{
        void onTabClick(int position);
    }
}
