/*
 * Plays the video form of the splash ad from a locally cached file. DiskCache resolves that file
 * from the url, and the page closes at once if no file is found. When the player is prepared, it
 * mutes the audio and clears the black background when the first frame renders. It then starts
 * playback from the beginning and sets a 3000 ms close timer. The timer, playback completion and a
 * player error can each close the page through mListener. Playback stops on pause and on destroy,
 * and the timer is removed when the view is destroyed.
 */
package com.weltavan.niumowang.home.view.ui.LoadingAdFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.cache.DiskCache;
import com.weltavan.niumowang.home.R;

public class LoadingVideoFragment extends AbstractLoadingAdFragment implements MediaPlayer.OnErrorListener
        , MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, FullScreenVideoView.OnFirstFrameListener {

    private FullScreenVideoView fullScreenVideoView;
    private String resUrl;
    private Runnable runnable;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, no video is set up and fullScreenVideoView stays null. The null
        // checks in the lifecycle methods allow for that.
        if (getArguments() == null) {
            return;
        }
        resUrl = getArguments().getString(RES_URL_KEY);
        fullScreenVideoView = view.findViewById(R.id.adVideoVv);
        fullScreenVideoView.setVisibility(View.VISIBLE);
        view.findViewById(R.id.logoIv).setVisibility(View.VISIBLE);
        view.findViewById(R.id.adImg).setVisibility(View.GONE);
        view.findViewById(R.id.adBottomLogoIv).setVisibility(View.GONE);
        initVideo();

    }

    private void initVideo() {
        fullScreenVideoView.setOnErrorListener(this);
        fullScreenVideoView.setOnPreparedListener(this);
        fullScreenVideoView.setOnFirstFrameListener(this);
        // A null path means the video is not cached, so the page closes at once instead of
        // playing.
        String filename = DiskCache.with(getContext()).getFilePath(resUrl);
        if (filename != null) {
            try {
                fullScreenVideoView.setVideoPath(filename);
            } catch (Exception e) {
            }
        } else {
            if (mListener != null) {
                mListener.closeLoadingFragmentPage();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.closeLoadingFragmentPage();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fullScreenVideoView != null) {
            fullScreenVideoView.stopPlayback();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Volume 0 on both channels mutes the ad.
        mp.setVolume(0, 0);
        // The info listener is set before start() so the rendering-start event is not missed.
        dismissBlackBg(mp);
        startVideo();
        // The 3000 ms is counted from preparation, so file loading time does not shorten the
        // visible ad.
        delayClose();
    }

    private void dismissBlackBg(MediaPlayer mp) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // When the first frame renders, the background is made transparent so the video
                // shows through.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) { //开始播放
                    fullScreenVideoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            }
        });
    }

    private void startVideo() {
        if (fullScreenVideoView != null) {
            fullScreenVideoView.requestFocus();
            // The completion listener is attached only here, when playback starts.
            fullScreenVideoView.setOnCompletionListener(this);
            fullScreenVideoView.seekTo(0);
            fullScreenVideoView.start();
        }
    }

    private void delayClose() {
        // The runnable is kept in a field so onDestroyView can cancel it.
        fullScreenVideoView.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.closeLoadingFragmentPage();
                }
            }
        }, AD_DELAY_MILLIS);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.closeLoadingFragmentPage();
        }
    }

    @Override
    public void onDestroyView() {
        if (fullScreenVideoView != null) {
            fullScreenVideoView.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fullScreenVideoView != null) {
            fullScreenVideoView.stopPlayback();
        }
    }

    @Override
    public void onFirstFrame(Bitmap bitmap) {
        // The first-frame bitmap is applied only while the fragment is visible, because
        // getResources needs an attached fragment.
        if (isVisible()) {
            // The first frame is shown as the background. If the rendering-start handler runs
            // later, it replaces this with a transparent color.
            fullScreenVideoView.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }
}
