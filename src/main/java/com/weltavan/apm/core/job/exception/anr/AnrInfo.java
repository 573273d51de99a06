/*
 * Holds one ANR record filled in through setters and exposes it through BaseExceptionInfo
 * overrides: content as message, process name and id as title, time as value, type "anr".
 */
package com.weltavan.apm.core.job.exception.anr;

import com.weltavan.apm.core.job.exception.BaseExceptionInfo;

public class AnrInfo extends BaseExceptionInfo {
    private String anrContent;
    private String proName;
    private long anrTime;
    private long proId;


    public long getAnrTime() {
        return anrTime;
    }

    @Override
    protected String getMessage() {
        return anrContent;
    }

    public long getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }


    @Override
    protected String getTitle() {
        // Name "app" with id 123 gives "app|123"; an unset name prints as "null".
        return proName + "|" + proId;
    }

    @Override
    public String getValue() {
        // The time becomes its decimal text; unset, it reads "0".
        return String.valueOf(anrTime);
    }

    public void setAnrContent(String content){
        anrContent=content;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setTime(long time) {
        anrTime = time;
    }

    @Override
    protected String getType() {
        return "anr";
    }
}
