/*
 * Displays a drawable fitted and centred in the view, and lets touch gestures pan and zoom it
 * through an image matrix. resetMatrix computes the fit on each measure and records the fitted
 * size as the base. scaleAt and dragBy then post scaling and translation onto that matrix, and
 * fixTranslation pulls the offsets back into range after each change. While a drag moves the
 * image, the parent is asked not to intercept touches. That hold is released when a step is
 * blocked.
 */
package com.jaltebex.android.utility.image.browse;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * The single transform used for drawing. resetMatrix sets it, and the scale and drag steps are
     * posted onto it.
     */
    private Matrix matrix;

    ZoomState state;

    float maxScale = 3f;
    private float minScale = 1f;

    private int viewWidth, viewHeight;
    /**
     * Displayed image size at scale 1, set by resetMatrix. It is multiplied by currentScale to get
     * the current content size.
     */
    private float baseWidth, baseHeight;
    /**
     * Scratch buffer shared by fixTranslation and canTranslate. Indices 2 and 5 hold the x and y
     * translation.
     */
    private float[] matrixValues= new float[9];

    private PointF lastTouch= new PointF();
    /**
     * Last horizontal step applied by dragBy. fixTranslation reads it to tell whether that step
     * was fully undone.
     */
    private float lastDeltaX;
    /**
     * Zoom relative to the fitted image, not the matrix's absolute scale. resetMatrix sets it back
     * to 1.
     */
    private float currentScale= 1f;

    public ZoomableImageView(Context context) {
        super(context);
        setUp(context);
    }

    public ZoomableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setUp(context);
    }

    public ZoomableImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setUp(context);
    }

    final void scaleAt(float pivotX, float pivotY, float scaleDelta) {
        float newScale= this.currentScale * scaleDelta;

        // Clamps the step so the total stays in range. At 2.5 with a step of 1.5, the product 3.75
        // exceeds 3, so the step becomes 1.2 and the scale becomes 3.
        if (newScale > maxScale) {
            scaleDelta= maxScale / this.currentScale;
            this.currentScale= maxScale;
        } else if (newScale < minScale) {
            scaleDelta= minScale / this.currentScale;
            this.currentScale= minScale;
        } else {
            this.currentScale= newScale;
        }

        if (fitsInView()) {
            // Image fits in the view: scale about the view centre
            this.matrix.postScale(scaleDelta, scaleDelta, viewWidth / 2f, viewHeight / 2f);
        } else {

            // Otherwise scale about the given coordinates
            this.matrix.postScale(scaleDelta, scaleDelta, pivotX, pivotY);
        }
        // Scaling about a point can leave gaps at the edges, so the offsets are pulled back into
        // range afterwards.
        fixTranslation();

    }

    private void allowParentIntercept() {
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    private void fixTranslation() {
        this.matrix.getValues(this.matrixValues);
        float transX= this.matrixValues[2];
        float transY= this.matrixValues[5];

        float fixTransX= clampOffset(transX, this.viewWidth, this.baseWidth * this.currentScale);
        float fixTransY= clampOffset(transY, this.viewHeight, this.baseHeight * this.currentScale);

        // A correction equal and opposite to the last horizontal step means the image sat at a
        // horizontal edge, so the parent may take the gesture. This is also true when there was
        // neither a step nor a correction.
        if ((fixTransX + this.lastDeltaX) == 0f) {
            allowParentIntercept();
        } else {
            requestParentDisallow();
        }
        this.matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the correction to apply, not the clamped offset. With view 1000, content 1500 and
     * offset 100, the allowed range is -500 to 0, so it returns -100.
     */
    private float clampOffset(float offset, float viewSize, float contentSize) {
        float minOffset;
        float maxOffset;
        // Content smaller than the view must stay inside it. For example, with view 1000 and
        // content 600 the offset may range from 0 to 400, and an offset of 500 gets a correction
        // of -100.
        if (contentSize <= viewSize) {
            minOffset= 0;
            maxOffset= viewSize - contentSize;
        } else {
            minOffset= viewSize - contentSize;
            maxOffset= 0;
        }

        if (offset < minOffset) {
            return minOffset - offset;
        } else if (offset > maxOffset) {
            return maxOffset - offset;
        }
        return 0;
    }

    private boolean hasImage() {
        return (getDrawable() != null
                && getDrawable().getIntrinsicWidth() != 0
                && getDrawable().getIntrinsicHeight() != 0);
    }

    private boolean fitsInView() {
        // True when either scaled side fits, not only when both do.
        return ((this.baseWidth * this.currentScale <= this.viewWidth)
                || (this.baseHeight * this.currentScale <= this.viewHeight));
    }

    final boolean isZoomed() {
        return this.currentScale != 1f;
    }

    private float getScaleForDrawable() {
        // Fit-inside scale: a 2000 by 1000 drawable in a 1080 by 1920 view gives min(0.54, 1.92) =
        // 0.54.
        return Math.min((float) this.viewWidth / (float)getDrawable().getIntrinsicWidth(), (float) this.viewHeight / (float)getDrawable().getIntrinsicHeight());
    }

    private void requestParentDisallow() {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * This tries the step on a copy of the matrix. It returns true when both the horizontal and
     * the vertical step would be cancelled entirely, meaning no movement is possible.
     * matrixValues is overwritten.
     */
    private boolean canTranslate(PointF delta) {
        Matrix matrixClone= new Matrix();

        matrixClone.set(this.matrix);
        float zeroIfFitsX= zeroIfFits(delta.x - this.lastTouch.x, this.viewWidth, this.baseWidth * this.currentScale);
        float zeroIfFitsY= zeroIfFits(delta.y - this.lastTouch.y, this.viewHeight, this.baseHeight * this.currentScale);
        matrixClone.postTranslate(zeroIfFitsX, zeroIfFitsY);
        matrixClone.getValues(this.matrixValues);

        return clampOffset(this.matrixValues[2], this.viewWidth, this.baseWidth * this.currentScale) + zeroIfFitsX == 0f
                && clampOffset(this.matrixValues[5], this.viewHeight, this.baseHeight * this.currentScale) + zeroIfFitsY == 0f;
    }

    private float zeroIfFits(float delta, float viewSize, float baseSize) {
        return (baseSize <= viewSize) ? 0f : delta;
    }

    /**
     * delta is the current touch point, and the step is measured from lastTouch. Returns false
     * without moving when no movement is possible.
     */
    private boolean dragBy(PointF delta) {

        // A MOVE with no displacement, or one only along axes whose content fits, also counts as
        // blocked.
        if (canTranslate(delta)) return false;

        this.lastDeltaX= zeroIfFits(delta.x - this.lastTouch.x, this.viewWidth, this.baseWidth * this.currentScale);
        float deltaY= zeroIfFits(delta.y - this.lastTouch.y, this.viewHeight, this.baseHeight * this.currentScale);
        this.matrix.postTranslate(this.lastDeltaX, deltaY);
        fixTranslation();
        return true;
    }

    public void resetMatrix(){
        float toScale= getScaleForDrawable();
        this.matrix.setScale(toScale,toScale);
        float fitTop= (viewHeight-getDrawable().getIntrinsicHeight()*toScale)/2f;
        float fitLeft=(viewWidth-getDrawable().getIntrinsicWidth()*toScale)/2f;
        matrix.postTranslate(fitLeft,fitTop);
        // Continuing the 0.54 example: the top gap is (1920 - 540) / 2 = 690 and the left gap is
        // 0. The base size is therefore 1080 by 540, the drawable's size on screen.
        this.baseWidth= this.viewWidth - 2f *fitLeft;
        this.baseHeight= this.viewHeight -2f *fitTop;
        this.setImageMatrix(this.matrix);
        this.currentScale= 1.0f;
        this.state= ZoomState.INIT;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    public float getMinScale() {
        return this.minScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec sizes are used, which under AT_MOST are an upper bound rather than the final size.
        // Every measure pass with an image resets zoom and pan.
        this.viewWidth= MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight= MeasureSpec.getSize(heightMeasureSpec);;

        if(hasImage()) {
            resetMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        PointF currentTouch= new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouch.set(currentTouch);
                this.state= ZoomState.DRAG;
                requestParentDisallow();
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.state == ZoomState.DRAG) {
                    if (dragBy(currentTouch)) {
                        requestParentDisallow();
                        this.lastTouch.set(currentTouch);
                    } else {
                        allowParentIntercept();
                        // Returns before the matrix is reapplied. With the parent allowed to
                        // intercept, an enclosing scrolling parent can take over the swipe.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                this.state= ZoomState.INIT;
                allowParentIntercept();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.state= ZoomState.INIT;
                break;
        }
        this.setImageMatrix(this.matrix);
        this.invalidate();
        return true;
    }

    private void setUp(Context context) {
        super.setClickable(false);

        this.matrix= new Matrix();
        this.state= ZoomState.INIT;
        this.scaleDetector= new ScaleGestureDetector(context, new ScaleListener(this));
        this.gestureDetector= new GestureDetector(context, new GestureListener(this));

        // Required for setImageMatrix to take effect, since other scale types lay out the drawable
        // themselves.
        setScaleType(ScaleType.MATRIX);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale= maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale= minScale;
    }
}
