package com.lantaza.yizhanshijianjidashi.data;

/**
 * It has no members and cannot be instantiated; it exists only as a type.
 */
public abstract class AppData {
}
