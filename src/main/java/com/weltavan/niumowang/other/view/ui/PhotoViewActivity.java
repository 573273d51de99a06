/*
 * Full-screen pager of photos whose URLs arrive as a string list extra under "photo:urls".
 * onCreate sets the layout, then PhotoUrlLoader reads the extra and wraps it in
 * DraweePagerAdapter. setupPager then attaches that adapter to the MultiTouchViewPager. Each page
 * is a zoomable PhotoDraweeView loaded through Fresco, and a click or tap on a page or on the
 * pager finishes the activity.
 */
package com.weltavan.niumowang.other.view.ui;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.chenenyu.router.annotation.Route;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weltavan.android.libimage.photodraweeview.OnViewTapListener;
import com.weltavan.android.libimage.photodraweeview.PhotoDraweeView;
import com.weltavan.android.libview.MultiTouchViewPager;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.other.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route("other_photoview")
public class PhotoViewActivity extends AppCompatActivity {
    public static final String TAG = "PhotoViewActivity";
    /**
     * Intent key for the ArrayList of image URL strings; the pager shows one page per entry, in
     * list order.
     */
    public static final String EXTRA_URLS = "photo:urls";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_photo_view);
        // This has to run after setContentView because init reaches setupPager, which looks up the
        // pager view.
        urlLoader = new PhotoUrlLoader();
        urlLoader.init(getIntent());
    }

    PhotoUrlLoader urlLoader;

    /**
     * Besides attaching the adapter, this makes a click on the pager itself close the screen.
     */
    void setupPager(PagerAdapter adapter) {
        MultiTouchViewPager mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * One listener instance is shared by every page view, so a click anywhere on a photo closes
     * the viewer.
     */
    View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Tap callback from PhotoDraweeView, which also closes the viewer alongside the plain click
     * listener.
     */
    OnViewTapListener finishTapListener = new OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            finish();
        }
    };

    class PhotoUrlLoader {
        List<String> urls = null;

        public void init(Intent intent) {
            // With no intent nothing is read and no adapter is set, so the pager stays empty.
            if (intent == null) {
                return;
            }
            // A missing extra yields null, which the adapter treats as zero pages.
            urls = intent.getStringArrayListExtra(EXTRA_URLS);
            DraweePagerAdapter adapter = new DraweePagerAdapter(urls);
            setupPager(adapter);
        }

    }

    public class DraweePagerAdapter extends PagerAdapter {
        List<String> urls;

        public DraweePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so an absent extra shows no pages instead of failing.
            return urls != null ? urls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view the pager no longer keeps.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // A new view is built for every page. The position indexes straight into urls, so
            // position 2 loads the third URL.
            final PhotoDraweeView photoView = new PhotoDraweeView(viewGroup.getContext());
            photoView.setOnClickListener(finishClickListener);
            PipelineDraweeControllerBuilder requestBuilder = Fresco.newDraweeControllerBuilder();
            requestBuilder.setUri(Uri.parse(urls.get(position)));
            requestBuilder.setOldController(photoView.getController());
            requestBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Without image info there are no sizes to pass, so the view is left as it is.
                    if (imageInfo == null) {
                        return;
                    }
                    // Passes the decoded width and height so the zoomable view knows the photo's
                    // real dimensions.
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoView.setController(requestBuilder.build());
            photoView.setOnViewTapListener(finishTapListener);
            // If adding fails, the error is only logged and the view is still returned as the page
            // key.
            try {
                viewGroup.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                LogUtils.e("Exception", e.getMessage());
            }
            return photoView;
        }


    }
}
