package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.TestMedia.dir;
import static com.lantaza.yizhanshijianjidashi.TestMedia.ffmpeg;
import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static com.lantaza.yizhanshijianjidashi.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.data.model.Work;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/** Editor tests' tiny ffmpeg-made sources and the user's way into the editor. */
public final class EditorKit {
    static File videoA, videoS, image, music;
    static MainActivity main;

    /** TestMedia's provider, empty; makes the sources once: videos with and without sound, a JPEG, an MP3. */
    static void install() throws Exception {
        TestMedia.install();
        if (videoA != null) return;
        videoA = ffmpeg(new File(dir, "a.mp4"), "-f", "lavfi", "-i", "testsrc=s=64x48:r=10:d=2", "-f", "lavfi", "-i",
                "sine=d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        videoS = ffmpeg(new File(dir, "s.mp4"), "-f", "lavfi", "-i", "testsrc=s=64x48:r=10:d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p");
        image = ffmpeg(new File(dir, "i.jpg"), "-f", "lavfi", "-i", "color=c=red:s=64x48", "-frames:v", "1");
        music = ffmpeg(new File(dir, "m.mp3"), "-f", "lavfi", "-i", "sine=f=330:d=3", "-c:a", "libmp3lame");
    }

    /** Launcher → main → Home's 新建项目 → the editor it opens. */
    static EditorActivity openNew() {
        main = Launch.toMain();
        MainScreenTest.home(main).binding.btnNewProject.performClick();
        return Launch.next(main, EditorActivity.class);
    }

    /** The timeline's "+" → 导入视频/导入图片 → the picker's contract: the choice in cache "media", a result. */
    static void addClip(EditorActivity ed, String type, File file, float seconds) {
        TestMedia.grantRead();
        ed.b.timelineRow.getChildAt(ed.b.timelineRow.getChildCount() - 1).performClick();
        tap(dialogRoot(), "video".equals(type) ? "导入视频" : "导入图片");
        Intent pick = shadowOf(ed).getNextStartedActivity();
        assertEquals(type, pick.getStringExtra("kind"));
        MediaFile media = new MediaFile();
        media.uri = file.getPath();
        media.name = file.getName();
        media.type = type;
        media.duration = seconds;
        MainScreenTest.store().cache.put("media", media);
        shadowOf(ed).receiveResult(pick, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    static View dialogRoot() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Every text of the newest dialog ("" before any). */
    static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : TestMedia.text(dialogRoot());
    }

    /** The first view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (!(root instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T hit = first(group.getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Taps tool i of the tool row. */
    static void tool(EditorActivity ed, int i) {
        ed.b.toolRow.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 导出 (the reward stand-in ends at once), choose, 开始导出, wait for the result toast; the new work or null. */
    static Work export(EditorActivity ed, String res, String fps) {
        ed.b.btnExport.performClick();
        tap(dialogRoot(), res);
        tap(dialogRoot(), fps);
        tap(dialogRoot(), "开始导出");
        assertTrue(dialogText().contains("正在导出"));
        waitFor(() -> toast(ed) != null && toast(ed).startsWith("导出"));
        List<Work> works = MainScreenTest.store().works;
        return works.isEmpty() ? null : works.get(0);
    }

    /** ffprobe's streams and format of a file as JSON. */
    static JsonObject probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_streams", "-show_format", "-of", "json", file.getPath()).start();
        String json = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** The codec of a file's first stream, as ffprobe names it. */
    static String codec(File file) throws Exception {
        return probe(file).getAsJsonArray("streams").get(0).getAsJsonObject().get("codec_name").getAsString();
    }
}
