// Stand-in for the WH identity-auth SDK's result (cn.wh.auth.bean): a code, its description and, on success, the
// auth data.
package cn.wh.auth.bean;

public class WResult {
    private final String resultCode;
    private final String resultDesc;
    private final ResultData resultData;

    public WResult(String resultCode, String resultDesc, ResultData resultData) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.resultData = resultData;
    }

    public String getResultCode() { return resultCode; }
    public String getResultDesc() { return resultDesc; }
    public ResultData getResultData() { return resultData; }

    public static class ResultData {
        private String idCardAuthData;
        private String certPwdData;
        private String extrasData;

        public String getIdCardAuthData() { return idCardAuthData; }
        public String getCertPwdData() { return certPwdData; }
        public String getExtrasData() { return extrasData; }
    }
}
