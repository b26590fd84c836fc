/*
 * Read-only, Serializable record of a person's basic details: real name, ID code, age, gender,
 * address, type name, and the otherNum and checkTimeAging values. Being Serializable lets it
 * travel in an Intent extra or Bundle. Every numeric field is a boxed Integer, so each can be null
 * when absent.
 */
package com.mibelix.face.net.bean;

import java.io.Serializable;

public class CareBase implements Serializable {
    private String realName;
    private String idCode;
    private Integer age;
    private Integer gender;
    private String address;
    private String typeName;
    private Integer otherNum;
    private Integer checkTimeAging;

    public String getRealName() {
        return realName;
    }

    public String getIdCode() {
        return idCode;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getOtherNum() {
        return otherNum;
    }

    public Integer getCheckTimeAging() {
        return checkTimeAging;
    }
}
