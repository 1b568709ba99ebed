/*
 * Tests for the all-projects screen opened from Home's 全部项目 button. Before each test the shared
 * store instance is cleared. Projects are then seeded through MainScreenTest.store() before the
 * screen opens, so the list is built from that data. Stored state is checked through new
 * AppStore(a), which reloads what was saved. Dialog widgets are located with dialogRoot, first and
 * find.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.EditorKit.dialogRoot;
import static com.lantaza.yizhanshijianjidashi.EditorKit.first;
import static com.lantaza.yizhanshijianjidashi.TestMedia.find;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Project;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The all-projects screen, reached from Home's 全部项目. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsScreenTest {

    @Before
    public void freshStore() {
        // Clears the static instance so that no instance left over from an earlier test is reused.
        AppStore.instance = null;
    }

    private static ProjectsActivity open() {
        MainActivity main = Launch.toMain();
        MainScreenTest.home(main).binding.btnAllProjects.performClick();
        return Launch.next(main, ProjectsActivity.class);
    }

    /** The card's action buttons: rename, edit, delete. */
    private static View action(ProjectsActivity a, int card, int code) {
        // Child 1 of a card holds its action buttons, and code counts from 1: rename is 1, edit is
        // 2, delete is 3. For example, code 3 maps to getChildAt(2).
        ViewGroup c = (ViewGroup) a.binding.listProjects.getChildAt(card);
        return ((ViewGroup) c.getChildAt(1)).getChildAt(code - 1);
    }

    @Test
    public void cardAndEditOpenTheEditor() {
        // Projects list newest first, so b, added second, is card 0.
        MainScreenTest.store().addProject("a");
        Project b = MainScreenTest.store().addProject("b");
        ProjectsActivity a = open();
        assertEquals(2, a.binding.listProjects.getChildCount());
        assertEquals(View.GONE, a.binding.emptyView.getVisibility());
        a.binding.listProjects.getChildAt(0).performClick();
        action(a, 0, 2).performClick();
        // Both the card click and the edit button start the editor, and their two intents are
        // consumed in order. Each carries b's id, and fresh is false, with true as the default so
        // a missing extra would fail.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(b.id, intent.getStringExtra("projectId"));
            assertFalse(intent.getBooleanExtra("fresh", true));
        }
    }

    @Test
    public void renameCancelKeepsNameConfirmStoresIt() {
        MainScreenTest.store().addProject("old");
        ProjectsActivity a = open();
        action(a, 0, 1).performClick();
        // The rename dialog's first EditText is prefilled with the current name.
        EditText input = first(dialogRoot(), EditText.class);
        assertEquals("old", input.getText().toString());
        find(dialogRoot(), "取消").performClick();
        // Cancel leaves the saved name unchanged.
        assertEquals("old", new AppStore(a).getProjects().get(0).name);

        action(a, 0, 1).performClick();
        first(dialogRoot(), EditText.class).setText("new");
        find(dialogRoot(), "确定").performClick();
        // Confirm closes the dialog, saves the new name, shows the toast, and redraws the card
        // with the new name.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("new", new AppStore(a).getProjects().get(0).name);
        assertEquals("已重命名", toast(a));
        assertTrue(find(a.binding.listProjects, "new") != null);
    }

    @Test
    public void deleteConfirmedRemovesProjectAndShowsEmptyView() {
        MainScreenTest.store().addProject("gone");
        ProjectsActivity a = open();
        action(a, 0, 3).performClick();
        find(dialogRoot(), "删除").performClick();
        // Runs pending main-looper work before the store, the toast and the list are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, new AppStore(a).getProjects().size());
        assertEquals("项目已删除", toast(a));
        assertEquals(0, a.binding.listProjects.getChildCount());
        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());
    }

    @Test
    public void newProjectButtonCreatesAndOpensItFresh() {
        ProjectsActivity a = open();
        // With no projects the empty view is visible before the new-project button is tapped.
        assertEquals(View.VISIBLE, a.binding.emptyView.getVisibility());
        ((ViewGroup) a.binding.topBar.rightContainer).getChildAt(0).performClick();
        // The first child of the top bar's right container creates a project whose name starts
        // with the prefix and a space, then opens it in the editor with fresh set to true.
        Project p = new AppStore(a).getProjects().get(0);
        assertTrue(p.name.startsWith("未命名项目 "));
        assertEquals("已创建项目并保存到草稿", toast(a));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(p.id, intent.getStringExtra("projectId"));
        assertTrue(intent.getBooleanExtra("fresh", false));
    }
}
