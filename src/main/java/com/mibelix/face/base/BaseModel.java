package com.mibelix.face.base;

/**
 * Marker for the MVP models.
 */
public interface BaseModel {
}
