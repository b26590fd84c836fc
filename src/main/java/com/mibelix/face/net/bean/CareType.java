/*
 * Read-only entry with an id, a parent id pId and a name.
 */
package com.mibelix.face.net.bean;

public class CareType {
    private Long id;
    private Long pId;
    private String name;

    public Long getId() {
        return id;
    }

    public Long getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    /**
     * Lists that render items by toString, such as ArrayAdapter, show the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
