/*
 * Turns an image URL into a CDN crop URL or Uri sized for a poster variant. A lazily created
 * singleton reads the BIG and NORMAL pixel widths from dimension resources once, on the first
 * get(). getPosterUrl maps the variant to a width and passes both to ImageCDNUtil.getCropUrl, and
 * the Uri methods parse that result.
 */
package com.weltavan.niumowang.app.helper;

import android.content.res.Resources;
import android.net.Uri;

import com.weltavan.module.utils.image.ImageCDNUtil;
import com.weltavan.module.utils.lux.LuxScreenUtil;
import com.weltavan.niumowang.app.MTLApplication;

import mf.common.res.R;

public class PosterImageHelper {
    public enum POSTER {
        BIG,        //大图
        NORMAL,
        ORIGIN,     //原图
        SMALL
    }

    private static PosterImageHelper posterImageHelper = null;
    private final int bigPosterImageWidth;
    private final int normalPosterImageWidth;

    protected PosterImageHelper() {
        Resources res = MTLApplication.getInstance().getResources();
        bigPosterImageWidth = res.getDimensionPixelOffset(R.dimen.dp_107);
        normalPosterImageWidth = res.getDimensionPixelOffset(R.dimen.dp_92);
    }

    public static PosterImageHelper get() {
        if (posterImageHelper == null) {
            // Creation happens under a class lock with a second null check, so concurrent first
            // calls build one instance.
            synchronized (PosterImageHelper.class) {
                if (posterImageHelper == null) {
                    posterImageHelper = new PosterImageHelper();
                }
            }
        }

        return posterImageHelper;
    }

    /**
     * A null variant gives width 0; SMALL is a fixed 120 px, and ORIGIN is the screen width read
     * at call time rather than cached.
     */
    private int getPosterWidth(POSTER poster) {
        int width = 0;
        if (poster == null) return width;
        switch (poster) {
            case BIG:
                width = bigPosterImageWidth;
                break;
            case NORMAL:
                width = normalPosterImageWidth;
                break;
            case SMALL:
                width = 120;
                break;
            case ORIGIN:
                width = LuxScreenUtil.INSTANCE.getScreenWidth();
                break;
        }
        return width;
    }

    public static String getPosterUrl(String imageUrl, POSTER poster) {
        return ImageCDNUtil.INSTANCE.getCropUrl(imageUrl, PosterImageHelper.get().getPosterWidth(poster));
    }

    /** A Uri of the crop URL at the BIG size. */
    public static Uri getPosterUri(String imageUrl) {
        return getPosterUri(imageUrl, POSTER.BIG);
    }

    public static Uri getPosterUri(String imageUrl, POSTER poster) {
        String url = getPosterUrl(imageUrl, poster);
        // A null crop URL returns null rather than being parsed.
        return url == null ? null : Uri.parse(url);
    }
}
