// Stand-in for ByteDance AppLog's InitConfig (com.bytedance.applog): the switches the app sets before AppLog.init.
package com.bytedance.applog;

public class InitConfig {
    private final String mAppId;
    private final String mChannel;
    /**
     * Like every field here except the log and auto-start switches, this is stored and never read
     * in this stub, whereas the SDK acts on these settings.
     */
    private boolean mAbEnable;
    private boolean mMacEnable;
    private boolean mIccIdEnabled;
    private boolean mImeiEnable;
    private boolean mGaidEnabled;
    private boolean mAutoStart;
    private boolean mLogEnable;
    private boolean mExposureEnabled;
    private boolean mAutoTrackEnabled = true;
    private IEncryptor mEncryptor;
    private UriConfig mUriConfig;

    public InitConfig(String appId, String channel) {
        mAppId = appId;
        mChannel = channel;
    }

    public boolean isLogEnable() { return mLogEnable; }
    public boolean isAutoStart() { return mAutoStart; }

    public void setAbEnable(boolean enable) { mAbEnable = enable; }
    public void setMacEnable(boolean enable) { mMacEnable = enable; }
    public void setIccIdEnabled(boolean enable) { mIccIdEnabled = enable; }
    public void setImeiEnable(boolean enable) { mImeiEnable = enable; }
    public void setGaidEnabled(boolean enable) { mGaidEnabled = enable; }
    public void setEncryptor(IEncryptor encryptor) { mEncryptor = encryptor; }
    public void setUriConfig(UriConfig uriConfig) { mUriConfig = uriConfig; }
    public void setAutoStart(boolean autoStart) { mAutoStart = autoStart; }
    public void setLogEnable(boolean enable) { mLogEnable = enable; }
    public void setExposureEnabled(boolean enable) { mExposureEnabled = enable; }
    public void setAutoTrackEnabled(boolean enable) { mAutoTrackEnabled = enable; }
}
