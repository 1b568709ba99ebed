package com.lantaza.yizhanshijianjidashi.data;

import com.lantaza.yizhanshijianjidashi.data.model.CollectItem;
import com.lantaza.yizhanshijianjidashi.data.model.Complaint;
import com.lantaza.yizhanshijianjidashi.data.model.Permissions;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.data.model.Work;

import java.util.List;

/** 持久化整体结构，用于单一 JSON 序列化。 */
class StoreShape {
    /**
     * Gson uses the field names as JSON keys. Renaming one drops that part of already saved data
     * on the next load, and load then uses its default.
     */
    List<Project> projects;
    List<Work> works;
    Permissions permissions;
    List<CollectItem> collected;
    List<Complaint> complaints;
}
