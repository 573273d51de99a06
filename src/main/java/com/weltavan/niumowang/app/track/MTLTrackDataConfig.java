package com.weltavan.niumowang.app.track;

import com.weltavan.android.trackdata.TrackConfig;

/**
 * The app's tracking settings, handed to MtlTrackHelper.delayInit.
 */
public class MTLTrackDataConfig extends TrackConfig {
}
