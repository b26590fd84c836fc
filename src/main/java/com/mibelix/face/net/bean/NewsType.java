/*
 * News category with an id and a type name; select is a flag callers set, and it starts false
 * unless the data sets it.
 */
package com.mibelix.face.net.bean;

public class NewsType {
    private Long informationTypeId;
    private String typeName;
    private boolean select;

    public Long getInformationTypeId() {
        return informationTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
