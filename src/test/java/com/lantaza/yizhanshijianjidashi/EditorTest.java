/*
 * Tests the editor from the launcher through Home's 新建项目, with media made once by EditorKit and
 * clips added through the picker contract. Each edit is checked both on screen and in the stored
 * project that saved() reads back, so a change that only updates the view fails. Tools are
 * addressed by their index in the tool row. Playback and video metadata come from Robolectric
 * shadows, and the online music library comes from a local HTTP server. Exported and extracted
 * files are checked with ffmpeg and ffprobe.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.EditorKit.*;
import static com.lantaza.yizhanshijianjidashi.MainScreenTest.store;
import static com.lantaza.yizhanshijianjidashi.TestMedia.audioRows;
import static com.lantaza.yizhanshijianjidashi.TestMedia.dir;
import static com.lantaza.yizhanshijianjidashi.TestMedia.file;
import static com.lantaza.yizhanshijianjidashi.TestMedia.inserted;
import static com.lantaza.yizhanshijianjidashi.TestMedia.tap;
import static com.lantaza.yizhanshijianjidashi.TestMedia.text;
import static com.lantaza.yizhanshijianjidashi.TestMedia.toast;
import static com.lantaza.yizhanshijianjidashi.TestMedia.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import app.export.ClipTimeline;
import app.export.NetUtil;

import com.lantaza.yizhanshijianjidashi.data.model.CropRect;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.MusicApiServer;

/** The editor's clips and tools, reached from the launcher through Home's 新建项目. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    EditorActivity ed;

    @Before
    public void setUp() throws Exception {
        install();
        ed = openNew();
    }

    /**
     * The first stored project, whose name the first test matches against the editor's title.
     */
    static Project saved() {
        return store().getProjects().get(0);
    }

    static int toolColor(EditorActivity ed, int i) {
        // Each tool tile carries its icon box under the tag iconBox. The box's GradientDrawable
        // colour marks selection: 0xFFFF6A45 when the tool is active and 0x1AFFFFFF otherwise, as
        // the selection test asserts.
        View box = ((ViewGroup) ed.b.toolRow.getChildAt(i)).findViewWithTag("iconBox");
        return ((GradientDrawable) box.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void opensTheProjectAndUnknownIds() {
        assertEquals(saved().name, ed.b.tvProjectName.getText().toString());
        assertEquals(View.VISIBLE, ed.b.emptyState.getVisibility());
        // An id with no stored project makes the editor start a new untitled one; that project
        // sits at the head of the stored list, so saved() returns it.
        Intent unknown = new Intent(ed.getIntent()).putExtra("projectId", "gone");
        EditorActivity other = Robolectric.buildActivity(EditorActivity.class, unknown).setup().get();
        assertTrue(other.project.name.startsWith("未命名项目 "));
        assertEquals(other.project.id, saved().id);
    }

    @Test
    public void selectingShowsPreviewAndPlayStopsAtTrimEnd() {
        addClip(ed, "video", videoA, 2f);
        addClip(ed, "image", image, 0f);
        tool(ed, 6);
        first(dialogRoot(), EditText.class).setText("Hi");
        tap(dialogRoot(), "添加到画面");
        assertEquals("已添加文字", toast(ed));
        tool(ed, 4);
        assertEquals(0xFFFF6A45, toolColor(ed, 4));
        // Selecting a clip resets the active tool, so tool 4's colour goes back to the idle one.
        ed.b.timelineRow.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("总时长 0:05 · 9:16", ed.b.tvMeta.getText().toString());
        assertEquals("Hi|", text(ed.b.textsWrap));
        assertEquals(0x1AFFFFFF, toolColor(ed, 4));
        // The shadow player needs a registered 2000 ms duration for this file before it can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ed, Uri.fromFile(videoA)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ed.b.playBtn.performClick();
        TextureView view = (TextureView) ed.b.surfaceAnchor.getChildAt(0);
        // Robolectric never creates the surface, so the callback is fired by hand to let playback
        // start.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 48);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ed.playing);
        // 2200 ms passes the end of the 2-second clip, so playback has stopped at the trim end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertFalse(ed.playing);
    }

    @Test
    public void importsThroughPickerThenDeletes() {
        addClip(ed, "video", videoA, 2f);
        assertTrue(store().permissions.storage);
        assertEquals("已导入视频", toast(ed));
        assertEquals(1, saved().clips.size());
        // Deleting goes through a confirm dialog, and the stored project is empty afterwards.
        ed.b.btnDeleteClip.performClick();
        tap(dialogRoot(), "删除");
        assertEquals("已删除片段", toast(ed));
        assertTrue(saved().clips.isEmpty());
    }

    @Test
    public void clipToolsEditTheSelectedClip() {
        addClip(ed, "video", videoA, 2f);
        // c is the live clip object; the final assertion checks that trim, speed, volume and mute
        // all landed on it.
        ClipTimeline c = ed.clips.get(0);
        tool(ed, 0);
        tap(dialogRoot(), "确认截取");
        assertEquals("已截取片段", toast(ed));
        tool(ed, 1);
        assertEquals("已分割为两段", toast(ed));
        assertEquals(2, saved().clips.size());
        assertEquals(0.5f, c.trimEnd, 1e-6f);
        tool(ed, 2);
        tap(dialogRoot(), "2× 快放");
        assertEquals("已设置 2× 速度", toast(ed));
        tool(ed, 2);
        // Reopening the speed sheet marks 2× as 已选, so the sheet reads the clip's current speed.
        assertTrue(dialogText().contains("2× 快放|已选|"));
        tool(ed, 5);
        // Progress 150 becomes a volume of 150, shown as 150%.
        first(dialogRoot(), SeekBar.class).setProgress(150);
        tap(dialogRoot(), "确定");
        assertEquals("音量已设为 150%", toast(ed));
        tool(ed, 9);
        tap(dialogRoot(), "移除");
        assertEquals("已移除原声", toast(ed));
        assertTrue(c.muted && c.volume == 150 && c.speed == 2f);
    }

    @Test
    public void projectToolsSetRatioAndWatermark() {
        // Tool 7 sets the ratio and tool 11 sets the watermark; both must reach the stored
        // project.
        tool(ed, 7);
        tap(dialogRoot(), "16:9");
        assertEquals("比例已设为 16:9", toast(ed));
        tool(ed, 11);
        assertEquals("已添加水印", toast(ed));
        assertEquals("16:9", saved().ratio);
        assertTrue(saved().watermark);
    }

    /** 裁剪 → 1:1 → 应用 on the selected clip; the crop saved. */
    CropRect cropSquare() {
        // The crop overlay is added as the new last child of root, so the count before opening
        // gives its index. The count returning to that value after 应用 shows the overlay was
        // removed.
        int children = ed.b.root.getChildCount();
        tool(ed, 3);
        waitFor(() -> ed.b.root.getChildCount() > children);
        View overlay = ed.b.root.getChildAt(children);
        tap(overlay, "1:1");
        // A short idle lets the 1:1 box settle before it is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(overlay, "应用");
        assertEquals(children, ed.b.root.getChildCount());
        assertEquals("已裁剪画面", toast(ed));
        assertEquals("1:1", saved().clips.get(0).cropMode);
        return saved().clips.get(0).crop;
    }

    @Test
    public void cropOverlaySavesTheBoxAsPercentOfTheSource() {
        addClip(ed, "image", image, 0f);
        CropRect r = cropSquare();
        // The 64x48 image fills a 9:16 box centre-cropped: a centred square of its middle.
        assertEquals(50f, r.x + r.w / 2, 1f);
        // Values are percentages of the source, so a centred box has its middle at 50 on each
        // axis, within 1.
        assertEquals(50f, r.y + r.h / 2, 1f);
        assertTrue(r.w < 40f);
    }

    @Test
    public void cropOfAPortraitVideoIsSquareUpright() {
        // a phone's portrait video: 64x48 stored, shown a quarter turned as 48x64
        DataSource source = DataSource.toDataSource(ed, Uri.fromFile(videoA));
        // Keys 18, 19 and 24 are MediaMetadataRetriever's video width, video height and rotation.
        ShadowMediaMetadataRetriever.addMetadata(source, 18, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, 19, "48");
        ShadowMediaMetadataRetriever.addMetadata(source, 24, "90");
        addClip(ed, "video", videoA, 2f);
        CropRect r = cropSquare();
        // Percentages of a 48-wide, 64-tall upright frame describe a square when w·48 equals h·64;
        // for example, w 40 and h 30 both give 19.2 pixels.
        assertEquals(r.w * 48, r.h * 64, 10f);
    }

    @Test
    public void extractAudioSavesAnMp3InMusic() throws Exception {
        addClip(ed, "video", videoS, 2f);
        // videoS has no audio track, so extraction only shows a toast. The wait on the second
        // clip's looped flag marks the finished extraction of videoA.
        tool(ed, 8);
        waitFor(() -> "该视频没有可提取的音频轨".equals(toast(ed)));
        addClip(ed, "video", videoA, 2f);
        tool(ed, 8);
        waitFor(() -> ed.clips.get(1).looped);
        assertTrue(text(ed.b.tracksWrap).contains("音频轨道"));
        // The MP3 is inserted through TestMedia's provider, and both the row's relative path and
        // the file's codec are checked.
        Uri item = inserted.keySet().iterator().next();
        assertEquals("Music/一站式剪辑大师", inserted.get(item).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("mp3", codec(file(item)));
    }

    @Test
    public void musicFromTheStandInServerAndLocalTracks() throws Exception {
        File library = new File(dir, "曲库精选");
        library.mkdir();
        Files.copy(music.toPath(), new File(library, "轻快旅行.mp3").toPath());
        Files.copy(music.toPath(), new File(library, "夏日微风.mp3").toPath());
        // Port 0 lets the system choose a free port, and the property points NetUtil's API base at
        // it. The finally block stops the server.
        HttpServer server = MusicApiServer.start(0, library);
        System.setProperty(NetUtil.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            addClip(ed, "video", videoS, 2f);
            // A row for the local audio list, titled 晨光.
            audioRows.add(new Object[]{music.getPath(), "晨光", 6000L});
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
            tool(ed, 10);
            assertEquals("正在加载在线曲库…", toast(ed));
            // The online list shows both served tracks, each followed by its folder name.
            waitFor(() -> dialogText().contains("夏日微风|曲库精选|轻快旅行|曲库精选|"));
            tap(dialogRoot(), "从本地音乐选择");
            tap(dialogRoot(), "去授权");
            tap(dialogRoot(), "晨光");
            assertEquals(music.getPath(), ed.bgMusicPath);
            tool(ed, 10);
            waitFor(() -> dialogText().contains("移除当前背景音乐"));
            tap(dialogRoot(), "移除当前背景音乐");
            assertEquals("已移除背景音乐", toast(ed));
            assertNull(ed.bgMusicPath);
            tool(ed, 10);
            // The sheet before it (with 移除当前背景音乐) lists the track too; wait for the new one.
            waitFor(() -> dialogText().contains("轻快旅行") && !dialogText().contains("移除当前背景音乐"));
            tap(dialogRoot(), "轻快旅行");
            assertEquals("已添加背景音乐", toast(ed));
            assertTrue(text(ed.b.tracksWrap).contains("背景音乐 · 轻快旅行"));
            assertTrue(saved().hasBgm);
            // The silent clip's export is loud only if the served track is mixed in.
            File out = file(Uri.parse(export(ed, "480P", "25").uri));
            Process p = new ProcessBuilder("ffmpeg", "-i", out.getPath(), "-af", "volumedetect", "-f", "null", "-")
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            // The (?s) pattern reduces the whole ffmpeg log to the mean_volume number; for
            // example, "mean_volume: -23.5 dB" gives -23.5.
            double mean = Double.parseDouble(log.replaceAll("(?s).*mean_volume: (-?[0-9.]+) dB.*", "$1"));
            assertTrue("silent: " + mean, mean > -40);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void renameThenBack() {
        ed.b.titleWrap.performClick();
        // Surrounding spaces are trimmed before the name is shown and saved.
        first(dialogRoot(), EditText.class).setText(" 旅行 ");
        tap(dialogRoot(), "确定");
        assertEquals("旅行", ed.b.tvProjectName.getText().toString());
        assertEquals("旅行", saved().name);
        ed.b.btnBack.performClick();
        assertTrue(ed.isFinishing());
    }
}
