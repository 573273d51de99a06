/*
 * Keeps a ViewPager as tall as its tallest child, and lets it take back multi-finger gestures
 * while a child has blocked interception. onMeasure measures each child with no height limit, then
 * measures the pager again with the largest height as an exact size.
 * requestDisallowInterceptTouchEvent records the last requested flag, and dispatchTouchEvent reads
 * it to lift the block for events with more than one pointer.
 */
package com.weltavan.niumowang.home.view.ui.common;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 高度取子View最大高度，多指触控时临时允许拦截触摸事件的ViewPager
 */
public class HomeViewPager extends ViewPager {

  /**
   * Holds the last value passed to requestDisallowInterceptTouchEvent, whether a child or
   * dispatchTouchEvent itself passed it.
   */
  private boolean mIsDisallowIntercept = false;

  public HomeViewPager(Context context) {
    super(context);
  }

  public HomeViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = ((View)this.getChildAt(i));
      // An UNSPECIFIED height lets each child report its natural height; for example, children of
      // 200 and 350 px leave height at 350.
      child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      int h = child.getMeasuredHeight();
      if (h > height) height = h;
    }
    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    mIsDisallowIntercept = disallowIntercept;
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }

  @Override
  public boolean dispatchTouchEvent(@NonNull MotionEvent event) {

    if (event.getPointerCount() > 1 && mIsDisallowIntercept) {
      // The block is lifted only for this one dispatch, so the pager can intercept a multi-finger
      // gesture, and is then restored for the child that asked for it.
      requestDisallowInterceptTouchEvent(false);
      boolean handled = super.dispatchTouchEvent(event);
      requestDisallowInterceptTouchEvent(true);
      return handled;
    } else {
      return super.dispatchTouchEvent(event);
    }

  }

}
