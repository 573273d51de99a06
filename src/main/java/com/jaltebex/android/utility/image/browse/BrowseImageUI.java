/*
 * Shows the images passed in the launching intent in a swipeable pager, starting at a given index.
 * onCreate builds the ViewPager in code, then reads the extras and attaches the adapter, page
 * listener and start page, in that order.
 */
package com.jaltebex.android.utility.image.browse;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Window;

import com.jaltebex.android.utility.image.loader.ImageSource;

import java.util.ArrayList;

public class BrowseImageUI extends FragmentActivity
{

    ArrayList<ImageSource> images;
    protected ViewPager    pager;
    int                    currentIndex = 0;
    int                    index;

    private FragmentStatePagerAdapter pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());

    private void initialize()
    {
	// setupPager uses pager, so createPager must run first. A subclass that overrides createPager
	// must still assign pager.
	readIntent();
	setupPager();
    }

    @SuppressWarnings("unchecked")
    private void readIntent()
    {
	images = (ArrayList<ImageSource>) getIntent().getSerializableExtra("key_images");
	currentIndex = getIntent().getIntExtra("key_index", 0);
    }

    private void setupPager()
    {
	pager.setAdapter(pagerAdapter);
	pager.setOnPageChangeListener(new ImagePageChangeListener(this));
	pager.setCurrentItem(currentIndex);
    }

    protected void createPager()
    {
	pager = new ViewPager(this);
	// Fragment-backed pager adapters need the pager to have an id, so a framework id is reused
	// here.
	pager.setId(android.R.id.button1);
	setContentView(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	// Must come before setContentView in createPager, or the framework throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	super.onCreate(savedInstanceState);
	createPager();
	initialize();
    }
}
