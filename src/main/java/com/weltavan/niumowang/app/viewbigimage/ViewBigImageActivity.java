/*
 * Full-screen image viewer, opened through the route "app_view_image", that pages through the
 * image paths or URLs passed in its extras and can save the current image to the album. onCreate
 * sets up the window and layout, registers the Glide loader with BigImageViewer, reads the extras
 * into fields, and only then builds the pager, because initView reads position, selet, imageList
 * and isSaveImage. Every path, whether for display or for saving, goes through getImgUrl first.
 * Saving asks for storage permission, downloads the current page's image through Glide on an IO
 * thread, then reports success on the main thread. Tapping any image closes the screen.
 */
package com.weltavan.niumowang.app.viewbigimage;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chenenyu.router.annotation.Route;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.weltavan.module.permission.LocationPermissionHelper;
import com.weltavan.module.utils.image.ImageAlbumUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.base.ui.widget.prompt.NMWPromptManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

@Route("app_view_image")
public class ViewBigImageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    ViewPager veryImageViewpager;
    TextView veryImageViewpagerText;
    View saveBtn;
    int position;
    int selet;
    private List<String> imageList;
    private ViewPagerAdapter adapter;
    private int imageId;
    private boolean isSaveImage;

    private String getImgUrl(String img) {
        if (TextUtils.isEmpty(img)) {
            return "";
        }

        // 本地路径补全 file:// 前缀
        String originImage = img;
        if (!originImage.startsWith("http")) {
            originImage = "file://" + originImage;
        }

        String handledCropUrl = NMWAppManager.get().getOriginUrlWithoutCrop(originImage);
        return NMWAppManager.get().getWatermarkUrl(handledCropUrl, NMWUtils.getScreenWidth(ViewBigImageActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_big_image);
        // The loader must be registered before initView, because the adapter calls showImage as
        // soon as it builds its pages.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        getIntentData();
        initView();

    }

    private void getIntentData() {
        // With no extras at all, every field keeps its Java default: position 0, selet 0, a null
        // list, and isSaveImage false, which hides the save button. With extras that lack
        // "isSave", the button is shown instead, because that key defaults to true.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
            selet = bundle.getInt("selet");
            imageList = bundle.getStringArrayList("imageList");
            imageId = bundle.getInt("id", 0);
            isSaveImage = bundle.getBoolean("isSave", true);
        }
    }

    private void initView() {
        veryImageViewpagerText = (TextView) findViewById(R.id.very_image_viewpager_text);
        veryImageViewpager = (ViewPager) findViewById(R.id.very_image_viewpager);
        saveBtn = findViewById(R.id.save_btn);
        saveBtn.setVisibility(isSaveImage ? View.VISIBLE : View.GONE);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                saveCurrImgToSDCard();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter = new ViewPagerAdapter();
        veryImageViewpager.setAdapter(adapter);
        // This must run after setAdapter so the pager has items to jump to.
        veryImageViewpager.setCurrentItem(position);
        veryImageViewpager.addOnPageChangeListener(this);
        veryImageViewpager.setEnabled(false);
        // The counter text is only filled in here when selet is 2. Opening at position 0 of 5
        // images shows "1 / 5".
        if (selet == 2) {
            veryImageViewpagerText.setText((position + 1) + " / " + imageList.size());
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This refreshes the one-based counter on every page change, whatever selet was.
        veryImageViewpagerText.setText((position + 1) + " / " + imageList.size());
    }

    /**
     * @Description: Adapter
     */
    class ViewPagerAdapter extends PagerAdapter {

        LayoutInflater inflater;

        ViewPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages, so instantiateItem and getItem are never
            // reached in that case.
            return (imageList == null || imageList.size() == 0) ? 0 : imageList.size();
        }

        Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, container, false);
            final BigImageView zoomImageView = (BigImageView) imageLayout.findViewById(R.id.zoom_image_view);
            String imgPath = (String) getItem(position);
            // The raw list entry is turned into a loadable Uri through getImgUrl before loading.
            zoomImageView.showImage(Uri.parse(getImgUrl(imgPath)));
            zoomImageView.setImageLoaderCallback(new ImageLoader.Callback() {
                @Override
                public void onCacheHit(int imageType, File image) {
                }

                @Override
                public void onCacheMiss(int imageType, File image) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onFinish() {}

                @Override
                public void onSuccess(File image) {
                    // The subsampling view is only read after a successful load, and may still be
                    // null, so it is checked. A minimum DPI of 80 limits how far the image can be
                    // zoomed in.
                    SubsamplingScaleImageView ssiv = zoomImageView.getSSIV();
                    if (ssiv != null) {
                        ssiv.setMinimumDpi(80);
                    }
                }

                @Override
                public void onFail(Exception error) {
                }

            });

            zoomImageView.setOnClickListener(v -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // destroyItem removes this same view, because instantiateItem returns the view itself
            // as the page key and isViewFromObject compares by identity.
            container.addView(imageLayout, 0);

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    public void saveCurrImgToSDCard() {
        // The page index is read when the permission result arrives, not when the button was
        // clicked. The callback must return a value, so both paths return null. When permission is
        // refused, a toast is shown instead.
        LocationPermissionHelper.INSTANCE.requestStorage(this, hasPermission -> {
            if (hasPermission) {
                String img = getImgUrl( imageList.get(veryImageViewpager.getCurrentItem()));
                // An empty URL stops the save silently.
                if (TextUtils.isEmpty(img)) {
                    return null;
                }

                saveImageCacheImpl(img);
            } else {
                NMWPromptManager.INSTANCE.showToast("需要存储权限");
            }
            return null;
        });
    }

    private void saveImageCacheImpl(String imgPath) {
        // Glide's downloadOnly(...).get() blocks, so it runs inside fromCallable on the IO
        // scheduler. SIZE_ORIGINAL fetches the full-resolution file, whose path is then copied
        // into the album.
        Observable.fromCallable(() -> {
            File file = Glide
                    .with(ViewBigImageActivity.this)
                    .load(imgPath)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();

            return ImageAlbumUtils.INSTANCE.saveImage2Album(getApplicationContext(), file.getAbsolutePath());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                            // Only a true result shows the success toast. A false result, or an
                            // error from the download or the save, leaves the screen unchanged.
                            if (aBoolean) {
                                NMWPromptManager.INSTANCE.showToast("保存成功");
                            }
                        },
                        throwable -> {
                        }
                );
    }
}
