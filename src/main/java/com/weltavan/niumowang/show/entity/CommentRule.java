/*
 * Serializable holder for one rule made of three strings: a description, a key and a parameter.
 * Each is read and written only through plain getters and setters with no checks, so any of them
 * may be null.
 */
package com.weltavan.niumowang.show.entity;

import java.io.Serializable;

public class CommentRule implements Serializable {
    private String ruleDesc;
    private String ruleKey;
    private String ruleParam;

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public String getRuleParam() {
        return ruleParam;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    public void setRuleParam(String ruleParam) {
        this.ruleParam = ruleParam;
    }
}
