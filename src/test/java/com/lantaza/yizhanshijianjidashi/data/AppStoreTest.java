/*
 * Tests AppStore persistence. Each test writes through one instance and reads through a fresh new
 * AppStore(context), so the assertions only see what was saved and then reloaded.
 */
package com.lantaza.yizhanshijianjidashi.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.lantaza.yizhanshijianjidashi.data.model.CollectItem;
import com.lantaza.yizhanshijianjidashi.data.model.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedDataIsReloadedNewestFirst() {
        AppStore store = new AppStore(context);
        store.addProject("first");
        Project second = store.addProject("second");
        // Granting "storage" sets only that permission; camera stays false after the reload.
        store.grantPermission("storage");
        store.addComplaint(2, "ad", "desc", "contact");

        AppStore reloaded = new AppStore(context);
        assertEquals(2, reloaded.getProjects().size());
        // Projects reload newest first, so second, added last, is at index 0.
        assertEquals(second.id, reloaded.getProjects().get(0).id);
        assertTrue(reloaded.permissions.storage);
        assertFalse(reloaded.permissions.camera);
        assertEquals("ad", reloaded.complaints.get(0).kind);
    }

    @Test
    public void collectedInfoKeepsDefaultsAndMergesSavedCounts() {
        AppStore store = new AppStore(context);
        assertEquals(11, store.collected.size());
        CollectItem saved = new CollectItem("mac", "x", "device", "p", "s");
        saved.count = 3;
        saved.value = null;
        // The collected list is replaced by a saved "mac" item and an unknown key, then saved. On
        // reload the list is the 11 defaults again: the unknown key is dropped, and "mac" keeps
        // its default label and position 1. It takes the saved count of 3, and its null value
        // comes back as "". Item 0 keeps its count of 0.
        store.collected = new ArrayList<>();
        store.collected.add(saved);
        store.collected.add(new CollectItem("unknown", "u", "app", "p", "s"));
        store.save();

        ArrayList<CollectItem> merged = new AppStore(context).collected;
        assertEquals(11, merged.size());
        CollectItem mac = merged.get(1);
        assertEquals("mac", mac.key);
        assertEquals("MAC地址", mac.label);
        assertEquals(3, mac.count);
        assertEquals("", mac.value);
        assertEquals(0, merged.get(0).count);
    }

    @Test
    public void updateProjectLeavesNullFieldsAlone() {
        AppStore store = new AppStore(context);
        Project p = store.addProject("old");
        // Each OuidRequest sets only some fields: packageName becomes the name, and
        // signatureDigest becomes the ratio. Fields left null do not change the project, so the
        // name survives the second update and hasBgm stays false.
        OuidRequest rename = new OuidRequest();
        rename.packageName = "new";
        store.updateProject(p.id, rename);
        OuidRequest ratio = new OuidRequest();
        ratio.signatureDigest = "1:1";
        ratio.watermark = true;
        store.updateProject(p.id, ratio);

        Project reloaded = new AppStore(context).getProjects().get(0);
        assertEquals("new", reloaded.name);
        assertEquals("1:1", reloaded.ratio);
        assertTrue(reloaded.watermark);
        assertFalse(reloaded.hasBgm);
    }
}
