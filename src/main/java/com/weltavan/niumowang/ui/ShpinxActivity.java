/*
 * Shows the activity_shpinx layout as a plain Activity, without NMWActivity's hooks, network
 * client or page tracking.
 */
package com.weltavan.niumowang.ui;

import android.app.Activity;
import android.os.Bundle;

import com.weltavan.niumowang.R;

public class ShpinxActivity extends Activity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shpinx);
    }
}
