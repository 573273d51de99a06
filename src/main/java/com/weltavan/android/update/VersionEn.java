package com.weltavan.android.update;

import java.io.Serializable;

/**
 * A version offered by the update check: where to download it, its size, name and code, whether
 * it must be installed, and its description.
 */
public class VersionEn implements Serializable {
    public String updateVersion;
    public boolean isForce;
    public String downloadUrl;
    public int pkgSize;
    public String versioName;
    public int versionCode;
    public boolean newVerAvailable;
    public String description;
}
