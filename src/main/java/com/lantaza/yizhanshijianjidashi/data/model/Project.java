/*
 * Mutable project record: clips starts as an empty ArrayList, ratio as "9:16", other fields null,
 * zero or false.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

import java.util.ArrayList;
import java.util.List;

public class Project {
    public String id;
    public String name;
    public List<Clip> clips = new ArrayList<>();
    public long createdAt;
    /** 画幅比例 */
    public String ratio = "9:16";
    /** 已加背景音乐 */
    public boolean hasBgm;
    /** 已加水印 */
    public boolean watermark;
    /** 上次保存时间戳 */
    public long updatedAt;
}
