/*
 * Exercises the Convert tab of the main screen. setUp installs TestMedia's provider with three
 * rows: an image, a video, and an image whose file does not exist. It then launches the main
 * screen and grants read access. The tests pick from the grid, set format and quality through
 * bottom sheets, and run the conversion, which writes its result under a convert_ folder in the
 * cache. Panel texts are compared as text() renders them, with each text followed by |.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.EditorKit.codec;
import static com.lantaza.yizhanshijianjidashi.TestMedia.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The Convert tab: type, pick, format and quality, conversion with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTabTest {
    MainActivity main;
    ConvertFragment convert;

    @Before
    public void setUp() throws Exception {
        install();
        add(1, "image", "red.jpg", "Camera", 11, 3, image);
        add(2, "video", "clip.mp4", "Camera", 11, 40, video);
        // Points at a path that does not exist, for the unreadable-pick test.
        add(3, "image", "gone.jpg", "Camera", 11, 1, new File("/nonexistent/gone.jpg"));
        main = Launch.toMain();
        convert = convertTab(main);
        grantRead();
    }

    private ViewGroup options() {
        // panelHolder holds the pick card at 0 and the options group at 1; children 0 and 2 of the
        // options group are the format and quality rows.
        return (ViewGroup) convert.binding.panelHolder.getChildAt(1);
    }

    @Test
    public void videoTabAsksForVideoInMp4() {
        convert.binding.tabRow.getChildAt(1).performClick();
        assertEquals("点击选择视频|支持从相册或文件中导入|", text(convert.binding.panelHolder.getChildAt(0)));
        assertEquals("目标格式|MP4|", text(options().getChildAt(0)));
    }

    @Test
    public void readAccessDeniedToasts() {
        // Both media-read permissions are denied, and the request is answered with two DENIED
        // results, one per requested permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        convert.binding.panelHolder.getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Delivers the denial before the toast and the stored flag are checked.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("未授权，无法选择文件", toast(main));
        assertFalse(AppStore.getInstance(main).permissions.storage);
    }

    @Test
    public void formatAndQualitySheetsSetTheRows() {
        options().getChildAt(0).performClick();
        // The newest dialog is the sheet just opened by the row tap.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "PNG");
        options().getChildAt(2).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "标准");
        assertEquals("目标格式|PNG|", text(options().getChildAt(0)));
        assertEquals("输出质量|标准|", text(options().getChildAt(2)));
    }

    /** Picks the grid's position, chooses the format, taps 开始转换 and waits for the end. */
    private void convert(int position, String format) {
        pick(main, openPicker(main, convert), position);
        options().getChildAt(0).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), format);
        // converting is true right after the tap and drops when the work finishes off the main
        // thread, which waitFor polls for.
        convert.convertButton.performClick();
        assertTrue(convert.converting);
        waitFor(() -> !convert.converting);
    }

    private File output(String ext) {
        // Searches every convert_ folder in the cache for a file named YZSJJDS_ plus digits plus
        // the extension, for example YZSJJDS_17.png, and returns null if none matches.
        for (File dir : main.getCacheDir().listFiles((d, n) -> n.startsWith("convert_"))) {
            for (File f : dir.listFiles()) if (f.getName().matches("YZSJJDS_\\d+\\." + ext)) return f;
        }
        return null;
    }

    @Test
    public void imageConvertsToPngBehindRewardAd() throws Exception {
        convert(1, "PNG");
        assertEquals("转换完成|100%|已导出为 PNG 格式，保存在本地|", text(convert.progressCard));
        assertEquals(View.VISIBLE, convert.exportedBanner.getVisibility());
        assertEquals("开始转换", convert.convertButton.getText().toString());
        File out = output("png");
        assertNotNull(out);
        // ffprobe confirms that the file really holds PNG data and is not only named so.
        assertEquals("png", codec(out));
    }

    @Test
    public void videoConvertsToMkv() throws Exception {
        convert.binding.tabRow.getChildAt(1).performClick();
        convert(1, "MKV");
        assertEquals("转换完成|100%|已导出为 MKV 格式，保存在本地|", text(convert.progressCard));
        assertEquals("h264", codec(output("mkv")));
        // the bar's fill spans the whole laid-out track at 100%
        shadowOf(main.getMainLooper()).idle();
        // The idle above lets layout run, so the track has a real width to compare against.
        assertTrue(convert.progressTrack.getWidth() > 0);
        assertEquals(convert.progressTrack.getWidth(), convert.progressFill.getWidth());
    }

    @Test
    public void unreadablePickToastsAndHidesCard() {
        convert(2, "PNG");
        assertEquals("无法读取所选文件", toast(main));
        assertEquals(View.GONE, convert.progressCard.getVisibility());
        assertEquals("开始转换", convert.convertButton.getText().toString());
        // listFiles returning an empty array rather than null shows that the cache exists but no
        // convert_ folder was left behind.
        assertNotNull(main.getCacheDir().listFiles((d, n) -> n.startsWith("convert_")));
        assertEquals(0, main.getCacheDir().listFiles((d, n) -> n.startsWith("convert_")).length);
    }
}
