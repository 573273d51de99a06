package com.weltavan.android.libimage;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Image loading through Fresco's image pipeline.
 */
public class LibImage {

    /**
     * Fetches and decodes the image at uri; the subscriber gets the bitmap (or the failure) on the
     * main thread. The bitmap is only valid inside the callback.
     */
    public static void getBitmap(Uri uri, Context context, BaseBitmapDataSubscriber subscriber) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), context);
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }
}
