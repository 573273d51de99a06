/*
 * Standalone host screen for the home module that calls HomeModule.init with this activity before
 * inflating its own layout.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.weltavan.niumowang.home.HomeModule;
import com.weltavan.niumowang.home.HomeResources;

public class ModuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeModule.init(this);
        setContentView(HomeResources.layout.activity_module);

    }
}
