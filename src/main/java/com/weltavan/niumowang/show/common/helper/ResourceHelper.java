/*
 * Prepares HTML for a show's detail text and gives a pull-to-refresh spinner the app's main
 * colour. getShowDetailHtml finds every img src in the body with getImgList and swaps each one for
 * the poster URL from getImgUrl. It then wraps the result in a detail template that is cached in a
 * static field. getShowHtml instead reads a named template from assets on every call.
 */
package com.weltavan.niumowang.show.common.helper;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.manager.assets.MFAssetsManager;
import com.weltavan.niumowang.app.helper.PosterImageHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mf.common.res.R;

public class ResourceHelper {

    public static void setSwipeRefreshLayoutColors(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setColorSchemeResources(R.color.AppMainColor);
        }
    }

    /**
     * Detail template read from MFAssetsManager and kept for all later calls; while it is still
     * null, each call tries the read again.
     */
    static String showDetailHtml;
    public static String getShowDetailHtml(Context context, String body) {
        String result = body;
        // A null body is scanned as an empty string, so no replacement runs, and the template step
        // below also needs a non-null body, so null is returned.
        Iterator<String> iterator = getImgList(body == null ? "" : body).iterator();
        while(iterator.hasNext()) {
            String imgSrc = iterator.next();
            result = result.replace(imgSrc, getImgUrl(imgSrc));
        }
        if (showDetailHtml == null){
            // Any failure while reading is swallowed and leaves the field null, so the body comes
            // back without the template.
            try {
                showDetailHtml = MFAssetsManager.Companion.getInstance().readShowDetailHtml();
            } catch (Exception e) {
            }
        }
        if (showDetailHtml != null && body != null) {
            result = showDetailHtml.replace("<-body->", result);
        }
        return result;
    }

    /**
     * Inserts body into the html template assets/html/templateName at the "<-body->" marker. If the
     * template can't be read, body is returned as is.
     */
    public static String getShowHtml(Context context, String body, String templateName) {
        try (java.io.InputStream in = context.getAssets().open("html/" + templateName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            return body == null ? body : out.toString("UTF-8").replace("<-body->", body);
        } catch (Exception e) {
            return body;
        }
    }

    private static String getImgUrl(String imgSrc) {
        return PosterImageHelper.getPosterUrl(imgSrc, PosterImageHelper.POSTER.ORIGIN);
    }

    // Collects the src values of all <img> tags in the given html
    private static Set<String> getImgList(String html) {
        Set<String> imgSet = new HashSet<>();
        Matcher imgMatcher = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", 2).matcher(html);
        while (imgMatcher.find()) {
            String imgTag = imgMatcher.group();
            // Group 1 is the value after src= without its opening quote, ending at the first
            // quote, '>' or whitespace; for <img src='a.jpg' alt=x> it is a.jpg.
            Matcher srcMatcher = Pattern.compile("src\\s*=\\s*['\"]?(.*?)(['\"]|>|\\s+)", Pattern.CASE_INSENSITIVE).matcher(imgTag);
            while(srcMatcher.find()) {
                imgSet.add(srcMatcher.group(1));
            }
        }
        return imgSet;
    }
}
