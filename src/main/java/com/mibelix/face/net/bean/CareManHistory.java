/*
 * Carries one review record as returned by APIService calls such as getCertifyHistory,
 * getCertifyHistoryDetail, the image uploads and the verifier history lists. It holds the review
 * status and note, the reviewer name, submitted image URLs, personal details and the ids linking
 * it to other records. Every field is a plain value reached through a getter and setter, and the
 * class implements Serializable so a whole record can be written and restored through Java
 * serialization.
 */
package com.mibelix.face.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class CareManHistory implements Serializable {
    private Long id;
    /**
     * Boxed, so it is null when no status was set; unbox only after a null check. By contrast,
     * verifierUpdateCareManCheck sends its checkStatus field as a plain int.
     */
    private Integer checkStatus;
    private String note;  //达标 不达标  原因
    private String exception;
    private String  typeName;
    private String realName;
    private String  checkName; //审核者
    private String livingUrl;
    /**
     * submitTime and checkTime are kept as strings exactly as received, so sorting or date
     * arithmetic on them needs parsing first.
     */
    private String submitTime;
    private String timeGroup;
    /**
     * Each ...Url field holds a URL string rather than image bytes, so showing the image needs a
     * separate fetch.
     */
    private String sfzFUrl;
    private String sfzBUrl;
    /**
     * gender and age are Strings here, while updateUser sends age and gender as Integer, so values
     * moving between the two need conversion and a check for non-numeric text.
     */
    private String gender;
    private String idCode;
    private String hukouSelfUrl; //户口本本人
    private String hukouOwnerUrl;
    private String otherFirstUrl;
    private String otherSecondUrl;
    private String otherThirdUrl;
    private String checkTime;
    private String age;
    private String otherFourthUrl;
    private String updateBy;

    /**
     * creator is an Integer, unlike the Long ids below, so values from it must be widened before
     * being compared with them.
     */
    private Integer creator;
    /**
     * BigDecimal keeps the rate's decimal digits exactly; compare with compareTo, because equals
     * also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal livingRate;

    /**
     * All three link ids are boxed Long and may be null, like the id passed as historyId or
     * careManHistoryId in the APIService calls.
     */
    private Long careManId;
    private Long careBaseId;
    private Long userId;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getLivingUrl() {
        return livingUrl;
    }

    public void setLivingUrl(String livingUrl) {
        this.livingUrl = livingUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(String timeGroup) {
        this.timeGroup = timeGroup;
    }

    public String getSfzFUrl() {
        return sfzFUrl;
    }

    public void setSfzFUrl(String sfzFUrl) {
        this.sfzFUrl = sfzFUrl;
    }

    public String getSfzBUrl() {
        return sfzBUrl;
    }

    public void setSfzBUrl(String sfzBUrl) {
        this.sfzBUrl = sfzBUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHukouSelfUrl() {
        return hukouSelfUrl;
    }

    public void setHukouSelfUrl(String hukouSelfUrl) {
        this.hukouSelfUrl = hukouSelfUrl;
    }

    public String getHukouOwnerUrl() {
        return hukouOwnerUrl;
    }

    public void setHukouOwnerUrl(String hukouOwnerUrl) {
        this.hukouOwnerUrl = hukouOwnerUrl;
    }

    public String getOtherFirstUrl() {
        return otherFirstUrl;
    }

    public void setOtherFirstUrl(String otherFirstUrl) {
        this.otherFirstUrl = otherFirstUrl;
    }

    public String getOtherSecondUrl() {
        return otherSecondUrl;
    }

    public void setOtherSecondUrl(String otherSecondUrl) {
        this.otherSecondUrl = otherSecondUrl;
    }

    public String getOtherThirdUrl() {
        return otherThirdUrl;
    }

    public void setOtherThirdUrl(String otherThirdUrl) {
        this.otherThirdUrl = otherThirdUrl;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOtherFourthUrl() {
        return otherFourthUrl;
    }

    public void setOtherFourthUrl(String otherFourthUrl) {
        this.otherFourthUrl = otherFourthUrl;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    /**
     * vertifyName is declared below its accessors; Java allows fields after methods, so the
     * placement has no effect on behaviour.
     */
    public String getVertifyName() {
        return vertifyName;
    }

    public void setVertifyName(String vertifyName) {
        this.vertifyName = vertifyName;
    }

    private String vertifyName;

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public BigDecimal getLivingRate() {
        return livingRate;
    }

    public void setLivingRate(BigDecimal livingRate) {
        this.livingRate = livingRate;
    }

    public Long getCareManId() {
        return careManId;
    }

    public void setCareManId(Long careManId) {
        this.careManId = careManId;
    }

    public Long getCareBaseId() {
        return careBaseId;
    }

    public void setCareBaseId(Long careBaseId) {
        this.careBaseId = careBaseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
