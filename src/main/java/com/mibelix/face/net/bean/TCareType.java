/*
 * Holds one care-level record: an id, a parentId pointing to another record's id, a name, several
 * numeric flags and a free-text backup field, each exposed through a plain getter and setter.
 */
package com.mibelix.face.net.bean;

/**
 * 护理等级 对接数据类
 */
public class TCareType {
    private Long id;
    private Long parentId;
    private String name;
    /**
     * isDefect, isReserve and isOld are Long rather than boolean, so callers compare numeric
     * values and must handle null.
     */
    private Long isDefect;
    private Long isReserve;
    private Long disablilityLevel;
    private String backup;
    private Long isOld;
    /**
     * otherNum is a primitive int, so it reads 0 when never set, while every other field reads
     * null.
     */
    private int  otherNum;


    public int getOtherNum() {
        return otherNum;
    }

    public void setOtherNum(int otherNum) {
        this.otherNum = otherNum;
    }

    /**
     * 是否老年人
     */
    public Long getIsOld() {
        return isOld;
    }

    public void setIsOld(Long isOld) {
        this.isOld = isOld;
    }

    public void setId(Long id) {this.id = id;}
    public Long getId(){return id;}

    public void setParentId(Long parentId) {this.parentId = parentId;}
    public Long getParentId(){return parentId;}

    public void setName(String name) {this.name = name;}
    public String getName(){return name;}

    public void setIsDefect(Long isDefect) {this.isDefect = isDefect;}
    public Long getIsDefect(){return isDefect;}

    public void setIsReserve(Long isReserve) {this.isReserve = isReserve;}
    public Long getIsReserve(){return isReserve;}

    public void setDisablilityLevel(Long disablilityLevel) {this.disablilityLevel = disablilityLevel;}
    public Long getDisablilityLevel(){return disablilityLevel;}

    public void setBackup(String backup) {this.backup = backup;}
    public String getBackup(){return backup;}
}
