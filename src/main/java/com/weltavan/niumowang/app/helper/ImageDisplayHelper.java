/*
 * Builds sized image URLs. For a fixed set of image hosts it appends a width suffix "@<n>w", where
 * getCutWidth rounds n down to a bucket; other URLs pass through unchanged. showImgByUrl applies
 * the same rule using the view's own width and loads the result into a Fresco view.
 */
package com.weltavan.niumowang.app.helper;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
public class ImageDisplayHelper {

    public static String getCutImgUrl(String url, int imgViewWidth) {

        // Null or empty input yields null rather than a URL.
        if (StringUtils.isEmpty(url))
            return null;

        if (url.contains("ticketdashi.com") || url.contains("tking.cn")
                || url.contains("tking.club") || url.contains("moretickets.com")
                || url.contains("open.xmonster.cn")) {
            int width = getCutWidth(imgViewWidth);
            String whStr = width > 0 ? "@" + width + "w" : "";
            url = url + whStr;
        }
        return url;
    }

    public static void showImgByUrl(final String url, final SimpleDraweeView simpleDraweeView) {

        if (StringUtils.isEmpty(url))
            return;

        if (url.contains("ticketdashi.com") || url.contains("tking.cn")
                || url.contains("tking.club") || url.contains("moretickets.com")
                || url.contains("open.xmonster.cn")) {
            // Posting defers the getWidth read until the queued runnable runs. Before layout the
            // width is 0, which still maps to the 100 bucket.
            simpleDraweeView.post(new Runnable() {
                @Override
                public void run() {
                    int width = getCutWidth(simpleDraweeView.getWidth());
                    String whStr = width > 0 ? "@" + width + "w" : "";
                    String imgUrl = url + whStr;
                    simpleDraweeView.setImageURI(Uri.parse(imgUrl));
                }
            });
        } else {
            simpleDraweeView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * Returns the largest bucket the width exceeds, with a minimum of 100. For example, 820 gives
     * 750, turning "a.jpg" into "a.jpg@750w"; 150 or 0 gives 100.
     */
    public static int getCutWidth(int width) {

        if (width > 1000)
            return 1000;
        else if (width > 750)
            return 750;
        else if (width > 500)
            return 500;
        else if (width > 400)
            return 400;
        else if (width > 300)
            return 300;
        else if (width > 200)
            return 200;
        else
            return 100;
    }


}
