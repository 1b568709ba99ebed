/*
 * Tests the main screen and its Home tab, always launched through Launch.toMain. freshStore nulls
 * the AppStore singleton before each test, and store() returns the shared instance; GalleryTest
 * and ExportTest reuse store() as well. assertTab checks that the pager page and the selected nav
 * item agree. The local next only reads and checks the started intent, without building the
 * activity the way Launch.next does. The tests cover tab switching by click, by swipe and by
 * intent extra, the recent-projects list, project creation and the home tool buttons.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.databinding.FragmentHomeBinding;
import com.lantaza.yizhanshijianjidashi.ui.HomeFragment;
import com.lantaza.yizhanshijianjidashi.ui.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/** Main screen and Home tab, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void freshStore() {
        // Each test starts from a new store instance, not one filled by an earlier test.
        AppStore.instance = null;
    }

    static AppStore store() {
        return AppStore.getInstance(RuntimeEnvironment.getApplication());
    }

    static HomeFragment home(MainActivity main) {
        // Idles first so pending fragment transactions have run before the lookup by tag f0.
        ShadowLooper.idleMainLooper();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static void assertTab(MainActivity main, int page) {
        assertEquals(page, main.binding.viewPager.getCurrentItem());
        // The array order matches the page index 0 to 3, so exactly one item, the one at index
        // page, must be selected.
        View[] items = {main.binding.navCreate, main.binding.navConvert, main.binding.navGallery, main.binding.navProfile};
        for (int i = 0; i < 4; i++) assertEquals(i == page, items[i].isSelected());
    }

    /**
     * Only reads and checks the intent; no activity is built, and the caller stays on main.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void navClickAndSwipeSelectPage() {
        MainActivity main = Launch.toMain();
        assertTab(main, 0);
        main.binding.navConvert.performClick();
        assertTab(main, 1);
        ShadowLooper.idleMainLooper();
        // a swipe to the left: the page change listener selects the tab
        main.binding.viewPager.beginFakeDrag();
        main.binding.viewPager.fakeDragBy(-main.binding.viewPager.getWidth() * 0.6f);
        main.binding.viewPager.endFakeDrag();
        // One second of looper time lets the pager settle after the drag ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTab(main, 2);
    }

    @Test
    public void tabExtraFromProfileSelectsGallery() {
        MainActivity main = Launch.toMain();
        main.binding.navProfile.performClick();
        ShadowLooper.idleMainLooper();
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // Tapping the gallery entry on the profile page starts MainActivity itself rather than
        // switching the page directly.
        tap(profile.requireView(), "作品集");
        Intent intent = next(main, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        // singleTop: the running instance receives it
        Launch.controller(main).newIntent(intent);
        assertTab(main, 2);
    }

    @Test
    public void homeListsThreeRecentProjectsAndOpensOne() {
        // Four projects are stored, but only three rows are expected in the recent list.
        for (int i = 1; i <= 4; i++) store().addProject("p" + i);
        MainActivity main = Launch.toMain();
        FragmentHomeBinding b = home(main).binding;
        assertEquals(View.GONE, b.cardEmpty.getVisibility());
        assertEquals(3, b.listRecent.getChildCount());
        b.listRecent.getChildAt(0).performClick();
        Intent intent = next(main, EditorActivity.class);
        // The first row opens the first project in getProjects order.
        assertEquals(store().getProjects().get(0).id, intent.getStringExtra("projectId"));
        // An existing project is opened with fresh set to false; the default of true here means a
        // missing extra would fail.
        assertFalse(intent.getBooleanExtra("fresh", true));
    }

    @Test
    public void homeWithoutProjectsShowsEmptyCard() {
        FragmentHomeBinding b = home(Launch.toMain()).binding;
        assertEquals(View.VISIBLE, b.cardEmpty.getVisibility());
        assertEquals(0, b.listRecent.getChildCount());
    }

    @Test
    public void startAndNewProjectCreateUntitledProjectAndOpenItFresh() {
        MainActivity main = Launch.toMain();
        FragmentHomeBinding b = home(main).binding;
        b.btnStartCreate.performClick();
        // Both buttons create a project, which the count of 2 below confirms.
        b.btnNewProject.performClick();
        assertEquals("已创建项目并保存到草稿", toast(main));
        // A second AppStore built directly, apart from the singleton, still sees both projects.
        AppStore reloaded = new AppStore(main);
        assertEquals(2, reloaded.getProjects().size());
        // Index 0 holds the newest project, and the started intent must carry its id.
        Project newest = reloaded.getProjects().get(0);
        assertTrue(newest.name.startsWith("未命名项目 "));
        Intent intent = next(main, EditorActivity.class);
        assertEquals(newest.id, intent.getStringExtra("projectId"));
        // A newly created project is opened with fresh set to true; the default of false catches a
        // missing extra.
        assertTrue(intent.getBooleanExtra("fresh", false));
    }

    @Test
    public void homeToolsOpenCameraProjectsAndTabs() {
        MainActivity main = Launch.toMain();
        FragmentHomeBinding b = home(main).binding;
        // Camera and all-projects start other activities, while the remaining buttons only change
        // the pager page.
        b.toolCamera.performClick();
        next(main, CameraActivity.class);
        b.btnAllProjects.performClick();
        next(main, ProjectsActivity.class);
        b.btnMe.performClick();
        assertTab(main, 3);
        b.toolConvert.performClick();
        assertTab(main, 1);
        b.toolGallery.performClick();
        assertTab(main, 2);
    }
}
