/*
 * Read-only, Serializable record that holds a person's identity fields and type name. It also
 * holds a numeric check type, check status and initial status, and check and submit times. No
 * setters exist, so only reflection fills the fields, and being Serializable lets an instance
 * travel in an Intent extra.
 */
package com.mibelix.face.net.bean;

import java.io.Serializable;

public class CareMan implements Serializable {
    private Long id;
    private String name;
    private String realName;
    private String idCode;
    private String typeName;
    private Integer otherNum;
    /**
     * gender is a String here, whereas CareBase holds it as an Integer.
     */
    private String gender;
    private Integer age;
    private String address;
    private Integer checkType;
    private Integer checkStatus;
    private Integer initialStatus;
    /**
     * Both times stay as strings; nothing here parses them.
     */
    private String checkTime;
    private String submitTime;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getOtherNum() {
        return otherNum;
    }

    public String getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public Integer getCheckType() {
        return checkType;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public Integer getInitialStatus() {
        return initialStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
