/*
 * Collects bitmaps as they are added and, in recyclerOnDestroy, hands each one in insertion order
 * to MTLBitmapUtils.recycleBitmap.
 */
package com.weltavan.niumowang.app.common.recycler;

import android.graphics.Bitmap;

import com.weltavan.niumowang.app.util.MTLBitmapUtils;

import java.util.ArrayList;

public class BitmapRecycler {
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public void addBitmap(Bitmap bitmap){
        bitmaps.add(bitmap);
    }
    public void recyclerOnDestroy(){
        for(Bitmap bitmap : bitmaps) {
            MTLBitmapUtils.recycleBitmap(bitmap);
        }
    }
}
