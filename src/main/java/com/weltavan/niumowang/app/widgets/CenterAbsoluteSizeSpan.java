/*
 * AbsoluteSizeSpan that keeps resized text vertically centred on the surrounding line. Both draw
 * and measure shift the baseline by the same amount, so layout and drawing agree.
 */
package com.weltavan.niumowang.app.widgets;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

public class CenterAbsoluteSizeSpan extends AbsoluteSizeSpan {

    public CenterAbsoluteSizeSpan(int size) {
        super(size);
    }

    public CenterAbsoluteSizeSpan(int size, boolean dip) {
        super(size, dip);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        float oldLen = ds.ascent() + ds.descent();
        super.updateDrawState(ds);
        float newLen = ds.ascent() + ds.descent();
        // ascent is negative, so ascent + descent is twice the text's centre offset from the
        // baseline. Going from ascent -28, descent 7 (sum -21) to ascent -56, descent 14 (sum -42)
        // adds (-21 - -42) / 2 = 10. A positive shift moves the larger text down so the two
        // centres line up.
        ds.baselineShift += (int)((oldLen - newLen)/2);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint ds) {
        float oldLen = ds.ascent() + ds.descent();
        super.updateMeasureState(ds);
        float newLen = ds.ascent() + ds.descent();
        ds.baselineShift += (int)((oldLen - newLen)/2);
    }
}
