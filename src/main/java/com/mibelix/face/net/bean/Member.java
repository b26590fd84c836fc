/*
 * Read-only member record: id, access token, type and cert ids, ID code and a URL. Having no
 * setters, it is filled only by reflection, as Gson does.
 */
package com.mibelix.face.net.bean;

public class Member {
    private Long id;
    private String accessToken;
    private Long typeId;
    private Long certId;
    private String idcode;
    private String url;

    public Long getId() {
        return id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Long getTypeId() {
        return typeId;
    }

    public Long getCertId() {
        return certId;
    }

    public String getIdcode() {
        return idcode;
    }

    public String getUrl() {
        return url;
    }
}
