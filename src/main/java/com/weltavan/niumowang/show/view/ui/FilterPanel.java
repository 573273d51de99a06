package com.weltavan.niumowang.show.view.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The sub-category panel under the show home's tabs. It is shown only while the current category
 * page has sub-category tags.
 */
class FilterPanel {
    private final View panel;
    /** Height of the panel once laid out; 0 until measureHeight has completed. */
    private int panelHeight;

    FilterPanel(View panel) {
        this.panel = panel;
    }

    /**
     * Shows the panel when the current page has sub-categories, hides it otherwise.
     */
    void onPageChange(boolean hasSubCategory) {
        if (panel == null) {
            return;
        }
        panel.setVisibility(hasSubCategory ? View.VISIBLE : View.GONE);
    }

    int getPanelHeight() {
        return panelHeight;
    }

    /**
     * Waits for the next layout pass of the panel, keeps its height and then calls the listener
     * once. A panel already laid out reports at once.
     */
    void measureHeight(final MeasureCompleteListener listener) {
        if (panel == null) {
            return;
        }
        if (panel.getHeight() > 0) {
            panelHeight = panel.getHeight();
            if (listener != null) {
                listener.onMeasureComplete();
            }
            return;
        }
        panel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                panelHeight = panel.getHeight();
                if (listener != null) {
                    listener.onMeasureComplete();
                }
            }
        });
    }

    interface MeasureCompleteListener {
        void onMeasureComplete();
    }
}
