package com.weltavan.niumowang.app.widgets.timessquare;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltavan.niumowang.app.R;

/**
 * One day cell. Plain view states carry the main look: disabled for a day that cannot be picked,
 * selected for a picked day or a day inside the picked range. Today and the place in a range are
 * added as the tsquare_state_* drawable states, for backgrounds that want them.
 */
public class CalendarCellView extends FrameLayout {
  private static final int[] STATE_TODAY = {R.attr.tsquare_state_today};
  private static final int[] STATE_RANGE_FIRST = {R.attr.tsquare_state_range_first};
  private static final int[] STATE_RANGE_MIDDLE = {R.attr.tsquare_state_range_middle};
  private static final int[] STATE_RANGE_LAST = {R.attr.tsquare_state_range_last};

  private TextView dayOfMonthTextView;
  private boolean isToday;
  private RangeState rangeState = RangeState.NONE;

  public CalendarCellView(Context context) {
    super(context);
  }

  public void setDayOfMonthTextView(TextView textView) {
    dayOfMonthTextView = textView;
  }

  public TextView getDayOfMonthTextView() {
    return dayOfMonthTextView;
  }

  public void setToday(boolean isToday) {
    if (this.isToday != isToday) {
      this.isToday = isToday;
      refreshDrawableState();
    }
  }

  public void setRangeState(RangeState rangeState) {
    if (this.rangeState != rangeState) {
      this.rangeState = rangeState;
      refreshDrawableState();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Square cells: the height follows the width the row gives each of its seven days.
    int side = MeasureSpec.getSize(widthMeasureSpec);
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    int[] state = super.onCreateDrawableState(extraSpace + 2);
    if (isToday) {
      mergeDrawableStates(state, STATE_TODAY);
    }
    if (rangeState == RangeState.FIRST) {
      mergeDrawableStates(state, STATE_RANGE_FIRST);
    } else if (rangeState == RangeState.MIDDLE) {
      mergeDrawableStates(state, STATE_RANGE_MIDDLE);
    } else if (rangeState == RangeState.LAST) {
      mergeDrawableStates(state, STATE_RANGE_LAST);
    }
    return state;
  }
}
