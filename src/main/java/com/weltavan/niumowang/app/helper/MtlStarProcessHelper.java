/*
 * Turns the children of a LinearLayout into a tap-to-rate star row. Each child is tagged with its
 * 1-based position, and a tap passes that number to setStarState. setStarState hides every star's
 * border, plays the border animation on the first N stars and reports N to the listener. Animation
 * helpers are created lazily per star index and reused on later selections.
 */
package com.weltavan.niumowang.app.helper;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.R;

public class MtlStarProcessHelper {

    private LinearLayout starContainer;
    /**
     * -1 until a star is chosen; after that, 1 up to the child count.
     */
    private int selectStar = -1;
    private OnSelectorListen onSelectorListen;
    private SparseArray<MTLFrameImgAnimHelper> imageAnimHelperList;

    /**
     * Fourteen frames at 10 ms each, about 130 ms per star, since start skips frame 0.
     */
    final static int[] IMG_LIST = {
            R.mipmap.star_border_anim_00, R.mipmap.star_border_anim_01, R.mipmap.star_border_anim_02, R.mipmap.star_border_anim_03,
            R.mipmap.star_border_anim_04, R.mipmap.star_border_anim_05, R.mipmap.star_border_anim_06, R.mipmap.star_border_anim_07,
            R.mipmap.star_border_anim_08, R.mipmap.star_border_anim_09, R.mipmap.star_border_anim_10, R.mipmap.star_border_anim_11,
            R.mipmap.star_border_anim_12, R.mipmap.star_border_anim_13
    };

    public MtlStarProcessHelper(LinearLayout linearLayout) {
        this.starContainer = linearLayout;
        initStar();
    }

    public int getSelectStar(){
        return selectStar;
    }

    private void initStar() {
        int childNum = starContainer.getChildCount();
        // A row with no children is rejected at construction.
        if (childNum == 0) throw new IllegalStateException("MtlStarProcessHelper 中 childView 不可为 null");
        for (int i = 0; i < childNum; i++) {
            View view = starContainer.getChildAt(i);
            view.setTag(i + 1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    setStarState((Integer) view.getTag());
                }
            });
        }
    }

    public void setStarState(int starNum) {
        // Repeating the current value does nothing, and the listener is not called.
        if (selectStar == starNum) return;
        selectStar = starNum;
        int num = starContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            View starImg = starContainer.getChildAt(i);
            starImg.setBackgroundResource(R.mipmap.star_border_hide);
        }
        // Tapping the third of five stars gives 3, so children 0 to 2 animate and 3 to 4 stay
        // hidden. These children must be ImageViews, and starNum must not exceed the child count.
        for (int i = 0; i < selectStar; i++) {
            ImageView starImg = (ImageView) starContainer.getChildAt(i);
            starImg.setBackgroundResource(R.mipmap.star_border_hide);
            if(imageAnimHelperList==null ){
                imageAnimHelperList = new SparseArray<>();
            }
            MTLFrameImgAnimHelper imgAnimHelper;
            if (imageAnimHelperList.get(i)==null) {
                imgAnimHelper = new MTLFrameImgAnimHelper(starImg, IMG_LIST, 10);
                imageAnimHelperList.put(i,imgAnimHelper);
            }else {
                imgAnimHelper = imageAnimHelperList.get(i);
            }
            imgAnimHelper.start();
        }


        if (onSelectorListen != null) onSelectorListen.onSelectListener(selectStar);
    }

    public void setOnSelectListener(OnSelectorListen listen) {
        this.onSelectorListen = listen;
    }


    public interface OnSelectorListen {
        void onSelectListener(int selectedStar);
    }
}
