// Stand-in for the Baidu face-liveness SDK's ImageInfo (SDK not served by any reachable registry).
package com.baidu.idl.face.platform.model;

/** A captured image as base64 JPEG. */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
