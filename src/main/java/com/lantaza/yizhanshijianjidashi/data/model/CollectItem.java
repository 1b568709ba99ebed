/*
 * Plain holder whose value field starts empty, not null, under either constructor, while count
 * starts at zero.
 */
package com.lantaza.yizhanshijianjidashi.data.model;

public class CollectItem {
    public String key;
    public String label;
    public String group;
    public String purpose;
    public String scene;
    public String value = "";
    public int count;

    public CollectItem() {}

    /**
     * Sets the five text fields and resets count and value to their declared defaults.
     */
    public CollectItem(String key, String label, String group, String purpose, String scene) {
        this.key = key;
        this.label = label;
        this.group = group;
        this.purpose = purpose;
        this.scene = scene;
        this.count = 0;
        this.value = "";
    }
}
