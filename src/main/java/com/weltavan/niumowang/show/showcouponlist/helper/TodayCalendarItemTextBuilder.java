/*
 * Supplies the calendar cell text: the plain day number, or for today the number with a second
 * line from HTML with a custom tag, handed to the handler from HtmlHelper.create(). Today is
 * captured once when the builder is constructed.
 */
package com.weltavan.niumowang.show.showcouponlist.helper;

import android.text.Html;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.helper.HtmlHelper;
import com.weltavan.niumowang.show.widget.calendar.ICalendarItemTextBuilder;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;

import java.util.Calendar;

public class TodayCalendarItemTextBuilder implements ICalendarItemTextBuilder {
    public final YearMonthDay today;
    public TodayCalendarItemTextBuilder(){
        Calendar calendar = Calendar.getInstance();
        // Uses the zero-based Calendar.MONTH, matching the YearMonthDay values the pager compares
        // against.
        today = new YearMonthDay(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
    }
    @Override
    public CharSequence buildItemText(YearMonthDay day, boolean isSelect){
        if(YearMonthDayUtils.isEqualsYearMonthDay(day,today)){
            // "<br>" puts the marker under the number. How the custom size tag renders is left to
            // the given tag handler.
            return Html.fromHtml(day.day+"<br><mrsize50>今天</mrsize50>",null,HtmlHelper.create());
        }else{
            return ""+day.day;
        }
    }
}
