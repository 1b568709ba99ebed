/*
 * Plain holder for one clip's values; every field starts null or zero.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

public class Clip {
    public String id;
    public String uri;
    public String name;
    public double duration;
    public String type;
    public String color;
    public CropRect crop;
    public String cropMode;
}
