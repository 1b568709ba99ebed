/*
 * Plain holder for one exported work; every field starts null or zero.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

public class Work {
    public String id;
    public String name;
    public double duration;
    public String resolution;
    public int fps;
    public long exportedAt;
    public String uri;
    public String color;
    public String thumb;
}
