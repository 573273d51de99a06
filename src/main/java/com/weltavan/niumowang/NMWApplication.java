/*
 * Sets up process-wide services when the app starts. Multidex loading happens in
 * attachBaseContext. In onCreate, it then sets up the Lux helper, pre-initialization, YKFUtils, a
 * route matcher, the local database, network cookies, the Fresco image pipeline and lifecycle
 * tracking, and ends with post-agreement initialization. Memory callbacks trim Glide's caches and
 * clear Fresco's in-memory caches under pressure, and onTerminate shuts Fresco and the database
 * down. The built pipeline config is kept for later lookup.
 */
package com.weltavan.niumowang;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.react.modules.fresco.SystraceRequestListener;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.weltavan.android.libdb.LibDb;
import com.weltavan.android.libdb.LibDbOption;
import com.weltavan.module.Lux;
import com.weltavan.module.manager.AppLifecycleManager;
import com.weltavan.module.manager.AppPathManager;
import com.weltavan.module.network.convert.MFNetCookies;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.route.MtlMatcher;
import com.weltavan.niumowang.fresco.FrescoMemoryCacheParamsSupplier;
import com.weltavan.niumowang.fresco.FrescoOkHttpNetworkFetcher;
import com.weltavan.niumowang.init.MFInitUtil;
import com.weltavan.niumowang.main.helper.MainFloatHelper;
import com.moor.imkf.utils.YKFUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

/** @noinspection deprecation*/
public class NMWApplication extends MTLApplication {

    /**
     * Assigned inside initFresco, so it is null until onCreate has reached that step.
     */
    private ImagePipelineConfig imagePipelineConfig;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // initialization.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Lux.INSTANCE.init(this);
        MFInitUtil.INSTANCE.agreePreInit(this);
        YKFUtils.init(this);
        Router.registerMatcher(new MtlMatcher());
        closeLog();
        initializeDB();
        MFNetCookies.get().init(this);
        initFresco();
        AppLifecycleManager.Companion.getInstance().init(this);
        MainFloatHelper.isInitializeLoadMainUI = true;
        // Post-agreement initialization also runs here at application start, independent of the
        // splash screen's agreement check.
        MFInitUtil.INSTANCE.agreeAfterInit();
    }

    @Override
    public void onTerminate() {
        Fresco.shutDown();
        LibDb.close();
        super.onTerminate();
    }

    private void closeLog() {
    }

    private void initializeDB() {
        LibDbOption option = new LibDbOption();
        // The table class is given by its fully qualified name as a string, so renaming or moving
        // that class must update this value.
        option.setDbName("nmwdb").setDbVersionCode(6) // 当前数据库版本号(用于升级)
                .addTableClassName("com.weltavan.niumowang.home.db.vo.DataTb");
        LibDb.init(this, option);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
        // TRIM_MEMORY_MODERATE and higher levels, such as TRIM_MEMORY_COMPLETE, also clear
        // Fresco's memory caches; lower levels only trim Glide. Any exception from the pipeline
        // lookup is ignored.
        if (level >= TRIM_MEMORY_MODERATE) {
            try {
                ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    private void initFresco() {
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new SystraceRequestListener());

        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(this);
        File oldCacheDir = AppPathManager.INSTANCE.fileForOldCache();
        // Without an old cache directory, the builder keeps its default location.
        if (null != oldCacheDir) {
            builder.setBaseDirectoryPath(oldCacheDir);
        }
        // Sizes are in bytes: 30 * 1024 * 1024 is 31,457,280, that is 30 MB, falling to 10 MB and
        // then 2 MB as free disk space shrinks.
        builder.setMaxCacheSize(30 * 1024 * 1024L)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(10 * 1024 * 1024L)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(2 * 1024 * 1024L);//缓存的最大大小,当设备极低磁盘空间
        DiskCacheConfig diskCacheConfig = builder.build();

        NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(
                new MemoryTrimmable() {
                    @Override
                    public void trim(MemoryTrimType trimType) {
                        final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                        // Matching is by trim ratio value, so any trim type whose ratio equals one
                        // of these three also clears the caches.
                        if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                                || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                                || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                        }
                    }
                });
        // The client is built by React Native's OkHttp provider and handed to the fetcher that
        // Fresco uses for downloads.
        OkHttpClient okHttpClient = OkHttpClientProvider.createClient();
        FrescoOkHttpNetworkFetcher networkFetcher = new FrescoOkHttpNetworkFetcher(okHttpClient);
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha, halving
        // decoded bitmap memory; the config is also stored for getImagePipelineConfig.
        Fresco.initialize(this, imagePipelineConfig = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setNetworkFetcher(networkFetcher)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setResizeAndRotateEnabledForNetwork(true)
                .setRequestListeners(requestListeners)
                .setBitmapMemoryCacheParamsSupplier(new FrescoMemoryCacheParamsSupplier())
                .build());
    }

    public ImagePipelineConfig getImagePipelineConfig(){
        return imagePipelineConfig;
    }

}
