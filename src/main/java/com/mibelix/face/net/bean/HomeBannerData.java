/*
 * Read-only pair of an image path and a link URL.
 */
package com.mibelix.face.net.bean;

public class HomeBannerData {
    private String imgPath;
    private String url;

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }
}
