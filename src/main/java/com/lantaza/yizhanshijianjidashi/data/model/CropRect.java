package com.lantaza.yizhanshijianjidashi.data.model;

/**
 * A crop window in percent (0-100) of the whole source frame: left, top, width, height.
 */
public class CropRect {
    public float x;
    public float y;
    public float w;
    public float h;
}
