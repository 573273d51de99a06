/*
 * Displays a single guide page whose image, index, title, description and frame duration are
 * packed into arguments by the static factory and read back in onViewCreated. The page shows the
 * first image of its array, and only the page with index 3 shows an action button that calls the
 * close listener, if one was set through setListener. The parent guide fragment calls
 * startAnimation, resetDrawable, pageChange and releaseAnim as pages are swiped, and lifecycle and
 * visibility changes are reported to Tracker before the superclass runs.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.home.R;

public class GuidePageViewFragment extends Fragment {

    /**
     * Argument keys shared by the factory and onViewCreated.
     */
    private static final String BUNDLE_IMG_RES = "bundleImgRes";
    private static final String BUNDLE_INDEX = "bundleIndex";
    private static final String BUNDLE_TITLE = "bundleTitle";
    private static final String BUNDLE_DESC = "bundleDesc";
    private static final String BUNDLE_FRAME_DURATION = "bundleFrameDuration";
    private boolean startAnimFlag = false;
    private GuidePageFragment.GuideFragmentListener mListener;

    public void startAnimation(){

    }

    public void releaseAnim(){

    }

    public void pageChange(float rotation){
    }

    public void resetDrawable() {
    }

    /**
     * Arguments go into a Bundle rather than fields, so the values come back through getArguments
     * when the system recreates the fragment.
     */
    public static GuidePageViewFragment guidePageFragment1(int index, int[] imgResArray, int frameDuration, String title, String desc) {
        GuidePageViewFragment fragment = new GuidePageViewFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray(BUNDLE_IMG_RES, imgResArray);
        bundle.putInt(BUNDLE_INDEX, index);
        bundle.putString(BUNDLE_TITLE, title);
        bundle.putString(BUNDLE_DESC, desc);
        bundle.putInt(BUNDLE_FRAME_DURATION, frameDuration);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_guide_view_item, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView topImageView = view.findViewById(R.id.guideTopImage);
        TextView actionTv = view.findViewById(R.id.guideActionTv);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(mListener!= null){
                    mListener.closeGuidePage();
                }
            }
        });
        Bundle bundle = getArguments();
        int[] imgResArray = bundle.getIntArray(BUNDLE_IMG_RES);
        int frameDuration = bundle.getInt(BUNDLE_FRAME_DURATION);
        // Title and description fall back to an empty string when absent.
        String title = bundle.getString(BUNDLE_TITLE, "");
        String desc = bundle.getString(BUNDLE_DESC, "");
        int index = bundle.getInt(BUNDLE_INDEX);
        // Index 3 is the last guide page, the only one with a button that closes the guide.
        if(index == 3){
            actionTv.setVisibility(View.VISIBLE);
        }else{
            actionTv.setVisibility(View.GONE);
        }

        // Only the first resource is shown; an empty or missing array leaves the layout's image
        // unchanged.
        if(imgResArray!=null && imgResArray.length>0){
            topImageView.setImageResource(imgResArray[0]);
        }
    }

    /**
     * Called by the parent adapter for the last page only, so on other pages the click handler's
     * null check skips the call.
     */
    public void setListener(GuidePageFragment.GuideFragmentListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
