package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.show.ShowInfo;

/**
 * A discounted show in the home module's list; its cards bind it as a ShowInfo.
 */
public class ShowEntity extends ShowInfo {
}
