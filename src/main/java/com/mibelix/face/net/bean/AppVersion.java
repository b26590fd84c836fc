/*
 * Read-only holder of version data: minimum and current version codes, a version name, and a URL
 * prefix plus file name. Its fields have no setters, so only reflection, such as Gson's, fills
 * them.
 */
package com.mibelix.face.net.bean;

public class AppVersion {
    private Integer minVersionCode;
    private Integer versionCode;
    private String versionName;
    private String prefixUrl;
    private String fileName;

    public Integer getMinVersionCode() {
        return minVersionCode;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
