/*
 * Plays a comment "favorite" frame animation on the given ImageView. It hands a fixed list of
 * twelve drawables and the value 20 to MTLFrameImgAnimHelper, which startAnim then starts.
 */
package com.weltavan.niumowang.app.helper;

import android.widget.ImageView;

import com.weltavan.niumowang.app.R;

public class MtlCommentFavoriteAnimHelper {

    /**
     * Frames are passed to the helper in this order, 00 through 11.
     */
    final static int[] IMG_LIST = new int[]{
            R.drawable.mtl_app_comment_favorite00,
            R.drawable.mtl_app_comment_favorite01,
            R.drawable.mtl_app_comment_favorite02,
            R.drawable.mtl_app_comment_favorite03,
            R.drawable.mtl_app_comment_favorite04,
            R.drawable.mtl_app_comment_favorite05,
            R.drawable.mtl_app_comment_favorite06,
            R.drawable.mtl_app_comment_favorite07,
            R.drawable.mtl_app_comment_favorite08,
            R.drawable.mtl_app_comment_favorite09,
            R.drawable.mtl_app_comment_favorite10,
            R.drawable.mtl_app_comment_favorite11
    };

    MTLFrameImgAnimHelper animHelper;

    public MtlCommentFavoriteAnimHelper(ImageView ivAnimFrame) {
        animHelper = new MTLFrameImgAnimHelper(ivAnimFrame, IMG_LIST, 20);
    }

    /**
     * Each call goes to the single helper built in the constructor.
     */
    public void startAnim() {
        animHelper.start();
    }

}
