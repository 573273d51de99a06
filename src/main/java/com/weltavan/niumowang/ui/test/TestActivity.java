/*
 * Lists the files of one of three storage directories, switched from a navigation drawer. onCreate
 * wires the toolbar, drawer toggle, floating button and list, then opens the storage root. Each
 * drawer choice rebuilds the adapter for the chosen path and closes the drawer.
 */
package com.weltavan.niumowang.ui.test;

import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.FileListAdapter;
import com.weltavan.niumowang.common.manager.CacheDirectoryManager;
import com.weltavan.android.utility.logger.StorageManager;

public class TestActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    ListView listView;

    FileListAdapter adapter;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and leaves the screen only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        Toolbar toolbar = (Toolbar) findViewById(R.id.v7_toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        
        listView = (ListView)findViewById(R.id.lv_filelist);
        listView.setOnItemClickListener(new ListItemClickListener(this));
        // Starts on the storage root, the same directory as the first drawer entry.
        loadDirectory(StorageManager.get().getRootPath());
    }

    private void loadDirectory(String path){
        // A new adapter replaces the old one on each switch, because FileListAdapter takes the
        // directory path at construction.
        adapter = new FileListAdapter(this,path);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // An id matching none of the three entries loads nothing. The drawer still closes and the
        // item is reported as handled.
        if (id == R.id.nav_sdcard_files) {
            loadDirectory(StorageManager.get().getRootPath());
        } else if (id == R.id.nav_sdcard_cache) {
            loadDirectory(CacheDirectoryManager.getInstance().sdcardCacheDir.getPath());
        } else if (id == R.id.nav_sys_files) {
            loadDirectory(CacheDirectoryManager.getInstance().systemFilesDir.getPath());
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
