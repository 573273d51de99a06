/*
 * Lays out a block of items in a virtual RecyclerView layout as an optional header row, a body of
 * three or five views arranged in two rows, and an optional footer row. layoutViews runs once per
 * chunk. When the current position is the range's first item and a header exists, or its last item
 * and a footer exists, it measures and places that one full-width view. Otherwise it fetches every
 * body view at once into a shared array and hands off to handleThree or handleFive. Those derive
 * widths from per-slot percentage weights and heights from aspect ratios or from one reference
 * view's measured height, size mAreaRect through calculateRect, then place each view inside it.
 * The weight, ratio and row-weight setters are read on every pass, and the anchor flag set in
 * checkAnchorInfo changes how header and footer offsets include margins.
 */
package com.weltavan.niumowang.app.widgets;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.weltavan.niumowang.app.widgets.vlayout.LayoutManagerHelper;
import com.weltavan.niumowang.app.widgets.vlayout.OrientationHelperEx;
import com.weltavan.niumowang.app.widgets.vlayout.VirtualLayoutManager;
import com.weltavan.niumowang.app.widgets.vlayout.VirtualLayoutManager.LayoutParams;
import com.weltavan.niumowang.app.widgets.vlayout.VirtualLayoutManager.LayoutStateWrapper;
import com.weltavan.niumowang.app.widgets.vlayout.layout.AbstractFullFillLayoutHelper;
import com.weltavan.niumowang.app.widgets.vlayout.layout.LayoutChunkResult;

import java.util.Arrays;

/**
 * Header and footer are each laid out in a pass of their own, one view per chunk, while all body
 * views are measured and placed together in a single pass.
 */
public class MTLOnePlusNLayoutHelper extends AbstractFullFillLayoutHelper {

    private final static String TAG = "MTLOnePlusNLayoutHelper";

    /**
     * Scratch array that getAllChildren fills with the body views in adapter order; it is
     * reallocated only when the body count changes and is nulled after each body pass.
     */
    private View[] mChildrenViews;

    /**
     * Bounds of the whole body block, written by calculateRect in handleThree and handleFive and
     * then used as the frame for placing each body view.
     */
    private Rect mAreaRect = new Rect();

    /**
     * Per-slot width percentages, divided by 100 at use. The index is the slot (first, second,
     * ...), not the adapter order, so under reverse layout a weight stays with its slot while the
     * views swap. Missing entries read as NaN and fall back to the default split.
     */
    private float[] mColWeights = new float[0];

    /**
     * Height of the five-view top row's first view, as a percentage of the bottom row's measured
     * height; NaN keeps both rows at the same height.
     */
    private float mRowWeight = Float.NaN;

    /**
     * Width-to-height ratios for slots 0 and 1 of the three-view body; a slot's height becomes its
     * width divided by the ratio.
     */
    private float[] mAspectRatios = new float[0];

    public MTLOnePlusNLayoutHelper() {
        this(0, 0, 0, 0, 0);
    }

    public MTLOnePlusNLayoutHelper(int count) {
        this(count, 0, 0, 0, 0);
    }

    @SuppressWarnings("SameParameterValue")
    public MTLOnePlusNLayoutHelper(int count, int vMargin, int hMargin, int vPadding, int hPadding) {
        setItemCount(count);
    }

    @Override
    public void onRangeChange(int lower, int upper) {
        // Both bounds are inclusive, so lower 3 and upper 9 gives 7 items, the largest accepted
        // count; upper 10 would throw.
        int range = upper - lower + 1;
        // Seven items cover the five-view body plus one header and one footer.
        if (range > 7) {
            throw new IllegalArgumentException("MTLOnePlusNLayoutHelper only supports maximum 7 children now");
        }
    }

    /**
     * Copies the array so later changes by the caller do not alter the layout; null resets to no
     * weights, so every slot uses its default width.
     */
    public void setColWeights(float[] weights) {
        if (weights != null) {
            mColWeights = Arrays.copyOf(weights, weights.length);
        } else {
            mColWeights = new float[0];
        }
    }

    /**
     * Same copy rule as the weights; null clears all ratios, so the slots keep their layout-params
     * or reference heights.
     */
    public void setAspectRatios(float[] aspectRatios) {
        if (aspectRatios != null) {
            mAspectRatios = Arrays.copyOf(aspectRatios, aspectRatios.length);
        } else {
            mAspectRatios = new float[0];
        }
    }

    /**
     * Read on every five-view pass; passing Float.NaN restores equal row heights.
     */
    public void setRowWeight(float rowWeight) {
        mRowWeight = rowWeight;
    }

    @Override
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state, LayoutStateWrapper layoutStateWrapper, LayoutChunkResult result, LayoutManagerHelper helper) {
        // Positions outside this helper's range return at once, leaving result untouched.
        if (isOutOfRange(layoutStateWrapper.getCurrentPosition())) {
            return;
        }

        final OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();
        final boolean isVertical = helper.getOrientation() == LinearLayoutManager.VERTICAL;
        // -1: laying out towards the start
        final boolean layoutInReverse = layoutStateWrapper.getLayoutDirection() == -1;

        final int parentWidth = helper.getContentWidth();
        final int parentHeight = helper.getContentHeight();

        // Horizontal space taken by the parent's padding plus this block's own margin and padding;
        // the views share parentWidth minus this value.
        final int padding = helper.getPaddingLeft() + helper.getPaddingRight() + getHorizontalMargin() + getHorizontalPadding();
        // Vertical counterpart, used only when measuring the header and footer.
        final int vPadding = helper.getPaddingTop() + helper.getPaddingBottom() + getVerticalMargin() + getVerticalPadding();

        int consume = 0;

        //noinspection PointlessBooleanExpression,ConstantConditions
        if (hasHeader && layoutStateWrapper.getCurrentPosition() == getRange().getLower()) {

            // Header pass: the header is fetched alone, and its measured main-axis size becomes
            // this chunk's consumption.
            View child = nextView(recycler, layoutStateWrapper, helper, result);

            consume = handleHeader(child, layoutStateWrapper, result, helper, isVertical, parentWidth, parentHeight, padding, vPadding);

            // nextView can yield null; handleHeader then returns 0, nothing is placed, and
            // mConsumed is still written as 0.
            if (child != null) {
                int left, top, right, bottom;
                if (isVertical) {
                    // In reverse the header ends at the current offset. Going forward it begins at
                    // the offset plus the top margin and padding, which are skipped once
                    // checkAnchorInfo has set mLayoutWithAnchor. Example: offset 200, margin 8,
                    // padding 4 and consume 120 give top 212 and bottom 332.
                    if (layoutInReverse) {
                        bottom = layoutStateWrapper.getOffset();
                        top = bottom - consume;
                    } else {
                        top = layoutStateWrapper.getOffset() + (mLayoutWithAnchor ? 0 : (mMarginTop + mPaddingTop));
                        bottom = top + consume;
                    }
                    // The cross axis starts after the parent padding and this block's left margin
                    // and padding; the width is the header's decorated width measured in
                    // handleHeader.
                    left = helper.getPaddingLeft() + mMarginLeft + mPaddingLeft;
                    right = left + orientationHelper.getDecoratedMeasurementInOther(child);
                } else {
                    if (layoutInReverse) {
                        right = layoutStateWrapper.getOffset();
                        left = right - consume;
                    } else {
                        left = layoutStateWrapper.getOffset() + (mLayoutWithAnchor ? 0 : (mMarginLeft + mPaddingLeft));
                        right = left + consume;
                    }
                    top = helper.getPaddingTop() + mMarginTop + mPaddingTop;
                    bottom = top + orientationHelper.getDecoratedMeasurementInOther(child);
                }
                layoutChildWithMargin(child, left, top, right, bottom, helper);
            }
            // consume covers only the header itself, not the margin and padding added to its
            // position.
            result.mConsumed = consume;
            handleStateOnResult(result, child);

            //noinspection PointlessBooleanExpression,ConstantConditions
        } else if (hasFooter && layoutStateWrapper.getCurrentPosition() == getRange().getUpper()) {
            // Footer pass mirrors the header with the margins on the other side: going forward it
            // starts right at the offset, and in reverse it ends at the offset minus the bottom
            // (or right) margin and padding, unless mLayoutWithAnchor is set.
            View child = nextView(recycler, layoutStateWrapper, helper, result);

            consume = handleFooter(child, layoutStateWrapper, result, helper, isVertical, parentWidth, parentHeight, padding, vPadding);
            if (child != null) {
                int left, top, right, bottom;
                if (isVertical) {
                    if (layoutInReverse) {
                        bottom = layoutStateWrapper.getOffset() - (mLayoutWithAnchor ? 0 : (mMarginBottom + mPaddingBottom));
                        top = bottom - consume;
                    } else {
                        top = layoutStateWrapper.getOffset();
                        bottom = top + consume;
                    }
                    left = helper.getPaddingLeft() + mMarginLeft + mPaddingLeft;
                    right = left + orientationHelper.getDecoratedMeasurementInOther(child);
                } else {
                    if (layoutInReverse) {
                        right = layoutStateWrapper.getOffset() - (mLayoutWithAnchor ? 0 : (mMarginRight + mPaddingRight));
                        left = right - consume;
                    } else {
                        left = layoutStateWrapper.getOffset();
                        right = left + consume;
                    }
                    top = helper.getPaddingTop() + mMarginTop + mPaddingTop;
                    bottom = top + orientationHelper.getDecoratedMeasurementInOther(child);
                }
                layoutChildWithMargin(child, left, top, right, bottom, helper);
            }
            result.mConsumed = consume;
            handleStateOnResult(result, child);

        } else {

            // The body count excludes header and footer: 7 items with both gives 5, and 4 items
            // with only a header gives 3.
            int childCount = getItemCount() - (hasHeader ? 1 : 0) - (hasFooter ? 1 : 0);
            // Reuses the array while the body count is unchanged, so a steady layout does not
            // allocate on each pass.
            if (mChildrenViews == null || mChildrenViews.length != childCount) {
                mChildrenViews = new View[childCount];
            }
            int retrieved = getAllChildren(mChildrenViews, recycler, layoutStateWrapper, result, helper);
            // All body views are placed together, so a partial fetch ends the pass without setting
            // mConsumed; a body count of zero also returns here.
            if (retrieved == 0 || retrieved < childCount) {
                return;
            }
            consume = 0;
            // Only three- and five-view bodies have layouts; any other count leaves consume at 0.
            switch (childCount) {
                case 3:
                    consume = handleThree(layoutStateWrapper, result, helper, isVertical, parentWidth, parentHeight, padding, vPadding);
                    break;
                case 5:
                    consume = handleFive(layoutStateWrapper, result, helper, isVertical, parentWidth, parentHeight, padding, vPadding);
                    break;
            }
            result.mConsumed = consume;
            // Drops the view references once they have been placed, so the helper holds no views
            // between passes.
            Arrays.fill(mChildrenViews, null);
        }
    }

    /**
     * NaN means no weight, and each caller checks it with Float.isNaN to pick its default width.
     */
    private float getViewMainWeight(int index) {
        if (mColWeights.length > index) {
            return mColWeights[index];
        }
        return Float.NaN;
    }

    /**
     * NaN means no ratio is set, so the caller keeps the measured or layout-params height.
     */
    private float getViewAspectRatio(int index) {
        if (mAspectRatios.length > index) {
            return mAspectRatios[index];
        }
        return Float.NaN;
    }

    @Override
    protected void onClear(LayoutManagerHelper helper) {
        super.onClear(helper);
    }

    @Override
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.AnchorInfoWrapper anchorInfo, LayoutManagerHelper helper) {
        super.checkAnchorInfo(state, anchorInfo, helper);
        // After the base check runs, header and footer placement stop adding their margin and
        // padding to the offset.
        mLayoutWithAnchor = true;
    }

    @Override
    public int computeAlignOffset(int offset, boolean isLayoutEnd, boolean useAnchor, LayoutManagerHelper helper) {
        final boolean isVertical = helper.getOrientation() == LinearLayoutManager.VERTICAL;

        // With an anchor no edge adjustment is made.
        if (useAnchor) {
            return 0;
        }

        // At the end edge, an offset equal to the last index (4 when the item count is 5) returns
        // the bottom (or right) margin plus padding. At the start edge, offset 0 returns the
        // negative top (or left) margin plus padding. Any other offset returns 0.
        if (isLayoutEnd) {
            if (offset == getItemCount() - 1) {
                return isVertical ? (mMarginBottom + mPaddingBottom) : (mMarginRight + mPaddingRight);
            }
        } else {
            if (offset == 0) {
                return isVertical ? (-mMarginTop - mPaddingTop) : (-mMarginLeft - mPaddingLeft);
            }
        }
        return 0;
    }

    /**
     * Returns 0 for a missing view. In vertical layout the width spec comes from the content width
     * less padding, with child size -1 (Android's MATCH_PARENT), and the height from the view's
     * own lp.height; the result is the decorated size along the main axis.
     */
    private int handleHeader(View child, LayoutStateWrapper layoutStateWrapper, LayoutChunkResult result, LayoutManagerHelper helper, boolean isVertical, int parentWidth, int parentHeight, int padding, int vPadding) {
        if (child == null) {
            return 0;
        }

        final OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();

        LayoutParams lp = (LayoutParams) child.getLayoutParams();

        helper.measureChildWithMargins(child,
                helper.getChildMeasureSpec(parentWidth - padding, isVertical ? -1 : lp.width, !isVertical),
                helper.getChildMeasureSpec(parentHeight - vPadding, isVertical ? lp.height : View.MeasureSpec.EXACTLY, isVertical));

        return orientationHelper.getDecoratedMeasurement(child);
    }

    /**
     * Measures exactly as handleHeader does; only the placement in layoutViews differs.
     */
    private int handleFooter(View child, LayoutStateWrapper layoutStateWrapper, LayoutChunkResult result, LayoutManagerHelper helper, boolean isVertical, int parentWidth, int parentHeight, int padding, int vPadding) {
        if (child == null) {
            return 0;
        }

        final OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();

        LayoutParams lp = (LayoutParams) child.getLayoutParams();

        helper.measureChildWithMargins(child,
                helper.getChildMeasureSpec(parentWidth - padding, isVertical ? -1 : lp.width, !isVertical),
                helper.getChildMeasureSpec(parentHeight - vPadding, isVertical ? lp.height : View.MeasureSpec.EXACTLY, isVertical));

        return orientationHelper.getDecoratedMeasurement(child);
    }

    private int handleThree(LayoutStateWrapper layoutStateWrapper, LayoutChunkResult result, LayoutManagerHelper helper, boolean isVertical, int parentWidth, int parentHeight, int padding, int vPadding) {
        final OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();
        final View anchorView = mChildrenViews[0];
        final LayoutParams anchorLP = (LayoutParams) anchorView.getLayoutParams();

        // Slot 0 is always the anchor. Reverse layout swaps which of views 1 and 2 fills the left
        // and right lower slots, while weights and ratios stay tied to the slots.
        final View topRightView = helper.getReverseLayout() ? mChildrenViews[2] : mChildrenViews[1];
        final LayoutParams topRightLP = (LayoutParams) topRightView.getLayoutParams();

        final View bottomRightView = helper.getReverseLayout() ? mChildrenViews[1] : mChildrenViews[2];
        final LayoutParams bottomRightLP = (LayoutParams) bottomRightView.getLayoutParams();

        float anchorWeight = getViewMainWeight(0);
        float topRightWeight = getViewMainWeight(1);
        float bottomRightWeight = getViewMainWeight(2);

        float anchorRatio = getViewAspectRatio(0);
        float topRightRatio = getViewAspectRatio(1);

        int consumed = 0;

        if (isVertical) {
            // the anchor takes the upper row, the two other views share the lower row
            if (!Float.isNaN(anchorRatio)) {
                // Example: a content width of 1040 with ratio 2 gives an anchor height of 520; the
                // +0.5f rounds to the nearest pixel.
                anchorLP.height = (int) ((parentWidth - padding) / anchorRatio + 0.5f);
            }

            // These copies align the rows: both lower views share a bottom margin, the left lower
            // view lines up with the anchor's left edge, and the right lower view with its right
            // edge.
            bottomRightLP.bottomMargin = topRightLP.bottomMargin;

            topRightLP.leftMargin = anchorLP.leftMargin;
            bottomRightLP.rightMargin = anchorLP.rightMargin;

            int spaceForViewsWidth = parentWidth - padding;
            {
                int spaceForAnchorInOneRow = spaceForViewsWidth;

                spaceForAnchorInOneRow -= anchorLP.leftMargin;
                spaceForAnchorInOneRow -= anchorLP.rightMargin;

                // The lower row subtracts all four horizontal margins of its two views, e.g. 1040
                // minus 10+5+5+10 gives 1010.
                int spaceForTopRightInOneRow = spaceForViewsWidth;
                spaceForTopRightInOneRow -= topRightLP.leftMargin;
                spaceForTopRightInOneRow -= topRightLP.rightMargin;
                spaceForTopRightInOneRow -= bottomRightLP.leftMargin;
                spaceForTopRightInOneRow -= bottomRightLP.rightMargin;

                int widthForAnchor = spaceForAnchorInOneRow;
                if (!Float.isNaN(anchorWeight)) {
                    widthForAnchor = (int) (spaceForAnchorInOneRow * anchorWeight / 100f + 0.5f);
                }

                double topRightWidth;
                // Without a weight each lower view gets half, by integer division, so 1010 and
                // 1011 both give 505; with weight 60, 1010 gives 606.
                if (Float.isNaN(topRightWeight)) {
                    topRightWidth = spaceForTopRightInOneRow / 2;
                } else {
                    topRightWidth = spaceForTopRightInOneRow * topRightWeight / 100f;
                }
                int widthForTopRight = (int) (topRightWidth + 0.5);

                double bottomRightWidth;
                if (Float.isNaN(bottomRightWeight)) {
                    bottomRightWidth = spaceForTopRightInOneRow / 2;
                } else {
                    bottomRightWidth = spaceForTopRightInOneRow * bottomRightWeight / 100f;
                }
                int widthForBottomRight = (int) (bottomRightWidth + 0.5);

                // Each spec is EXACTLY and adds the view's own horizontal margins back, so width
                // plus margins fill the computed slot.
                int widthSpecAnchor = View.MeasureSpec.makeMeasureSpec(widthForAnchor + anchorLP.leftMargin + anchorLP.rightMargin, View.MeasureSpec.EXACTLY);
                int widthSpecTopRight = View.MeasureSpec.makeMeasureSpec(widthForTopRight + topRightLP.leftMargin + topRightLP.rightMargin, View.MeasureSpec.EXACTLY);
                int widthSpecBottomRight = View.MeasureSpec.makeMeasureSpec(widthForBottomRight + bottomRightLP.leftMargin + bottomRightLP.rightMargin, View.MeasureSpec.EXACTLY);

                // The anchor is measured first because its height, taken from lp.height (possibly
                // set from the ratio above), is the fallback height for the lower row.
                helper.measureChildWithMargins(anchorView, widthSpecAnchor, helper.getChildMeasureSpec(helper.getContentHeight(), anchorLP.height, true));

                final int anchorMeasuredHeight = anchorView.getMeasuredHeight();
                int topRightMeasuredHeight;
                // Without a ratio the lower row copies the anchor's height; with one, width 505
                // and ratio 1.25 give (int)(404+0.5) = 404.
                if (Float.isNaN(topRightRatio)) {
                    topRightMeasuredHeight = anchorMeasuredHeight;
                } else {
                    topRightMeasuredHeight = (int) (widthForTopRight / topRightRatio + 0.5f);
                }

                helper.measureChildWithMargins(topRightView, widthSpecTopRight, View.MeasureSpec.makeMeasureSpec(topRightLP.topMargin + topRightMeasuredHeight + topRightLP.bottomMargin, View.MeasureSpec.EXACTLY));

                // The right lower view reuses the left one's height, so both lower views come out
                // the same height.
                helper.measureChildWithMargins(bottomRightView, widthSpecBottomRight, View.MeasureSpec.makeMeasureSpec(bottomRightLP.topMargin + topRightMeasuredHeight + bottomRightLP.bottomMargin, View.MeasureSpec.EXACTLY));

                // Main-axis use is the anchor row plus the lower row with their vertical margins,
                // plus this block's vertical margin and padding; calculateRect gets the figure
                // without that last part to size mAreaRect.
                consumed = anchorMeasuredHeight + anchorLP.topMargin + anchorLP.bottomMargin + topRightMeasuredHeight + topRightLP.topMargin + topRightLP.bottomMargin + getVerticalMargin() + getVerticalPadding();
                calculateRect(consumed - getVerticalMargin() - getVerticalPadding(), mAreaRect, layoutStateWrapper, helper);

                int right = mAreaRect.left + orientationHelper.getDecoratedMeasurementInOther(anchorView);
                // The anchor fills the rect from its top down to where the lower row begins, i.e.
                // the bottom minus the left lower view's decorated height.
                layoutChildWithMargin(anchorView, mAreaRect.left, mAreaRect.top, right, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(topRightView), helper);
                int left = mAreaRect.left;
                right = left + orientationHelper.getDecoratedMeasurementInOther(topRightView);
                layoutChildWithMargin(topRightView, left, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(topRightView), right, mAreaRect.bottom, helper);

                // The right lower view starts where the left one ends and shares its top, so both
                // are bottom-aligned with mAreaRect.
                left = right;
                right = left + orientationHelper.getDecoratedMeasurementInOther(bottomRightView);
                layoutChildWithMargin(bottomRightView, left, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(topRightView), right, mAreaRect.bottom, helper);
            }
        }
        // Horizontal layouts reach this too; they skip the block above and report 0 consumed.
        handleStateOnResult(result, mChildrenViews);
        return consumed;
    }

    private int handleFive(LayoutStateWrapper layoutStateWrapper, LayoutChunkResult result, LayoutManagerHelper helper, boolean isVertical, int parentWidth, int parentHeight, int padding, int vPadding) {
        final OrientationHelperEx orientationHelper = helper.getMainOrientationHelper();
        // Slot 0 is top-left, slot 1 top-right, and slots 2 to 4 run left to right along the
        // bottom row. Reverse layout maps slots 1 to 4 to views 4, 3, 2 and 1, while slot 0 stays
        // view 0.
        final View firstView = mChildrenViews[0];
        final LayoutParams firstLP = (LayoutParams) firstView.getLayoutParams();

        final View secondView = helper.getReverseLayout() ? mChildrenViews[4] : mChildrenViews[1];
        final LayoutParams secondLP = (LayoutParams) secondView.getLayoutParams();

        final View thirdView = helper.getReverseLayout() ? mChildrenViews[3] : mChildrenViews[2];
        final LayoutParams thirdLP = (LayoutParams) thirdView.getLayoutParams();

        final View forthView = helper.getReverseLayout() ? mChildrenViews[2] : mChildrenViews[3];
        final LayoutParams forthLP = (LayoutParams) forthView.getLayoutParams();

        final View fifthView = helper.getReverseLayout() ? mChildrenViews[1] : mChildrenViews[4];
        final LayoutParams fifthLP = (LayoutParams) fifthView.getLayoutParams();

        float firstWeight = getViewMainWeight(0);
        float secondWeight = getViewMainWeight(1);
        float thirdWeight = getViewMainWeight(2);
        float forthWeight = getViewMainWeight(3);
        float fifthWeight = getViewMainWeight(4);

        int consumed = 0;

        if (isVertical) {
            // | 1 || 2 |
            // | 3 || 4 || 5 |
            secondLP.topMargin = firstLP.topMargin;
            secondLP.bottomMargin = firstLP.bottomMargin;

            // The three bottom views share the third's top margin. The following copies match the
            // left edges of both rows, and give the fifth the second's right margin, so both rows
            // end on the same edge.
            fifthLP.topMargin = forthLP.topMargin = thirdLP.topMargin;

            thirdLP.leftMargin = firstLP.leftMargin;
            forthLP.rightMargin = thirdLP.rightMargin;
            fifthLP.rightMargin = secondLP.rightMargin;

            if (!Float.isNaN(getAspectRatio())) {
                // Truncates without rounding, unlike the ratios in handleThree; 1050 with ratio
                // 1.5 gives 700.
                firstLP.height = (int) ((parentWidth - padding) / getAspectRatio());
            }

            int spaceForViewsWidth = parentWidth - padding;
            {
                // The top row's space is the content width less both top views' horizontal
                // margins.
                int spaceForTopRow = spaceForViewsWidth - firstLP.leftMargin - firstLP.rightMargin - secondLP.leftMargin - secondLP.rightMargin;

                int spaceForBottomRow = spaceForViewsWidth;
                spaceForBottomRow -= thirdLP.leftMargin;
                spaceForBottomRow -= thirdLP.rightMargin;
                spaceForBottomRow -= forthLP.leftMargin;
                spaceForBottomRow -= forthLP.rightMargin;
                spaceForBottomRow -= fifthLP.leftMargin;
                spaceForBottomRow -= fifthLP.rightMargin;

                // Without weights, the second and third views each take a third of the bottom-row
                // space, and the first takes the rest of the top row. Example: 1050 with no
                // margins gives second 350, first 700, and third, forthView and fifth 350 each, so
                // the second sits above the fifth. Weighted widths use the top-row space as their
                // base.
                int widthForSecond = (int) ((Float.isNaN(secondWeight) ? spaceForBottomRow / 3f : spaceForTopRow * secondWeight / 100f) + 0.5f);
                int widthForFirst;
                if (Float.isNaN(firstWeight)) {
                    widthForFirst = spaceForTopRow - widthForSecond;
                } else {
                    widthForFirst = (int) (spaceForTopRow * firstWeight / 100f + 0.5f);
                }
                int widthForThird = (int) ((Float.isNaN(thirdWeight) ? spaceForBottomRow / 3f : spaceForTopRow * thirdWeight / 100f) + 0.5f);
                int widthForForth = Float.isNaN(forthWeight) ? widthForThird : (int) (spaceForTopRow * forthWeight / 100f + 0.5f);
                int widthForFifth = Float.isNaN(fifthWeight) ? widthForThird : (int) (spaceForTopRow * fifthWeight / 100f + 0.5f);

                final int widthSpecFirst = View.MeasureSpec.makeMeasureSpec(widthForFirst + firstLP.leftMargin + firstLP.rightMargin, View.MeasureSpec.EXACTLY);
                final int widthSpecSecond = View.MeasureSpec.makeMeasureSpec(widthForSecond + secondLP.leftMargin + secondLP.rightMargin, View.MeasureSpec.EXACTLY);
                final int widthSpecThird = View.MeasureSpec.makeMeasureSpec(widthForThird + thirdLP.leftMargin + thirdLP.rightMargin, View.MeasureSpec.EXACTLY);
                final int widthSpecForth = View.MeasureSpec.makeMeasureSpec(widthForForth + forthLP.leftMargin + forthLP.rightMargin, View.MeasureSpec.EXACTLY);
                final int widthSpecFifth = View.MeasureSpec.makeMeasureSpec(widthForFifth + fifthLP.leftMargin + fifthLP.rightMargin, View.MeasureSpec.EXACTLY);
                // The third view is measured first from its own lp.height, because its height sets
                // the bottom row and, scaled, the top row.
                helper.measureChildWithMargins(thirdView, widthSpecThird, helper.getChildMeasureSpec(helper.getContentHeight(), thirdLP.height, true));

                final int thirdMeasuredHeight = thirdView.getMeasuredHeight();
                int firstMeasuredHeight;
                // Example: third height 300 with mRowWeight 120 gives 360; subtracting the first
                // view's 5+5 margins leaves 350, and the spec adds them back, so the first view's
                // height with margins is 360.
                if (!Float.isNaN(mRowWeight)) {
                    firstMeasuredHeight = (int) (thirdMeasuredHeight * mRowWeight / 100f + 0.5f);
                } else {
                    firstMeasuredHeight = thirdMeasuredHeight;
                }

                firstMeasuredHeight = firstMeasuredHeight - firstLP.topMargin - firstLP.bottomMargin;

                helper.measureChildWithMargins(firstView, widthSpecFirst, View.MeasureSpec.makeMeasureSpec(firstLP.topMargin + firstMeasuredHeight + firstLP.bottomMargin, View.MeasureSpec.EXACTLY));

                // The second, forthView and fifth all take the third's measured height plus their
                // own margins, so the second can differ in height from the first when mRowWeight
                // is set.
                helper.measureChildWithMargins(secondView, widthSpecSecond, View.MeasureSpec.makeMeasureSpec(secondLP.topMargin + thirdMeasuredHeight + secondLP.bottomMargin, View.MeasureSpec.EXACTLY));

                helper.measureChildWithMargins(forthView, widthSpecForth, View.MeasureSpec.makeMeasureSpec(forthLP.topMargin + thirdMeasuredHeight + forthLP.bottomMargin, View.MeasureSpec.EXACTLY));

                helper.measureChildWithMargins(fifthView, widthSpecFifth, View.MeasureSpec.makeMeasureSpec(fifthLP.topMargin + thirdMeasuredHeight + fifthLP.bottomMargin, View.MeasureSpec.EXACTLY));

                // Each row contributes its tallest member with margins; the two maxima plus this
                // block's vertical margin and padding make up the consumption.
                consumed = Math.max(firstMeasuredHeight + firstLP.topMargin + firstLP.bottomMargin, secondLP.topMargin + thirdMeasuredHeight + secondLP.bottomMargin) + Math.max(thirdLP.topMargin + thirdMeasuredHeight + thirdLP.bottomMargin, Math.max(forthLP.topMargin + thirdMeasuredHeight + forthLP.bottomMargin, thirdMeasuredHeight + fifthLP.topMargin + fifthLP.bottomMargin)) + getVerticalMargin() + getVerticalPadding();
                calculateRect(consumed - getVerticalMargin() - getVerticalPadding(), mAreaRect, layoutStateWrapper, helper);

                int right = mAreaRect.left + orientationHelper.getDecoratedMeasurementInOther(firstView);
                // The first and second views run from the rect's top down to the start of the
                // bottom row, found from the third's decorated height.
                layoutChildWithMargin(firstView, mAreaRect.left, mAreaRect.top, right, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(thirdView), helper);

                int left = right;
                right = left + orientationHelper.getDecoratedMeasurementInOther(secondView);
                layoutChildWithMargin(secondView, left, mAreaRect.top, right, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(thirdView), helper);

                // The bottom row is placed left to right from the rect's left edge; each view is
                // bottom-aligned, with its top at the rect bottom minus its own decorated height.
                left = mAreaRect.left + orientationHelper.getDecoratedMeasurementInOther(thirdView);
                layoutChildWithMargin(thirdView, mAreaRect.left, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(thirdView), left, mAreaRect.bottom, helper);

                int right2 = left + orientationHelper.getDecoratedMeasurementInOther(forthView);
                layoutChildWithMargin(forthView, left, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(forthView), right2, mAreaRect.bottom, helper);

                left = right2;
                right2 = left + orientationHelper.getDecoratedMeasurementInOther(fifthView);
                layoutChildWithMargin(fifthView, left, mAreaRect.bottom - orientationHelper.getDecoratedMeasurement(fifthView), right2, mAreaRect.bottom, helper);
            }
        }
        handleStateOnResult(result, mChildrenViews);
        return consumed;
    }

}
