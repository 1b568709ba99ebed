/*
 * Holds three boolean flags, each false until set.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

public class Permissions {
    public boolean storage;
    public boolean camera;
    public boolean microphone;
}
