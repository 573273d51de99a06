/*
 * Serializable holder for agreement data: a content string plus a list of Agreements entries, each
 * carrying an ID, name, URL, content and version code and name. No constructor or setter here
 * assigns any field, so the fields are only read through getters. An entry can be loosely compared
 * with another and can copy its identifying fields into a JSON object of tracking parameters.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class AgreementsEn implements Serializable{

    private String content;
    private List<Agreements> agreements;

    public List<Agreements> getAgreements() {
        return agreements;
    }

    public String getContent() {
        return content;
    }

    public static class Agreements implements Serializable {
        String agreementContent;
        String agreementName;
        String agreementOID;
        String agreementUrl;
        String agreementVersionCode;
        String agreementVersionName;

        public String getAgreementContent() {
            return agreementContent;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public String getAgreementOID() {
            return agreementOID;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getAgreementVersionCode() {
            return agreementVersionCode;
        }

        public String getAgreementVersionName() {
            return agreementVersionName;
        }

        //是否基本相等
        public boolean isAlmostEquals(Agreements data) {
            // Returns true as soon as any one of ID, name, URL or content matches; for example,
            // two entries with the same name but different URLs count as equal. TextUtils.equals
            // treats two nulls as equal, so two entries both lacking an ID also match. data must
            // be non-null.
            return TextUtils.equals(agreementOID, data.agreementOID)||
                    TextUtils.equals(agreementName, data.agreementName)||
                    TextUtils.equals(agreementUrl, data.agreementUrl)||
                    TextUtils.equals(agreementContent, data.agreementContent);
        }

        /**
         * Writes four fields into params under fixed keys, replacing any existing values;
         * agreementOID goes under the key agreementId. The declared Exception covers the
         * JSONException that JSONObject.put can throw.
         */
        public void mergeTrackInfo(JSONObject params) throws Exception {
            params.put("agreementId", agreementOID);
            params.put("agreementName", agreementName);
            params.put("agreementVersionName", agreementVersionName);
            params.put("agreementVersionCode", agreementVersionCode);
        }

    }
}
