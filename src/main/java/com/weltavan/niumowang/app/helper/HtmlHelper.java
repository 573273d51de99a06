/*
 * Extends Html.fromHtml with three tags: tel makes its text a number that asks before dialing,
 * nowbuy makes it a link reported to an OnTagClickListener, and mrsizeN scales it to N percent.
 * Each start tag leaves a zero-width SPAN_MARK_MARK marker at the current end of the output. The
 * matching end tag finds that marker, removes it and covers the text written since with the final
 * span. Other tags are ignored here.
 */
package com.weltavan.niumowang.app.helper;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.compat.SystemIntentCompatUtil;

import mf.common.res.R;

import org.xml.sax.XMLReader;

public class HtmlHelper {

    public static final String TAG = "HtmlHelper";
    /**
     * The digits after this prefix give the percentage, and startRSize depends on its length of 6.
     */
    public static final String R_SIZE = "mrsize";

    /**
     * HtmlTagHandler is an inner class, so both factories build a throwaway HtmlHelper to own it.
     */
    public static HtmlTagHandler create() {
        return new HtmlHelper().createHtmlTagHandler();
    }


    public static HtmlTagHandler create(OnTagClickListener onTagClickListener) {
        return new HtmlHelper().createHtmlTagHandler(onTagClickListener);
    }

    public HtmlTagHandler createHtmlTagHandler() {
        return new HtmlTagHandler();
    }

    public HtmlTagHandler createHtmlTagHandler(OnTagClickListener onTagClickListener) {
        return new HtmlTagHandler(onTagClickListener);

    }

    /**
     * Holds the optional listener for nowbuy links; without one the links are still made, but
     * tapping them does nothing.
     */
    public class HtmlTagHandler implements Html.TagHandler {

        OnTagClickListener onTagClickListener;

        public HtmlTagHandler() {
            super();
        }

        public HtmlTagHandler(OnTagClickListener onTagClickListener) {
            super();
            this.onTagClickListener = onTagClickListener;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            // The casts rely on the Editable passed in being a SpannableStringBuilder.
            if (opening) {
                handleStartTag(tag, (SpannableStringBuilder) output);
            } else {
                handleEndTag(tag, (SpannableStringBuilder) output);
            }
        }


        /**
         * tel and nowbuy must match the whole name, ignoring case; any name starting with mrsize
         * in any case counts as a size tag and is passed on lowercased.
         */
        public void handleStartTag(String tag, SpannableStringBuilder output) {
            if (tag.equalsIgnoreCase("tel"))
                startTel(output);
            else if (tag.equalsIgnoreCase("nowbuy")) {
                startTag(tag, output);
            } else if (tag.toLowerCase().startsWith(R_SIZE.toLowerCase())) {
                startRSize(tag.toLowerCase(), output);
            }
        }


        public void handleEndTag(String tag, SpannableStringBuilder output) {
            if (tag.equalsIgnoreCase("tel"))
                endTel(output);
            else if (tag.equalsIgnoreCase("nowbuy")) {
                endTag(tag, output);
            } else if (tag.toLowerCase().startsWith(R_SIZE.toLowerCase())) {
                endRSize(tag.toLowerCase(), output);
            }

        }

        /**
         * Closes a nowbuy: the text between the last OtherTag marker and the current end becomes a
         * TagClickSpan holding the tag name as written and that text. Empty text gets no span, and
         * the marker is removed either way.
         */
        private void endTag(String tag, SpannableStringBuilder output) {
            int len = output.length();
            Object obj = getLast(output, OtherTag.class);
            int where = output.getSpanStart(obj);
            output.removeSpan(obj);
            try {
                String target = output.subSequence(where, len).toString();
                if (!TextUtils.isEmpty(target)) {
                    output.setSpan(new TagClickSpan(tag, target, this.onTagClickListener), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                LLogUtils.INSTANCE.e("html parse tel fail", e);
            }
        }

    }

    /**
     * With SPAN_MARK_MARK a zero-width span stays before text appended at its position, so its
     * start still shows where the tag opened.
     */
    private static void startTag(String tag, SpannableStringBuilder output) {
        int len = output.length();
        output.setSpan(new OtherTag(tag, "other"), len, len, Spannable.SPAN_MARK_MARK);

    }

    public static class OtherTag {
        String tag;
        String value;

        public OtherTag(String tag, String value) {
            this.tag = tag;
            this.value = value;
        }
    }

    /**
     * Clickable span for nowbuy text; a tap with a non-null view hands the tag name and covered
     * text to the listener, if one is set.
     */
    public static class TagClickSpan extends ClickableSpan {
        String tag;
        String value;
        OnTagClickListener onTagClickListener;

        public TagClickSpan(String tag, String value,OnTagClickListener onTagClickListener) {
            this.tag = tag;
            this.value = value;
            this.onTagClickListener = onTagClickListener;
        }


        @Override
        public void onClick(View widget) {
            if (widget == null) return;
            if(onTagClickListener!=null)
                onTagClickListener.onTag(tag, value);
        }

        /**
         * Link color with no underline; TelClickSpanned draws the same way.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Marker for an open tel tag; endTel uses only its span start.
     */
    public static class Tel {
        String tel;


        public Tel(String tel) {
            this.tel = tel;
        }
    }

    public static class TelClickSpanned extends ClickableSpan {
        String tel;

        public TelClickSpanned(String tel) {
            this.tel = tel;
        }


        /**
         * The dialog's title is the number; 取消 closes it with no action, and 拨打 reports the click
         * to Tracker, then asks SystemIntentCompatUtil to call the number.
         */
        @Override
        public void onClick(View widget) {
            // Without a view there is no context for the dialog, so the tap is only logged.
            if (widget == null) {
                LLogUtils.INSTANCE.e("view is null,failure to call tel:" + tel);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(widget.getContext(), R.style.CommonDialog_CommonTheme);
            builder.setTitle("" + tel);
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Tracker.onClick(dialog, which);
                    SystemIntentCompatUtil.INSTANCE.call(widget.getContext(), tel, null);
                }
            });
            builder.create().show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


    /**
     * Gets the tag name as written and the enclosed text when a nowbuy link is tapped.
     */
    public interface OnTagClickListener {
        public void onTag(String type, String target);
    }

    private static class MFont {
        public String mColor;
        public String mFace;

        public MFont(String color, String face) {
            mColor = color;
            mFace = face;
        }
    }

    private static void startTel(SpannableStringBuilder output) {
        int len = output.length();
        output.setSpan(new Tel("00000"), len, len, Spannable.SPAN_MARK_MARK);
    }

    /**
     * Works like endTag for tel: the text since the last Tel marker becomes a TelClickSpanned with
     * that text as the number. Empty text gets no span, and errors taking the range are logged,
     * not thrown.
     */
    private static void endTel(SpannableStringBuilder output) {
        int len = output.length();
        Object obj = getLast(output, Tel.class);
        int where = output.getSpanStart(obj);
        output.removeSpan(obj);

        try {
            String stringTarget = output.subSequence(where, len).toString();
            if (!TextUtils.isEmpty(stringTarget)) {
                output.setSpan(new TelClickSpanned(stringTarget), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("html parse tel fail", e);
        }


    }

    private static void startRSize(String sizeStr, SpannableStringBuilder output) {

        int len = output.length();
        // the tag name is "mrsize" followed by a percentage, e.g. mrsize120
        String tarSizeStr = sizeStr.substring(6);
        float tarSize = 1.0f;
        // mrsize80 leaves 80, giving 0.8, and a bare mrsize keeps 1.0. A suffix that is not an
        // integer makes Integer.parseInt throw, and nothing here catches it.
        if (tarSizeStr.length() > 0) {
            int tarSizeInt = Integer.parseInt(tarSizeStr);
            tarSize = tarSizeInt / 100f;
        }
        // The size span itself is the marker while it is zero-width; endRSize reattaches the same
        // object over the text.
        output.setSpan(new RelativeSizeSpan(tarSize), len, len, Spannable.SPAN_MARK_MARK);

    }

    private static void endRSize(String sizeStr, SpannableStringBuilder output) {
        int len = output.length();
        // getLastMark is used instead of getLast because size spans already closed over earlier
        // text are the same class; only a span still flagged SPAN_MARK_MARK is an open tag.
        Object obj = getLastMark(output, RelativeSizeSpan.class);
        int where = output.getSpanStart(obj);
        output.removeSpan(obj);
        try {
            String stringTarget = output.subSequence(where, len).toString();
            if (!TextUtils.isEmpty(stringTarget)) {
                // Setting it back as EXCLUSIVE_EXCLUSIVE also keeps later end tags from treating
                // it as open; empty content leaves it removed.
                output.setSpan(obj, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("html parse rsize fail", e);
        }

    }

    private static void end(SpannableStringBuilder output,
                                   Class kind, Object repl) {
        int len = output.length();
        Object obj = getLast(output, kind);
        int where = output.getSpanStart(obj);
        output.removeSpan(obj);

        if (where != len) {
            output.setSpan(repl, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Returns the last span of the kind that getSpans reports, whatever its flags, or null when
     * there is none.
     */
    private static Object getLast(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    /**
     * Null when no open zero-width mark of that kind exists. Otherwise the last such mark.
     */
    private static Object getLastMark(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        for (int i = objs.length - 1; i >= 0; i--) {
            if (text.getSpanFlags(objs[i]) == Spannable.SPAN_MARK_MARK) {
                return objs[i];
            }
        }
        return null;
    }
}
