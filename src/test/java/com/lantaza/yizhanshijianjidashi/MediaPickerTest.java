/*
 * Tests the media picker opened from the Convert tab's file card. setUp stores four media entries
 * (three images across two albums and one video), then launches the main screen and takes its
 * convert page. Most tests call grantRead and then openPicker before checking the grid. The tests
 * cover the grid contents and sizes, selection and confirmation back to the card, the album
 * filter, denied read access, the camera cell and leaving with back.
 */
package com.lantaza.yizhanshijianjidashi;

import static com.lantaza.yizhanshijianjidashi.TestMedia.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.ui.ConvertFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The media picker, opened from the Convert tab's file card. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    MainActivity main;
    ConvertFragment convert;

    @Before
    public void setUp() throws Exception {
        install();
        // The sixth argument becomes the size shown in the grid: 2560 shows as 2.5M, 1536 as 1.5M
        // and 512 as 0.5M, that is, divided by 1024.
        add(1, "image", "a.jpg", "Camera", 11, 2560, image);
        add(2, "image", "b.jpg", "Camera", 11, 1536, image);
        add(3, "image", "shot.jpg", "Screenshots", 12, 512, image);
        // The video entry is stored too, yet the image grid below lists only the three images.
        add(4, "video", "clip.mp4", "Camera", 11, 100, video);
        main = Launch.toMain();
        convert = convertTab(main);
    }

    @Test
    public void loadsCameraCellThenImagesWithSizes() {
        grantRead();
        MediaPickerActivity picker = openPicker(main, convert);
        // The 4 items are the camera cell plus the three images.
        assertEquals(4, picker.adapter.getItemCount());
        assertEquals("去拍摄|", text(picker.binding.grid.getChildAt(0)));
        assertEquals("2.5M|✓|", text(picker.binding.grid.getChildAt(1)));
        assertEquals("1.5M|✓|", text(picker.binding.grid.getChildAt(2)));
        assertEquals("0.5M|✓|", text(picker.binding.grid.getChildAt(3)));
        assertEquals(View.VISIBLE, picker.binding.tvSelHint.getVisibility());
    }

    @Test
    public void selectAndConfirmShowsFileOnConvertCard() {
        grantRead();
        MediaPickerActivity picker = openPicker(main, convert);
        // Position 0 is the camera cell and position 1 is a.jpg, so position 2 is b.jpg.
        MediaViewHolder cell = (MediaViewHolder) picker.binding.grid.findViewHolderForAdapterPosition(2);
        cell.itemView.performClick();
        // Idles so the posted selection update is applied before the frame and labels are read.
        shadowOf(picker.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cell.selectionFrame.getVisibility());
        assertEquals("b.jpg", picker.binding.tvSelName.getText().toString());
        assertEquals("1.5M", picker.binding.tvSelSub.getText().toString());
        pick(main, picker, 2);
        // After the pick, the store records the storage permission as granted.
        assertTrue(AppStore.getInstance(main).permissions.storage);
        // The card shows the picked name and size.
        assertEquals("b.jpg|1.5M · 点击可重新选择|", text(convert.binding.panelHolder.getChildAt(0)));
    }

    @Test
    public void albumLimitsGridToItsItems() {
        grantRead();
        MediaPickerActivity picker = openPicker(main, convert);
        picker.albumButton.performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Screenshots");
        // The album reloads asynchronously, so the test polls until there are 2 items: the camera
        // cell and shot.jpg.
        waitFor(() -> picker.adapter.getItemCount() == 2 && picker.binding.grid.getChildCount() == 2);
        assertEquals("0.5M|✓|", text(picker.binding.grid.getChildAt(1)));
        assertEquals("Screenshots", picker.albumButton.getText().toString());
    }

    @Test
    public void deniedReadAccessClosesPickerWithToast() {
        // The store already records storage as granted, yet the picker still asks the system for
        // read access.
        AppStore.getInstance(main).grantPermission("storage");
        convert.binding.panelHolder.getChildAt(0).performClick();
        MediaPickerActivity picker = Launch.next(main, MediaPickerActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // The request asked for two permissions, and both are answered as denied.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(picker.getMainLooper()).idle();
        assertEquals("未授权存储权限，无法读取相册", toast(picker));
        assertTrue(picker.isFinishing());
        // A denied load leaves no media list cached under media.
        assertFalse(AppStore.getInstance(main).cache.containsKey("media"));
    }

    @Test
    public void cameraCellOpensCamera() {
        grantRead();
        MediaPickerActivity picker = openPicker(main, convert);
        // Child 0 is the camera cell, which starts CameraActivity instead of selecting anything.
        picker.binding.grid.getChildAt(0).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishesAndCachesNothing() {
        grantRead();
        MediaPickerActivity picker = openPicker(main, convert);
        // The first child of the top bar is the back button.
        picker.binding.topBar.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertNull(AppStore.getInstance(main).cache.get("media"));
        // Hands the picker's result back to main, so the card keeps its placeholder when nothing
        // was picked.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
        assertTrue(text(convert.binding.panelHolder.getChildAt(0)).contains("点击选择图片"));
    }
}
