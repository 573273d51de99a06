package com.weltavan.niumowang.app.entity.show;

import android.net.Uri;

import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.PosterImageHelper;

/**
 * A show as the home module's discount cards bind it: the show entity with its poster as a
 * normal-size image Uri.
 */
public class ShowInfo extends ShowEn {

    public Uri getNormalPosterUri() {
        return PosterImageHelper.getPosterUri(getPosterURL(), PosterImageHelper.POSTER.NORMAL);
    }
}
