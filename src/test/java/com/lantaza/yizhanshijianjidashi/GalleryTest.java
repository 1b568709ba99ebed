/*
 * Tests the gallery tab reached from the launcher, with works put into the store first.
 * openGallery resets the store singleton, adds the works and saves them, then launches through
 * Launch.toMain and selects the gallery page. Since Launch.launcher nulls the singleton again, the
 * main screen sees the works only through what save() wrote. card() walks the grid, which holds
 * rows of two cards. The tests cover the empty state, card texts and a downscaled thumbnail, a
 * preview overlay that plays, completes and releases its player on close, and a confirmed delete
 * that persists.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.TestMedia.find;
import static com.lantaza.yizhanshijianjidashi.TestMedia.texts;
import static com.lantaza.yizhanshijianjidashi.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.c;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;
import com.lantaza.yizhanshijianjidashi.widget.EmptyState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Gallery tab, from the launcher, with works the export would have stored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * Builds a fixed work whose fields the card tests check: a duration of 75.4 s shows as 1:15,
     * and the resolution string and fps are shown joined as they stand.
     */
    static Work work(String id, String name, String uri, String thumb) {
        Work w = new Work();
        w.id = id;
        w.name = name;
        w.duration = 75.4;
        w.resolution = "1080x1920";
        w.fps = 30;
        w.exportedAt = 1_700_000_000_000L;
        w.uri = uri;
        w.thumb = thumb;
        return w;
    }

    /** Stores the works as the export does, then launcher → main → Gallery tab. */
    static GalleryFragment openGallery(Work... works) {
        // Clears the singleton so store() returns a new instance rather than one left over from an
        // earlier test.
        AppStore.instance = null;
        AppStore store = MainScreenTest.store();
        synchronized (store) {
            for (Work w : works) store.works.add(w);
            store.save();
        }
        MainActivity main = Launch.toMain();
        // The idle lets the page change attach the fragment, so the lookup by tag f2 finds it.
        main.binding.navGallery.performClick();
        ShadowLooper.idleMainLooper();
        return (GalleryFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    static LinearLayout card(GalleryFragment f, int index) {
        // The grid is gridHolder's first child, and each of its children is one row.
        LinearLayout grid = (LinearLayout) f.binding.gridHolder.getChildAt(0);
        // Row is index / 2; column 0 sits at child 0 and column 1 at child 2. For example, index 3
        // gives row 1, child 2.
        return (LinearLayout) ((LinearLayout) grid.getChildAt(index / 2)).getChildAt(index % 2 * 2);
    }

    @Test
    public void noWorksShowsEmptyState() {
        GalleryFragment f = openGallery();
        assertTrue(f.binding.gridHolder.getChildAt(0) instanceof EmptyState);
        assertTrue(texts(f.binding.gridHolder).contains("还没有导出作品"));
    }

    @Test
    public void twoWorksShowTwoCardsAndTheDecodedThumb() throws Exception {
        File thumb = new File(RuntimeEnvironment.getApplication().getFilesDir(), "thumb.png");
        Bitmap src = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888);
        // A solid 1000 by 600 PNG of one color, so any sampled pixel of the decoded thumbnail can
        // be compared with that color.
        src.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The second work has neither a thumb nor a uri, so its card checks the texts alone.
        GalleryFragment f = openGallery(work("a", "作品一", null, thumb.getPath()), work("b", "作品二", null, null));
        for (int i = 0; i < 2; i++) {
            List<String> t = texts(card(f, i));
            assertTrue(t.contains(i == 0 ? "作品一" : "作品二"));
            assertTrue(t.contains("1080x1920 · 30fps"));
            // The card shows the formatted export time without its first five characters.
            assertTrue(t.contains(c.formatDateTime(1_700_000_000_000L).substring(5)));
            assertTrue(t.contains("1:15"));
        }
        // The thumbnail decodes on its own thread with the longest side ≤ 480: 1000 → 250.
        ImageView img = (ImageView) ((FrameLayout) card(f, 0).getChildAt(0)).getChildAt(1);
        // The decode finishes off the main thread, so the test polls until a drawable is set.
        waitFor(() -> img.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(250, shown.getWidth());
        // The height keeps the aspect ratio: 600 / 4 = 150.
        assertEquals(150, shown.getHeight());
        assertEquals(0xFF3366CC, shown.getPixel(10, 10));
    }

    @Test
    public void previewPlaysCompletesAndCloses() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "work.mp4");
        // An empty file is enough, because ShadowMediaPlayer answers from the registered info:
        // 2000 ms long, with no preparation delay.
        video.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        GalleryFragment f = openGallery(work("a", "作品一", video.getPath(), null));
        // The card's first child, the thumbnail frame, opens the preview.
        card(f, 0).getChildAt(0).performClick();

        ViewGroup decor = (ViewGroup) f.requireActivity().getWindow().getDecorView();
        // The preview overlay is the newest child of the window's decor view.
        FrameLayout overlay = (FrameLayout) decor.getChildAt(decor.getChildCount() - 1);
        assertNotNull(find(overlay, "作品一"));
        LinearLayout column = (LinearLayout) overlay.getChildAt(0);
        FrameLayout stage = (FrameLayout) column.getChildAt(1);
        TextureView texture = (TextureView) stage.getChildAt(1);
        View playButton = stage.getChildAt(2);
        ImageView toggle = (ImageView) ((LinearLayout) ((LinearLayout) column.getChildAt(2)).getChildAt(0)).getChildAt(0);

        // Calls the texture's listener directly with a 1080 by 1920 surface; the player is checked
        // as started only after this call and an idle of the main looper.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        ShadowLooper.idleMainLooper();
        // The player is read from the object held in the overlay's tag.
        MediaPlayer player = ((MediaPlayer[]) ((androidx.camera.core.processing.PlayerReleaseDispatcher) overlay.getTag()).d)[0];
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(View.GONE, playButton.getVisibility());
        assertEquals(R.drawable.ic_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // 2100 ms passes the 2000 ms duration, so completion has run and the play controls come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, playButton.getVisibility());
        assertEquals(R.drawable.ic_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // close: the overlay's tag releases the player, then the overlay goes
        ((ViewGroup) column.getChildAt(0)).getChildAt(0).performClick();
        assertNull(overlay.getParent());
        // END means the player was released, not only stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void deleteAsksThenRemovesTheWork() {
        GalleryFragment f = openGallery(work("a", "作品一", null, null));
        // The trash icon is nested in the card's second child.
        View trash = ((LinearLayout) ((LinearLayout) card(f, 0).getChildAt(1)).getChildAt(2)).getChildAt(1);

        trash.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定删除「作品一」吗？"));
        find(dialog.getWindow().getDecorView(), "取消").performClick();
        // Cancel leaves the store untouched.
        assertEquals(1, f.store.works.size());

        trash.performClick();
        dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "删除").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(f.store.works.isEmpty());
        // With the list empty, the grid switches back to the empty state.
        assertTrue(f.binding.gridHolder.getChildAt(0) instanceof EmptyState);
        // A new store instance still has no works, so the delete was saved and not only removed in
        // memory.
        AppStore.instance = null;
        assertTrue(MainScreenTest.store().works.isEmpty());
    }
}
