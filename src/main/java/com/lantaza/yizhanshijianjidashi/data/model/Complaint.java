/*
 * Plain holder for one complaint record, with public fields and no logic.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

/** 投诉记录 */
public class Complaint {
    public String id;
    public String kind;
    public String desc;
    public String contact;
    public long   createdAt;
    public int    images;
}
