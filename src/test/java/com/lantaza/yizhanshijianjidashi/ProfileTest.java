/*
 * Robolectric tests drive the app from the launcher to the main screen, switch to the Profile tab,
 * and check its texts, counters, tiles and the screens its rows open. Every test starts through
 * profileTab, directly or via open, and profileTab stores the launched MainActivity in main. That
 * activity is later the starting point for Launch.next and for shadowOf intent lookups. The
 * TestMedia helpers find and tap views by their visible text, so a changed label breaks the lookup
 * rather than the screen. AppStore.getInstance is written directly to set up counters and read
 * directly to check the complaints that were stored.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.TestMedia.find;
import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.texts;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.CollectItem;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.ui.ProfileFragment;
import com.lantaza.yizhanshijianjidashi.widget.TopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/** The Profile tab and its info screens, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Holds null until profileTab runs; open and the tile test read it only after that call.
     */
    private MainActivity main;

    /**
     * Clicks the Profile nav item, then searches the fragment manager for the ProfileFragment,
     * failing with an AssertionError if none is attached.
     */
    private ProfileFragment profileTab() {
        main = Launch.toMain();
        main.binding.navProfile.performClick();
        // Runs pending main-looper work so the tab switch has taken effect before the fragment
        // list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        }
        throw new AssertionError("profile tab not shown");
    }

    /** Profile tab, then a tap on each label in turn, each opening the next screen. */
    private <T extends Activity> T open(Class<T> type, String... labels) {
        // Taps start on the Profile fragment's root view; after each step, view moves to the decor
        // view of the screen just opened, so the next label is looked up there.
        View view = profileTab().requireView();
        Activity at = main;
        for (int i = 0; i < labels.length; i++) {
            tap(view, labels[i]);
            // Every label except the last is expected to open FeedbackActivity. With ("反馈 & 投诉",
            // "产品反馈"), the first tap expects FeedbackActivity and the second expects
            // ProductFeedbackActivity; with a single label, that tap must open type itself.
            Class<? extends Activity> step = i == labels.length - 1 ? type : FeedbackActivity.class;
            at = Launch.next(at, step);
            view = at.getWindow().getDecorView();
        }
        // The cast fails with ClassCastException if the last screen reached is not of the
        // requested type.
        return type.cast(at);
    }

    @Test
    public void tabShowsHeaderMenuFooterAndCountsRefreshedOnResume() {
        // Checks that each header, menu and footer label appears among the tab's texts, and uses
        // the label itself as the failure message.
        ProfileFragment profile = profileTab();
        List<String> shown = texts(profile.requireView());
        for (String s : new String[]{"我", "一站式剪辑大师", "本地账户 · 数据保存在本机", "我的项目", "作品集",
                "反馈 & 投诉", "用户协议", "隐私政策", "已收集个人信息清单", "第三方共享个人信息清单",
                "ICP备0000000000号", "版本 v1.0.0"}) {
            assertTrue(s, shown.contains(s));
        }
        // Expects an empty store at the start, so both counters read "0".
        assertEquals("0", profile.projectCountView.getText().toString());
        AppStore store = AppStore.getInstance(main);
        store.addProject("旅行");
        store.works.add(new Work());
        // Data added straight to the store is not shown until the fragment resumes; the pause and
        // resume cycle makes it re-read the counts, which move from 0 to 1.
        Launch.controller(main).pause().resume();
        assertEquals("1", profile.projectCountView.getText().toString());
        assertEquals("1", profile.worksCountView.getText().toString());
    }

    @Test
    public void tilesOpenProjectsAndGalleryTab() {
        View view = profileTab().requireView();
        tap(view, "我的项目");
        // getNextStartedActivity removes intents in start order, so this one belongs to the first
        // tap and the next one to 作品集.
        assertEquals(ProjectsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(view, "作品集");
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), gallery.getComponent().getClassName());
        // The works tile reopens MainActivity at tab index 2, with -1 as the default if the extra
        // is missing.
        assertEquals(2, gallery.getIntExtra("tab", -1));
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking checks that both CLEAR_TOP and SINGLE_TOP are set, while any other flags are
        // allowed.
        assertEquals(flags, gallery.getFlags() & flags);
    }

    @Test
    public void feedbackRowsOpenTheirPages() {
        FeedbackActivity feedback = open(FeedbackActivity.class, "反馈 & 投诉");
        View view = feedback.getWindow().getDecorView();
        // FeedbackActivity stays as the source screen, so all three taps use its view and each
        // Launch.next starts from feedback.
        tap(view, "广告投诉");
        Launch.next(feedback, AdComplaintActivity.class);
        tap(view, "产品反馈");
        Launch.next(feedback, ProductFeedbackActivity.class);
        tap(view, "退款教程");
        Launch.next(feedback, RefundTutorialActivity.class);
    }

    @Test
    public void documentRowsLoadBundledDocuments() {
        View view = profileTab().requireView();
        // Each row label is paired with the "kind" extra WebViewActivity must receive. The fourth
        // document row, 已收集个人信息清单, opens a different screen and is tested separately.
        String[][] rows = {{"用户协议", "user"}, {"隐私政策", "privacy"}, {"第三方共享个人信息清单", "third"}};
        for (String[] row : rows) {
            tap(view, row[0]);
            WebViewActivity web = Launch.next(main, WebViewActivity.class);
            assertEquals(row[1], web.getIntent().getStringExtra("kind"));
            assertTrue(texts(web.getWindow().getDecorView()).contains(row[0]));
            // The HTML passed to loadDataWithBaseURL must carry the row label as its title.
            assertTrue(shadowOf(web.webView).getLastLoadDataWithBaseURL().data.contains("<title>" + row[0] + "</title>"));
        }
    }

    @Test
    public void collectedInfoListsElevenItems() {
        CollectedInfoActivity page = open(CollectedInfoActivity.class, "已收集个人信息清单");
        List<String> shown = texts(page.getWindow().getDecorView());
        List<CollectItem> items = AppStore.getInstance(page).collected;
        // The store keeps exactly 11 collected items. Each item's label and its purpose and scene
        // lines, shown with their prefixes, must appear on the page.
        assertEquals(11, items.size());
        for (CollectItem item : items) {
            assertTrue(item.label, shown.contains(item.label));
            assertTrue(shown.contains("使用目的：" + item.purpose));
            assertTrue(shown.contains("使用场景：" + item.scene));
        }
    }

    @Test
    public void productFeedbackNeedsDescriptionThenStoresAndCloses() {
        ProductFeedbackActivity page = open(ProductFeedbackActivity.class, "反馈 & 投诉", "产品反馈");
        View view = page.getWindow().getDecorView();
        // Submitting with no description only shows the hint toast, and nothing is added to the
        // store.
        tap(view, "提交");
        assertEquals("请填写反馈描述", toast(page));
        assertTrue(AppStore.getInstance(page).complaints.isEmpty());
        page.descriptionInput.setText("导出后没有声音");
        page.contactInput.setText("13800000000");
        tap(view, "提交");
        assertEquals("反馈已提交，感谢你的支持", toast(page));
        // After a valid submit the newest complaint sits at index 0 with kind "product".
        assertEquals("product", AppStore.getInstance(page).complaints.get(0).kind);
        assertEquals("导出后没有声音", AppStore.getInstance(page).complaints.get(0).desc);
        // The page closes on a delay rather than at once: it is not finishing right after submit,
        // but is within 600 ms of looper time.
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.isFinishing());
    }

    @Test
    public void adComplaintKeepsPickedAttachmentsAndStoresTheirCount() {
        AdComplaintActivity page = open(AdComplaintActivity.class, "反馈 & 投诉", "广告投诉");
        // On each pass the test taps the upload tile and expects an image picker request. It then
        // places a MediaFile in the store cache under "media" and delivers RESULT_OK with no data,
        // so the attachment comes from that cache entry.
        for (String name : new String[]{"a.png", "b.png"}) {
            page.uploadTile.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(MediaPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals("image", pick.intent.getStringExtra("kind"));
            MediaFile file = new MediaFile();
            file.name = name;
            file.uri = "content://media/external/images/media/" + name.charAt(0);
            AppStore.getInstance(page).cache.put("media", file);
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, null);
        }
        // Two picks leave three children in the row: the two attachments and one other view.
        assertEquals(3, page.attachmentRow.getChildCount());
        ((ViewGroup) page.attachmentRow.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second child of the first attachment removes a.png, leaving b.png at index
        // 0 and two children in the row.
        assertEquals(2, page.attachmentRow.getChildCount());
        assertEquals("b.png", page.attachments.get(0).name);
        page.descriptionInput.setText("广告无法关闭");
        tap(page.getWindow().getDecorView(), "提交");
        // The stored complaint records the number of attachments at submit time, which is 1 after
        // the removal.
        assertEquals(1, AppStore.getInstance(page).complaints.get(0).images);
    }

    @Test
    public void refundTutorialOpensAndGoesBack() {
        RefundTutorialActivity page = open(RefundTutorialActivity.class, "反馈 & 投诉", "退款教程");
        // The title view's parent is the TopBar, and the bar's first child acts as back, finishing
        // the page.
        View title = find(page.getWindow().getDecorView(), "退款教程");
        TopBar bar = (TopBar) title.getParent();
        bar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
