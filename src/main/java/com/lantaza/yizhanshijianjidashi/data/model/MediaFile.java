/*
 * Plain holder for one media file; bucketId starts at -1, not 0, until assigned.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

/**
 * 媒体文件模型
 */
public class MediaFile {

    public String  uri;

    /** 文件名 */
    public String  name;

    public String  type;

    public float   duration;

    /** 文件大小（KB） */
    public long    sizeKb;

    public long    bucketId = -1;

    public String  bucket;
}
