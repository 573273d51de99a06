/*
 * Plays a frame-by-frame background animation on an ImageView by posting one Handler callback per
 * frame. The constructor shows frame 0 of the base array, and start begins the chain. Each run
 * sets a frame from whichever array is current and posts the next, so swapping arrays changes
 * frames mid-play. At the last frame the chain wraps to 0 when looping or else calls the callback,
 * and reset, resetToLastFrame or cancelAnim stop it by removing the pending run.
 */
package com.weltavan.niumowang.app.helper;

import android.os.Handler;
import android.widget.ImageView;

public class MTLFrameImgAnimHelper {
    private ImageView mImageView;
    private int[] mCurrentRess;
    private int[] mScrollTopFrameRess;
    private int[] mScrollBackFrameRess;
    private int[] mFrameRess;
    private int mFDuration;
    /**
     * Taken from the base array's length and used for every array, so alternate arrays need at
     * least that many frames.
     */
    private int mLastFrameNo;
    /**
     * new Handler() binds to the creating thread's Looper, so the helper must be built on a thread
     * that has one, and frames change there.
     */
    private Handler handler = new Handler();
    /**
     * Only the latest posted Runnable is kept; each run posts the next, so removing this one halts
     * the chain.
     */
    private Runnable mRunnable;
    private boolean isLoopAnim = false;
    private Callback callback;

    public MTLFrameImgAnimHelper(ImageView imageView, int[] res, int duration) {
        mImageView = imageView;
        mFrameRess = res;
        mCurrentRess = res;
        mFDuration = duration;
        mLastFrameNo = res.length - 1;
        imageView.setBackgroundResource(res[0]);
    }

    public MTLFrameImgAnimHelper setScrollTopRes(int[] res) {
        mScrollTopFrameRess = res;
        return this;
    }

    public MTLFrameImgAnimHelper setScrollBackRes(int[] res) {
        mScrollBackFrameRess = res;
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setLoopAnim() {
        this.isLoopAnim = true;
    }


    private void play(int frameNo) {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mImageView.setBackgroundResource(mCurrentRess[frameNo]);
                if (frameNo != mLastFrameNo) {
                    play(frameNo + 1);
                } else {
                    if (isLoopAnim) {
                        play(0);
                    } else if (callback != null) {
                        callback.animFinished();
                    }
                }
            }
        };
        handler.postDelayed(mRunnable, mFDuration);
    }

    public void start() {
        // Starts at 1 because frame 0 is already shown; 14 frames at 10 ms show frames 1 to 13
        // over about 130 ms.
        play(1);
    }

    public void setScrollTopImgs() {
        if (mScrollTopFrameRess != null) {
            mCurrentRess = mScrollTopFrameRess;
        }
    }

    public void setScrollBackImgs() {
        if (mScrollBackFrameRess != null) {
            mCurrentRess = mScrollBackFrameRess;
        }
    }

    public boolean isBackFrameNull() {
        return mScrollBackFrameRess == null;
    }


    public void setNormalImgs() {
        mCurrentRess = mFrameRess;
    }


    public void reset() {
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        mImageView.setBackgroundResource(mFrameRess[0]);
    }

    public void resetToLastFrame() {
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
        mImageView.setBackgroundResource(mCurrentRess[mLastFrameNo]);
    }

    public void cancelAnim() {
        if (mRunnable != null) {
            handler.removeCallbacks(mRunnable);
        }
    }

    public void showLastFrame() {
        mImageView.setBackgroundResource(mCurrentRess[mLastFrameNo]);
    }

    public interface Callback {
        void animFinished();
    }
}
