/*
 * Shows one image in a zoomable view. newInstance stores the ImageSource in the fragment
 * arguments. onCreateView reads it back and asks an ImageLoader for the bitmap. If none comes back
 * at once, it tries the shared BitmapCache under the image's cache key.
 */
package com.jaltebex.android.utility.image.browse;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltebex.android.utility.image.loader.BitmapCache;
import com.jaltebex.android.utility.image.loader.ImageLoader;
import com.jaltebex.android.utility.image.loader.ImageSource;

public class BrowseFragment extends Fragment
{

    public static final String TAG = BrowseFragment.class.getSimpleName();

    ZoomableImageView imageView = null;
    ImageLoader imageLoader;

    public static BrowseFragment newInstance(ImageSource image)
    {
	BrowseFragment f = new BrowseFragment();

	Bundle args = new Bundle();
	args.putSerializable("imageobserver", image);
	f.setArguments(args);

	return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

	imageLoader = new ImageLoader(getActivity());
	imageView = new ZoomableImageView(getActivity());
	// Relies on the arguments set by newInstance, and the key must match the one used there.
	ImageSource image = (ImageSource) getArguments().getSerializable("imageobserver");

	Bitmap bitmap = imageLoader.loadBitmap(image, new BitmapLoadListener(this));

	if (bitmap != null)
	    imageView.setImageBitmap(bitmap);
	else
	{
	    // If both the loader and the cache miss, the view is returned with no bitmap. The listener
	    // given to the loader holds this fragment.
	    if ((bitmap = BitmapCache.getInstance().get(image.getCacheKey())) != null)
		imageView.setImageBitmap(bitmap);
	}

	imageView.setTag(image.getViewTag());
	return imageView;
    }
}
