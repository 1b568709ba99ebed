package com.lantaza.yizhanshijianjidashi;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.data.model.MediaFile;
import com.lantaza.yizhanshijianjidashi.databinding.ActivityMediaPickerBinding;
import com.lantaza.yizhanshijianjidashi.databinding.SheetAlbumsBinding;

import app.dialog.MediaTypeListener;
import app.dialog.OptionItem;
import kotlinx.coroutines.x_2;
import ui.StatusBarHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 素材选择页：按 "kind"（"video"/"image"）列出本机媒体，选中一项并确定后放入
 * AppStore.cache["media"] 交回调用方。相册行选中后按该相册重新加载。
 */
public class MediaPickerActivity extends BaseActivity implements MediaTypeListener {
    /**
     * Read into unused locals by the load callbacks, like TopBar.DEFAULT_STATE.
     */
    public static final int DEFAULT_KIND = 0;
    public ActivityMediaPickerBinding binding;
    /**
     * The caller's "kind" extra, "video" or "image". The grid calls kind.equals, so callers always
     * pass it.
     */
    public String kind;
    public final List mediaList = new ArrayList();
    public MediaFile selectedMedia;
    public RecyclerView.Adapter adapter;
    /** The MediaStore query runs here, off the main thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Album name to bucket id; the load puts "全部" with -1 first. */
    public final LinkedHashMap<String, Long> groups = new LinkedHashMap<>();
    /** The album the grid lists; -1 lists all. */
    public long bucketId = -1;
    public TextView albumButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarHelper.setupStatusBar(this, true);
        StatusBarHelper.fitStatusBar(binding.topBar);
        StatusBarHelper.fitNavigationBar(binding.confirmBar);
        kind = getIntent().getStringExtra("kind");
        binding.topBar.setTitle("video".equals(kind) ? "选择视频" : "选择图片");

        // 右上角的相册按钮，点开相册列表
        albumButton = new TextView(this);
        albumButton.setText("全部");
        albumButton.setTextSize(2, 13.0f);
        albumButton.setTypeface(Typeface.DEFAULT_BOLD);
        albumButton.setTextColor(-14278613);
        albumButton.setGravity(16);
        GradientDrawable albumBackground = androidx.activity.a_2.b(-1);
        albumBackground.setCornerRadius(x_2.k(this, 18.0f));
        albumBackground.setStroke(1, 0xFFEFE7DE);
        albumButton.setBackground(albumBackground);
        albumButton.setPadding(x_2.k(this, 12.0f), 0, x_2.k(this, 12.0f), 0);
        albumButton.setOnClickListener(new PickerClickListener(this, 1));
        binding.topBar.setRightView(albumButton);

        // GridSpacingDecoration assumes 3 columns.
        binding.grid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.grid.addItemDecoration(new GridSpacingDecoration(x_2.k(this, 8.0f)));
        adapter = new MediaGridAdapter(this);
        binding.grid.setAdapter(adapter);
        binding.btnConfirm.setOnClickListener(new PickerClickListener(this, 0));
        updateSelectionView();
        // Granted: the load runs on executor. Denied: a toast, and the picker closes.
        x_2.requestMediaPermissions(this, new androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(0, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    /**
     * Shows the albums in a bottom sheet; a row dismisses it and comes back to onMediaType.
     */
    public final void showAlbums() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        SheetAlbumsBinding sheet = SheetAlbumsBinding.inflate(getLayoutInflater());
        LinearLayout albumList = sheet.getRoot().findViewById(R.id.albumList);
        for (String album : groups.keySet()) {
            boolean selected = groups.get(album) == bucketId;
            TextView row = new TextView(this);
            row.setText(album);
            row.setTextSize(2, 15.0f);
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setTextColor(selected ? -38331 : -14278613);
            row.setPadding(0, x_2.k(this, 14.0f), 0, x_2.k(this, 14.0f));
            row.setOnClickListener(new DialogClickListener(dialog, this, new OptionItem(album, album, null), 2));
            albumList.addView(row, new LinearLayout.LayoutParams(-1, -2));
        }
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    /**
     * An album row was chosen: the grid loads again with that album's items ("全部" lists all).
     */
    @Override
    public final void onMediaType(String album) {
        bucketId = groups.get(album);
        albumButton.setText(album);
        executor.execute(new androidx.camera.core.impl.TaskDispatcher(13, this));
    }

    /**
     * Without a selection only the hint shows; with one, its name and its length (video) or size
     * (image).
     */
    public final void updateSelectionView() {
        MediaFile media = selectedMedia;
        binding.tvSelHint.setVisibility(media == null ? 0 : 8);
        binding.tvSelName.setVisibility(media == null ? 8 : 0);
        binding.tvSelSub.setVisibility(media == null ? 8 : 0);
        if (media == null) {
            return;
        }
        binding.tvSelName.setText(media.name);
        if ("video".equals(kind)) {
            binding.tvSelSub.setText(String.format(Locale.US, "%02d:%02d", (int) (media.duration / 60), (int) (media.duration % 60)));
        } else {
            binding.tvSelSub.setText(String.format(Locale.US, "%.1fM", media.sizeKb / 1024f));
        }
    }
}
