package com.lantaza.yizhanshijianjidashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test media: a MediaStore stand-in (authority "media") whose image and video rows point at tiny
 * real files made by ffmpeg, whose audio rows answer the local-music query and whose inserts
 * become files; and the user's way from the Convert tab to a pick.
 */
public final class TestMedia {
    static final List<Map<String, Object>> rows = new ArrayList<>();
    static final List<Object[]> audioRows = new ArrayList<>();
    static final Map<Uri, ContentValues> inserted = new LinkedHashMap<>();
    static File dir, image, video;

    /** Answers queries on content://media/external/{images,video}/media[/id] from rows, audio from audioRows. */
    public static final class Provider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("/audio/")) {
                for (Object[] row : audioRows) cursor.addRow(row);
                return cursor;
            }
            String kind = uri.getPath().contains("/video/") ? "video" : "image";
            String last = uri.getLastPathSegment();
            for (Map<String, Object> row : rows) {
                if (!kind.equals(row.get("kind")) || last.matches("\\d+") && !last.equals(String.valueOf(row.get("_id")))) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < values.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = Uri.withAppendedPath(uri, String.valueOf(inserted.size() + 1));
            inserted.put(item, new ContentValues(values));
            // The item's bytes go to a file (a ParcelFileDescriptor would need java.io opened).
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file(item));
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            });
            return item;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    /** The file behind an inserted item. */
    static File file(Uri item) {
        return new File(dir, item.getPath().replace('/', '_'));
    }

    /** Registers the provider with no rows; makes the files once (a 32x24 JPEG, a 1 s H.264 MP4, each name with an apostrophe). */
    static void install() throws Exception {
        rows.clear();
        audioRows.clear();
        inserted.clear();
        Robolectric.setupContentProvider(Provider.class, "media");
        if (image == null) {
            dir = Files.createTempDirectory("media").toFile();
            image = ffmpeg(new File(dir, "red's.jpg"), "-f", "lavfi", "-i", "color=c=red:s=32x24", "-frames:v", "1");
            video = ffmpeg(new File(dir, "clip's.mp4"), "-f", "lavfi", "-i", "testsrc=s=64x48:d=1", "-c:v", "libx264", "-pix_fmt", "yuv420p");
        }
    }

    static File ffmpeg(File out, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(List.of(args));
        cmd.add(out.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    /** One row: its _data is file, its reported size sizeKb KB. */
    static void add(long id, String kind, String name, String bucket, long bucketId, long sizeKb, File file) {
        Map<String, Object> row = new HashMap<>();
        row.put("kind", kind);
        row.put("_id", id);
        row.put("_display_name", name);
        row.put("_size", sizeKb * 1024);
        row.put("bucket_id", bucketId);
        row.put("bucket_display_name", bucket);
        row.put("duration", 1000L);
        row.put("_data", file.getPath());
        rows.add(row);
    }

    /** Runs the main looper until done holds (background work posts to it), at most 30 s. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Main screen → Convert tab. */
    static ConvertFragment convertTab(MainActivity main) {
        main.binding.navConvert.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ConvertFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Taps the Convert tab's file card and returns the picker it opens, once its grid has loaded. */
    static MediaPickerActivity openPicker(MainActivity main, ConvertFragment f) {
        f.binding.panelHolder.getChildAt(0).performClick();
        MediaPickerActivity picker = Launch.next(main, MediaPickerActivity.class);
        waitFor(() -> picker.adapter.getItemCount() > 1 && picker.binding.grid.getChildCount() == picker.adapter.getItemCount());
        return picker;
    }

    /** Picks the grid cell at position, confirms, and hands the picker's result to the main screen. */
    static void pick(MainActivity main, MediaPickerActivity picker, int position) {
        picker.binding.grid.getChildAt(position).performClick();
        picker.binding.btnConfirm.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app read images and videos, as a user's grant would. */
    static void grantRead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
    }

    /** Every text under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Every text under v, in order, each followed by "|". */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        for (String t : texts(v)) sb.append(t).append('|');
        return sb.toString();
    }

    /** Taps the nearest clickable view holding a TextView with this text. */
    static void tap(View root, String label) {
        View v = find(root, label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The first TextView under v showing label, or null. */
    static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The text of the in-app toast d_2.D shows, or null. */
    static String toast(android.app.Activity activity) {
        View v = activity.getWindow().getDecorView().findViewWithTag("app_toast");
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
