/*
 * Drives the editor's export flow. An empty timeline is refused with a toast and no dialog. The
 * settings dialog's summary follows option taps. An edited three-clip timeline renders to one MP4,
 * whose streams and length are probed, and hands control to the main screen's gallery page. A clip
 * whose file does not exist fails. Quote characters in a caption and a file name still render.
 * Before each test, install() runs and then openNew(), so every test starts from a fresh editor.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.EditorKit.*;
import static com.lantaza.yizhanshijianjidashi.MainScreenTest.store;
import static com.lantaza.yizhanshijianjidashi.TestMedia.dir;
import static com.lantaza.yizhanshijianjidashi.TestMedia.file;
import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.texts;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import app.export.ClipTimeline;
import app.export.MediaHelper;

import com.google.gson.JsonObject;
import com.lantaza.yizhanshijianjidashi.data.model.CropRect;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** Export: 导出 → settings → 开始导出 → one MP4 through MediaStore → the gallery tab. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * The editor that setUp opens anew for each test; every test drives and inspects only this
     * instance.
     */
    EditorActivity ed;

    @Before
    public void setUp() throws Exception {
        install();
        ed = openNew();
    }

    @Test
    public void noClipsAsksForMaterialWithoutDialog() {
        // Nothing has been added yet, so export must stop before any settings dialog is built.
        ed.b.btnExport.performClick();
        assertEquals("请先导入素材再导出", toast(ed));
        // getLatestDialog stays null only if no dialog at all was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionTapsChangeTheSummary() {
        addClip(ed, "image", image, 0f);
        ed.b.btnExport.performClick();
        // The defaults are 1080P and 30fps, and the single image added with a 0f length still
        // counts as 0:03 in the estimate.
        assertTrue(dialogText().contains("预计时长 0:03 · 1080P · 30fps|"));
        tap(dialogRoot(), "720P");
        tap(dialogRoot(), "60");
        // Only the resolution and fps parts change; the 0:03 estimate is unaffected by either
        // option.
        assertTrue(dialogText().contains("预计时长 0:03 · 720P · 60fps|"));
    }

    @Test
    public void rendersEditedClipsIntoOneMp4AndOpensTheGallery() throws Exception {
        addClip(ed, "video", videoA, 2f);
        ClipTimeline a = ed.clips.get(0);
        // The first clip gets a trim window and double speed, so the expected length below comes
        // from getTotalDuration rather than from the raw clip lengths.
        a.trimEnabled = true;
        a.trimStart = 0.25f;
        a.trimEnd = 0.75f;
        a.speed = 2f;
        addClip(ed, "video", videoS, 2f);
        ed.clips.get(1).volume = 50;
        CropRect crop = new CropRect();
        // A 50 by 50 crop placed at 25,25 in CropRect's units on the second clip, which also plays
        // at volume 50.
        crop.x = crop.y = 25f;
        crop.w = crop.h = 50f;
        ed.clips.get(1).clip.crop = crop;
        addClip(ed, "image", image, 0f);
        // export returns the stored Work, or null on failure, as the failing test below relies on.
        Work w = export(ed, "480P", "24");
        assertEquals("导出成功，已保存到作品集 🎉", toast(ed));
        assertEquals("480P", w.resolution);
        assertEquals(24, w.fps);
        JsonObject p = probe(file(Uri.parse(w.uri)));
        JsonObject v = p.getAsJsonArray("streams").get(0).getAsJsonObject();
        // The expected frame size is derived from the 9:16 aspect and 480P, so the test does not
        // hard-code pixel values.
        int[] size = MediaHelper.resolveDimensions("9:16", "480P");
        assertEquals("h264", v.get("codec_name").getAsString());
        assertEquals(size[0], v.get("width").getAsInt());
        assertEquals(size[1], v.get("height").getAsInt());
        // Stream 0 is read as the H.264 video and stream 1 as the AAC audio.
        assertEquals("aac", p.getAsJsonArray("streams").get(1).getAsJsonObject().get("codec_name").getAsString());
        // The container length may differ from the editor's total by up to 0.3 s.
        assertEquals(ed.getTotalDuration(), p.getAsJsonObject("format").get("duration").getAsDouble(), 0.3);
        // Advances 600 ms of main-looper time before looking for the started activity, so a return
        // posted with a delay up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent back = shadowOf(ed).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Extra 2 is the gallery page, the same index assertTab uses for navGallery.
        assertEquals(2, back.getIntExtra("tab", 0));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertTrue(ed.isFinishing());
        // With singleTop and clear-top set, the running main activity receives the intent through
        // newIntent instead of a new instance being built.
        Launch.controller(main).newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = (GalleryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(texts(gallery.binding.gridHolder).contains(w.name));
    }

    @Test
    public void aMissingClipFileFails() {
        // gone.mp4 is never written, so rendering has no source to read.
        addClip(ed, "video", new File(dir, "gone.mp4"), 2f);
        assertNull(export(ed, "720P", "30"));
        assertEquals("导出失败，请重试", toast(ed));
    }

    @Test
    public void quotesInTheCaptionAndFileNameRender() throws Exception {
        File quoted = new File(dir, "it's.mp4");
        Files.copy(videoS.toPath(), quoted.toPath(), StandardCopyOption.REPLACE_EXISTING);
        addClip(ed, "video", quoted, 2f);
        tool(ed, 6);
        // The caption mixes a single quote, a double quote, a percent sign and a colon, alongside
        // a file name that has an apostrophe.
        first(dialogRoot(), EditText.class).setText("it's \"100%: ok");
        tap(dialogRoot(), "添加到画面");
        assertNotNull(export(ed, "480P", "25"));
    }
}
