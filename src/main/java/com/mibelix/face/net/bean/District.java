/*
 * District entry with its own id, a districtId, a name and a parent pid. select is the one mutable
 * field, a flag callers change through setSelect, and it starts false unless the source data sets
 * it.
 */
package com.mibelix.face.net.bean;

public class District {
    private Long id;
    private Long districtId;
    private String districtName;
    private Long pid;
    private boolean select;

    public Long getId() {
        return id;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Long getPid() {
        return pid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return districtName;
    }
}
