/*
 * Hosts the video editor screen. It loads or creates a project from AppStore, wraps each stored
 * Clip in a ClipTimeline, and keeps that list as the working copy. The list is redrawn as timeline
 * cells, a preview and tool highlights, all through refreshAll. Edits return to the store only
 * through saveProject, which runs on pause and right after a captured clip is auto-imported.
 * Playback state, the shared main-thread handler and the export dialog are all cleared by
 * stopPlayback before export and on pause.
 */
package com.lantaza.yizhanshijianjidashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lantaza.yizhanshijianjidashi.base.BaseActivity;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.OuidRequest;
import com.lantaza.yizhanshijianjidashi.data.ThemePalette;
import com.lantaza.yizhanshijianjidashi.data.model.Clip;
import com.lantaza.yizhanshijianjidashi.data.model.Project;
import com.lantaza.yizhanshijianjidashi.databinding.ActivityEditorBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xiaozhou.gremorelib.outmanager.OutNativeProcessor;

import app.dialog.DismissSheetListener;
import app.dialog.ExportDialogBuilder;
import app.dialog.SheetChoiceListener;
import ui.DialogHolder;
import app.export.ClipTimeline;
import util.PermissionRationaleAction;
import util.PermissionRationaleCancel;
import ui.StatusBarHelper;
import kotlinx.coroutines.x_2;
import playback.PlaybackTicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class EditorActivity extends BaseActivity {
    /**
     * TOOL_LABELS and TOOL_ICONS are parallel arrays whose position is the tool index. That index
     * is passed to EditorMenuListener and used by updateToolStates, which hard-codes positions 4,
     * 8, 9, 10 and 11, so reordering either array breaks the highlighting.
     */
    public static final String[] TOOL_LABELS = {"截取","分割","变速","裁剪","倒放","音量","文字","比例","分离音视频","移除音频","背景音乐","水印"};
    public static final int[] TOOL_ICONS = {R.drawable.ic_trim,R.drawable.ic_split,R.drawable.ic_speed,R.drawable.ic_crop,R.drawable.ic_reverse,
        R.drawable.ic_volume,R.drawable.ic_text,R.drawable.ic_ratio,R.drawable.ic_separate,R.drawable.ic_mute,R.drawable.ic_music,R.drawable.ic_watermark};
    /**
     * Each pair holds a multiplier string that can be parsed as a number, followed by its display
     * label.
     */
    public static final String[][] SPEED_OPTIONS = {{"0.5","0.5× 慢动作"},{"0.75","0.75×"},{"1","1× 正常"},{"1.5","1.5×"},{"2","2× 快放"},{"4","4× 极速"}};

    public ActivityEditorBinding b;
    public AppStore store;
    public Project project;
    public final ArrayList<ClipTimeline> clips = new ArrayList<>();
    /**
     * A value of -1 means no selection; every reader checks it against clips.size() before
     * indexing.
     */
    public int selectedIndex = -1;
    /**
     * The default is replaced in onCreate by the project's ratio when that is non-empty, and is
     * persisted through saveProject.
     */
    public String ratio = "9:16";
    public boolean watermark = false;
    public final ArrayList<String> undoStack = new ArrayList<>();
    public String quality = "1080P";
    public int frameRate = 30;
    // 背景音乐：路径与显示名称
    public String bgMusicPath;
    public String bgMusicName;
    // 画面文字（只在本次编辑中保留，导出时绘制）
    public final ArrayList<String> captions = new ArrayList<>();

    public ActivityResultLauncher<Intent> pickLauncher;
    public TextureView textureView;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    /**
     * Bound to the main looper so progressRunnable touches views on the UI thread; stopPlayback
     * removes the ticker and onDestroy clears every pending message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean playing = false;
    public final PlaybackTicker progressRunnable = new PlaybackTicker(4, this);
    /**
     * Reset to 0 whenever stopPlayback runs, so playback never resumes from an earlier position.
     */
    public int playbackPosition = 0;

    /**
     * Chooses READ_MEDIA_AUDIO on API 33 and above, otherwise READ_EXTERNAL_STORAGE. The action
     * and cancel wrappers both receive the same EditorCallbacks variant 6, so either outcome
     * reaches one handler.
     */
    public static void requestMusicAccess(EditorActivity activity) {
        EditorCallbacks callback = new EditorCallbacks(activity, 6);
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) permissions.add("android.permission.READ_MEDIA_AUDIO");
        else permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        x_2.showPermissionRationale(activity, "访问本地音乐", "用于选择本地音乐作为视频背景音乐", permissions,
                new PermissionRationaleAction(activity, callback, 3), new PermissionRationaleCancel(callback, 3));
    }

    // 生成 7 位随机片段 id
    public static String generateId() {
        // Each of the 7 characters is drawn from 36 symbols; Math.random() is below 1, so the
        // index always falls within 0..35. Nothing checks the id against existing clips for
        // collisions.
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        StringBuilder r = new StringBuilder();
        for (int i = 0; i < 7; i++) r.append(chars.charAt((int)(Math.random()*chars.length())));
        return r.toString();
    }

    /**
     * onCreate reads projectId and fresh; importCapture is not set here, so editors started this
     * way never auto-import a capture.
     */
    public static void openEditor(Context context, String projectId, boolean fresh) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("fresh", fresh);
        context.startActivity(intent);
    }

    /**
     * Builds a full-width, fixed-height row holding an icon and a label, both tinted tintColor. It
     * sets its own layout params, which any params passed to a later addView replace.
     */
    public final LinearLayout createActionPill(int bgColor, int tintColor, int iconRes, String label) {
        LinearLayout pill = new LinearLayout(this); pill.setOrientation(LinearLayout.HORIZONTAL); pill.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bg = androidx.activity.a_2.b(bgColor); bg.setCornerRadius(x_2.k(this, 8)); pill.setBackground(bg);
        pill.setPadding(x_2.k(this, 10), 0, x_2.k(this, 10), 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, x_2.k(this, 32)); lp.topMargin = x_2.k(this, 8); pill.setLayoutParams(lp);
        ImageView ic = new ImageView(this); ic.setImageResource(iconRes); ic.setImageTintList(ColorStateList.valueOf(tintColor));
        pill.addView(ic, new LinearLayout.LayoutParams(x_2.k(this, 14), x_2.k(this, 14)));
        TextView tv = new TextView(this); tv.setText(label); tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11); tv.setTextColor(tintColor);
        LinearLayout.LayoutParams tl = new LinearLayout.LayoutParams(-2, -2); tl.leftMargin = x_2.k(this, 6); pill.addView(tv, tl);
        return pill;
    }

    /**
     * There are three outcomes: no clips gives a toast, a valid selection asks for confirmation
     * with EditorCallbacks variant 2 as the handler, and anything else asks the user to select a
     * clip.
     */
    public final void deleteSelectedClip() {
        if (clips.isEmpty()) { com.bumptech.glide.d_2.D(this, "请先导入素材"); return; }
        if (selectedIndex >= 0 && selectedIndex < clips.size()) {
            com.bumptech.glide.d_2.showConfirmDialog(this, "删除片段", "确定删除选中的这段素材吗？", "删除", true, new EditorCallbacks(this, 2));
            return;
        }
        com.bumptech.glide.d_2.D(this, "请先在时间轴选择一段素材");
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before the status-bar helpers, because they take its views.
        super.onCreate(savedInstanceState); b = ActivityEditorBinding.inflate(getLayoutInflater()); setContentView(b.getRoot());
        StatusBarHelper.setupStatusBar(this, false);
        StatusBarHelper.fitStatusBar(b.topBar);
        StatusBarHelper.fitNavigationBar(b.toolScroll);
        store = AppStore.getInstance(this);
        String pid = getIntent().getStringExtra("projectId");
        project = null;
        if (pid != null) {
            // The scan holds the store's lock so the projects list is not iterated while another
            // holder of that lock changes it; the first id match wins.
            synchronized (store) {
                for (Iterator iterator = store.projects.iterator(); iterator.hasNext(); ) { Project p = (Project) iterator.next(); if (p.id.equals(pid)) { project = p; break; } }
            }
        }
        // A missing or unknown projectId silently creates and registers a new project rather than
        // failing.
        if (project == null) project = store.addProject("未命名项目 " + com.bumptech.glide.c.newProjectSuffix());
        ratio = TextUtils.isEmpty(project.ratio) ? "9:16" : project.ratio; watermark = project.watermark;
        // ClipTimeline wrappers are built once here; later edits work on these wrappers and reach
        // storage only through saveProject.
        for (Clip c : project.clips) clips.add(new ClipTimeline(c));

        // 新建项目且带拍摄文件时，将其作为首个片段导入
        String capture = getIntent().getStringExtra("importCapture");
        boolean fresh = getIntent().getBooleanExtra("fresh", false);
        // All three conditions must hold, so reopening a project that already has clips never
        // imports the capture a second time.
        if (fresh && !TextUtils.isEmpty(capture) && clips.isEmpty()) {
            Clip c = new Clip(); c.id = generateId(); c.type = "video"; c.name = "拍摄片段";
            // 自动读取视频时长
            double dur = 6.0;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // A value starting with "/" is treated as a file path; anything else is parsed as a
            // URI string.
            try { mmr.setDataSource(this, capture.startsWith("/") ? Uri.fromFile(new File(capture)) : Uri.parse(capture));
                // The metadata duration is in milliseconds: "12500" becomes 12.5 seconds. A null
                // or non-numeric value leaves t at 0, which gives 0.0 and then the 6-second
                // fallback below.
                String ms = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); int t = 0; try { t = Integer.parseInt(ms); } catch (Exception ignored) {} dur = t/1000.0;
                // The condition !(dur > 0) also catches NaN. The retriever is released in finally
                // whether reading succeeds or fails.
                if (!(dur > 0)) dur = 6.0; } catch (Exception ignored) { dur = 6.0; } finally { try { mmr.release(); } catch (Exception ignored) {} }
            // The color index evaluates to 0: this first clip takes the first theme color.
            c.duration = dur; c.color = ThemePalette.THEME_COLORS[Math.abs(0) % 8];
            // Selecting the new clip and saving at once persists it even if the activity never
            // reaches onPause.
            c.uri = capture; clips.add(new ClipTimeline(c)); selectedIndex = 0;
            saveProject();
        }

        b.btnBack.setColorFilter(0xFFFFFFFF);
        b.btnBack.setOnClickListener(new EditorActionClickListener(this, 4));
        b.tvProjectName.setText(project.name); b.titleWrap.setOnClickListener(new EditorActionClickListener(this, 5));
        b.btnExport.setOnClickListener(new EditorActionClickListener(this, 6));

        // Child i of toolRow must stay tool i, and each tab's icon box carries the "iconBox" tag;
        // updateToolStates relies on both.
        b.toolRow.removeAllViews();
        for (int i = 0; i < TOOL_LABELS.length; i++) {
            final int idx = i; LinearLayout tab = new LinearLayout(this); tab.setOrientation(LinearLayout.VERTICAL); tab.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.setLayoutParams(new LinearLayout.LayoutParams(x_2.k(this, 62), -2));
            FrameLayout icoWrap = new FrameLayout(this); icoWrap.setTag("iconBox");
            LinearLayout.LayoutParams iwl = new LinearLayout.LayoutParams(x_2.k(this, 44), x_2.k(this, 44)); icoWrap.setLayoutParams(iwl);
            ImageView ico = new ImageView(this); ico.setImageResource(TOOL_ICONS[idx]); ico.setColorFilter(0xFFFFFFFF);
            icoWrap.addView(ico, new FrameLayout.LayoutParams(x_2.k(this, 20), x_2.k(this, 20), Gravity.CENTER));
            tab.addView(icoWrap);
            TextView lbl = new TextView(this); lbl.setText(TOOL_LABELS[idx]); lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.5f); lbl.setTextColor(0xBFFFFFFF);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-2, -2); ll.topMargin = x_2.k(this, 5); tab.addView(lbl, ll);
            tab.setOnClickListener(new EditorMenuListener(this, idx, 0));
            b.toolRow.addView(tab);
        }
        updateToolStates();

        // The Activity Result API requires this registration during creation, before the activity
        // is started, so it cannot be moved into a click handler.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallbacks(this, 1));
        b.emptyState.setOnClickListener(new EditorActionClickListener(this, 0));
        b.playBtn.setOnClickListener(new EditorActionClickListener(this, 1));
        b.btnDeleteClip.setOnClickListener(new EditorActionClickListener(this, 2));
        b.tvDeleteLabel.setOnClickListener(new EditorActionClickListener(this, 3));
        // This runs last, after the clips, selection and tool row exist, because all three redraw
        // steps read them.
        refreshAll();
    }

    /**
     * The MediaPlayer is not released here; that already happened in onPause through stopPlayback.
     */
    @Override public final void onDestroy() { super.onDestroy(); handler.removeCallbacksAndMessages(null); }
    /**
     * Playback is stopped before saving, so the player and surface are freed whenever the screen
     * leaves the foreground.
     */
    @Override public final void onPause() { super.onPause(); stopPlayback(); saveProject(); }
    @Override public final void onResume() { super.onResume(); OutNativeProcessor.showNativeAd(this, b.adContainer, "editor"); }

    /**
     * The snapshot is a new list, but its elements are the same Clip objects the wrappers hold.
     * Only a background-music flag is stored, not bgMusicPath or bgMusicName, and captions,
     * quality and frameRate are not saved.
     */
    public final void saveProject() {
        if (project == null) return;
        OuidRequest p = new OuidRequest();
        ArrayList<Clip> snapshot = new ArrayList<>();
        for (ClipTimeline ct : clips) snapshot.add(ct.clip);
        p.binder = snapshot; p.signatureDigest = ratio; p.watermark = watermark;
        p.hasBgm = bgMusicPath != null;
        store.updateProject(project.id, p);
    }

    /**
     * Order matters only for cost: each step fully rebuilds its own views from clips and
     * selectedIndex.
     */
    public final void refreshAll() { rebuildTimeline(); updatePreview(); updateToolStates(); }

    /**
     * When clips is empty the method hides the preview and returns early. Otherwise it uses
     * getCurrentClip, which falls back to the first clip when nothing is selected.
     */
    public final void updatePreview() {
        boolean empty = clips.isEmpty();
        b.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        b.ivPreview.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        b.playBtn.setVisibility(empty ? View.GONE : View.VISIBLE); b.tvMeta.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) { b.textsWrap.removeAllViews(); b.tvWatermark.setVisibility(View.GONE); return; }
        ClipTimeline ct = getCurrentClip(); Clip c = ct.clip;
        if (!TextUtils.isEmpty(c.uri)) {
            Object src = c.uri.startsWith("/") ? new java.io.File(c.uri) : Uri.parse(c.uri);
            // A clip with crop data uses CropTransformation; otherwise the preview is
            // center-cropped.
            RequestOptions opt = c.crop != null ? new RequestOptions().transform(new CropTransformation(c.crop)) : new RequestOptions().transform(new CenterCrop());
            try { Glide.with(this).load(src).apply(opt).into(b.ivPreview); } catch (Exception ignored) {}
        } else b.ivPreview.setImageDrawable(null);
        // Only reversed image clips are mirrored horizontally; reversed videos keep their
        // orientation in the still preview.
        b.ivPreview.setScaleX(ct.reversed && "image".equals(c.type) ? -1f : 1f);
        boolean isVid = "video".equals(c.type) && !TextUtils.isEmpty(c.uri);
        b.playBtn.setVisibility(isVid ? View.VISIBLE : View.GONE); b.tvWatermark.setVisibility(watermark ? View.VISIBLE : View.GONE);
        b.textsWrap.removeAllViews();
        // Both layout runnables are posted instead of called directly, so they run after this
        // method returns and the view queue has handled pending layout.
        b.previewBox.post(new EditorLayoutRunnable(this, 0));
        // Locale.US keeps the separator and digits fixed whatever the device locale.
        b.tvMeta.setText(String.format(Locale.US, "总时长 %s · %s", com.bumptech.glide.c.formatDuration(getTotalDuration()), ratio));
        b.previewWrap.post(new EditorLayoutRunnable(this, 1));
    }

    /**
     * Each rebuild removes and recreates every cell and track pill, so no view state carries over
     * between refreshes.
     */
    public final void rebuildTimeline() {
        b.timelineRow.removeAllViews(); b.tracksWrap.removeAllViews(); b.tvTimelineCount.setText("时间轴 · 共 " + clips.size() + " 段");
        for (int i = 0; i < clips.size(); i++) {
            ClipTimeline ct = clips.get(i); boolean sel = (i == selectedIndex);
            float dur = ct.getEffectiveDuration();
            // 片段宽度按时长换算，限制在 44dp～120dp
            int w = x_2.k(this, Math.max(44f, Math.min(120f, dur * 8f)));
            FrameLayout cell = new FrameLayout(this); LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, x_2.k(this, 56)); cell.setLayoutParams(lp);
            // Color.parseColor throws on an unparseable string, so every clip.color must be a
            // valid color string.
            GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(ct.clip.color), 0xFF141019});
            grad.setCornerRadius(x_2.k(this, 8)); grad.setStroke(x_2.k(this, sel?2:1), sel ? 0xFFFF6A45 : 0x26FFFFFF); cell.setBackground(grad);
            if (!TextUtils.isEmpty(ct.clip.uri)) { ImageView thumb = new ImageView(this); thumb.setScaleType(ImageView.ScaleType.CENTER_CROP); thumb.setAlpha(0.55f); cell.addView(thumb, new FrameLayout.LayoutParams(-1,-1));
                try { Object src = ct.clip.uri.startsWith("/") ? new java.io.File(ct.clip.uri) : Uri.parse(ct.clip.uri); Glide.with(this).load(src).transform(new CenterCrop()).into(thumb); } catch (Exception ignored) {}
            }
            TextView cd = new TextView(this); cd.setText(com.bumptech.glide.c.formatDuration(dur)); cd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9); cd.setTextColor(0xE6FFFFFF);
            FrameLayout.LayoutParams tcLp = new FrameLayout.LayoutParams(-2,-2,Gravity.BOTTOM|Gravity.START); tcLp.leftMargin=x_2.k(this,6); tcLp.bottomMargin=x_2.k(this,4); cell.addView(cd, tcLp);
            if ("image".equals(ct.clip.type)) { ImageView ii = new ImageView(this); ii.setImageResource(R.drawable.ic_image); ii.setColorFilter(0xE6FFFFFF); FrameLayout.LayoutParams il = new FrameLayout.LayoutParams(x_2.k(this,12),x_2.k(this,12),Gravity.TOP|Gravity.END); il.topMargin=x_2.k(this,5); il.rightMargin=x_2.k(this,5); cell.addView(ii, il); }
            // EditorMenuListener variant 1 receives this cell's index i, distinct from the
            // tool-tab variant 0.
            b.timelineRow.addView(cell); cell.setOnClickListener(new EditorMenuListener(this, i, 1));
            // An 8-wide spacer follows every cell, so the trailing add cell is also separated from
            // the last clip.
            View gap = new View(this); LinearLayout.LayoutParams gp = new LinearLayout.LayoutParams(x_2.k(this,8), 1); b.timelineRow.addView(gap, gp);
        }
        FrameLayout addCell = new FrameLayout(this); addCell.setBackgroundResource(R.drawable.bg_dash_cell); LinearLayout.LayoutParams al = new LinearLayout.LayoutParams(x_2.k(this,48), x_2.k(this,56)); b.timelineRow.addView(addCell, al);
        ImageView plusIc = new ImageView(this); plusIc.setImageResource(R.drawable.ic_plus); plusIc.setColorFilter(0xB3FFFFFF); addCell.addView(plusIc, new FrameLayout.LayoutParams(x_2.k(this,20), x_2.k(this,20), Gravity.CENTER)); addCell.setOnClickListener(new EditorActionClickListener(this, 7));

        // The audio track pill appears when at least one clip has looped set, the same flag that
        // highlights tool 8.
        boolean hasAudioTrack = false; for (ClipTimeline ct : clips) if (ct.looped) { hasAudioTrack = true; break; }
        if (hasAudioTrack) { LinearLayout track = createActionPill(0x4017C3A2, 0xFF17C3A2, R.drawable.ic_music, "音频轨道"); b.tracksWrap.addView(track); }
        // The pill appears only when both path and name are set; tlp repeats the pill's own size
        // and margin.
        if (bgMusicPath != null && bgMusicName != null) {
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(-1, x_2.k(this, 32)); tlp.topMargin = x_2.k(this, 8);
            LinearLayout bgTrack = createActionPill(0x407C4DFF, 0xFF7C4DFF, R.drawable.ic_music, "背景音乐 · " + bgMusicName);
            b.tracksWrap.addView(bgTrack, tlp);
        }
    }

    public final void updateToolStates() {
        // With no valid selection cur is null, so the per-clip states 4, 8 and 9 stay false.
        ClipTimeline cur = selectedIndex >= 0 && selectedIndex < clips.size() ? clips.get(selectedIndex) : null;
        boolean[] states = new boolean[TOOL_LABELS.length];
        if (cur != null) { states[4] = cur.reversed; states[8] = cur.looped; states[9] = cur.muted; }
        // 背景音乐已导入、水印开启时，对应工具图标高亮
        states[10] = bgMusicPath != null;
        states[11] = watermark;
        // A fresh drawable is created for each tab on every call; tool i is orange when states[i]
        // is true.
        for (int i = 0; i < b.toolRow.getChildCount(); i++) { LinearLayout tab = (LinearLayout) b.toolRow.getChildAt(i); FrameLayout box = tab.findViewWithTag("iconBox"); GradientDrawable d = new GradientDrawable(); d.setCornerRadius(x_2.k(this,16)); d.setColor(states[i] ? 0xFFFF6A45 : 0x1AFFFFFF); box.setBackground(d); }
    }

    /**
     * Returns null after showing a toast, so callers must null-check and may simply return.
     */
    public final ClipTimeline getSelectedClip() {
        if (clips.isEmpty()) { com.bumptech.glide.d_2.D(this, "请先导入素材"); return null; }
        if (selectedIndex >= 0 && selectedIndex < clips.size()) return clips.get(selectedIndex);
        com.bumptech.glide.d_2.D(this, "请先在时间轴选择一段素材"); return null;
    }

    /**
     * Call only when clips is non-empty, as updatePreview ensures; on an empty list clips.get(0)
     * throws.
     */
    public final ClipTimeline getCurrentClip() { if (selectedIndex >= 0 && selectedIndex < clips.size()) return clips.get(selectedIndex); return clips.get(0); }

    /**
     * Both tiles share one EditorCallbacks variant 0. SheetChoiceListener receives the dialog
     * together with choice 0 for video or 1 for image.
     */
    public final void showImportSheet() {
        EditorCallbacks link = new EditorCallbacks(this, 0);
        BottomSheetDialog dlg = new BottomSheetDialog(this);
        LinearLayout root = new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL); root.setBackgroundResource(R.drawable.bg_sheet); root.setPadding(0, x_2.k(this,8), 0, x_2.k(this,24));
        View handle = new View(this); GradientDrawable hd = androidx.activity.a_2.b(0xFFE2D8CD); hd.setCornerRadius(x_2.k(this,999)); handle.setBackground(hd);
        LinearLayout.LayoutParams hl = new LinearLayout.LayoutParams(x_2.k(this,40), x_2.k(this,6)); hl.gravity=Gravity.CENTER_HORIZONTAL; hl.topMargin=x_2.k(this,4); root.addView(handle, hl);
        int pad = x_2.k(this,24); LinearLayout head = new LinearLayout(this); head.setOrientation(LinearLayout.HORIZONTAL); head.setGravity(Gravity.CENTER_VERTICAL); head.setPadding(pad, x_2.k(this,12), pad, x_2.k(this,4));
        TextView ttl = new TextView(this); ttl.setText("导入素材"); ttl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); ttl.setTypeface(Typeface.DEFAULT_BOLD); ttl.setTextColor(0xFF26202B);
        head.addView(ttl, new LinearLayout.LayoutParams(0, -2, 1)); ImageView close = new ImageView(this); close.setImageResource(R.drawable.ic_close); close.setColorFilter(0xFFA49DAB); int csSize = x_2.k(this,20); head.addView(close, new LinearLayout.LayoutParams(csSize,csSize)); close.setOnClickListener(new DismissSheetListener(dlg, 0)); root.addView(head);
        TextView hint = new TextView(this); hint.setText("可导入多个素材，之后也能继续添加"); hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12); hint.setTextColor(0xFFA49DAB);
        LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(-1,-2); hlp.leftMargin=pad; hlp.rightMargin=pad; hlp.bottomMargin=x_2.k(this,12); hint.setLayoutParams(hlp); root.addView(hint);
        LinearLayout opts = new LinearLayout(this); opts.setOrientation(LinearLayout.HORIZONTAL); LinearLayout.LayoutParams ol = new LinearLayout.LayoutParams(-1,-2); ol.leftMargin=pad; ol.rightMargin=pad; opts.setLayoutParams(ol);
        View o1 = x_2.createChoiceTile(this, "导入视频", R.drawable.ic_video, 0xFFFFE4DA, 0xFFFF6A45, new SheetChoiceListener(dlg, link, 0));
        opts.addView(o1); opts.addView(new View(this), new LinearLayout.LayoutParams(x_2.k(this,12),1));
        View o2 = x_2.createChoiceTile(this, "导入图片", R.drawable.ic_image, 0xFFE9DFFF, 0xFF7C4DFF, new SheetChoiceListener(dlg, link, 1));
        opts.addView(o2); root.addView(opts);
        dlg.setContentView(root); dlg.show();
    }

    /**
     * The ticker is removed before the player is released so it cannot run against a freed player.
     * Each release has its own try, so one failure does not skip the rest, and nulling the fields
     * makes repeated calls no-ops.
     */
    public final void stopPlayback() {
        handler.removeCallbacks(progressRunnable); playing = false; playbackPosition = 0;
        if (mediaPlayer != null) { try { if (mediaPlayer.isPlaying()) mediaPlayer.stop(); } catch (Exception ignored) {} try { mediaPlayer.release(); } catch (Exception ignored) {} mediaPlayer = null; }
        if (surface != null) { try { surface.release(); } catch (Exception ignored) {} surface = null; }
        if (textureView != null) { textureView.setVisibility(View.GONE); }
        if (b != null && !clips.isEmpty()) { b.ivPreview.setVisibility(View.VISIBLE); b.ivPlayIcon.setImageResource(R.drawable.ic_play); }
    }

    /**
     * Sums effective durations, so an empty list gives 0.
     */
    public final double getTotalDuration() { double t = 0; for (ClipTimeline ct : clips) t += ct.getEffectiveDuration(); return t; }

    /**
     * Playback is stopped before the dialog opens. The one-element arrays let the builder and
     * dispatcher share values that change later: the chosen quality and fps, the builder itself
     * and the holder filled after show.
     */
    public final void startExport() {
        if (clips.isEmpty()) { com.bumptech.glide.d_2.D(this, "请先导入素材再导出"); return; }
        stopPlayback();
        final DialogHolder[] holder = new DialogHolder[1];
        String capturedQuality = quality; int capturedFps = frameRate; double total = getTotalDuration();
        androidx.camera.camera2.interop.ChoiceDispatcher link = new androidx.camera.camera2.interop.ChoiceDispatcher(3, this, holder);
        Dialog dlg = new Dialog(this, R.style.AppDialog);
        FrameLayout container = new FrameLayout(this); dlg.setContentView(container);
        Window w = dlg.getWindow();
        // The width is the smaller of 86% of the screen width and x_2.k(this, 320); on a
        // 1080-pixel-wide screen the first term is 928.
        if (w != null) { w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); int sw = (int)(getResources().getDisplayMetrics().widthPixels*0.86); w.setLayout(Math.min(sw, x_2.k(this, 320)), ViewGroup.LayoutParams.WRAP_CONTENT); w.setWindowAnimations(R.style.DialogAnimPop); }
        String[] qHolder = {capturedQuality}; int[] fHolder = {capturedFps}; Runnable[] rHolder = new Runnable[1];
        rHolder[0] = new ExportDialogBuilder(container, this, qHolder, fHolder, total, dlg, rHolder, link);
        // The first run fills the empty container. Because rHolder holds the builder, it can run
        // again later to redraw the dialog.
        rHolder[0].run();
        dlg.setCancelable(true); dlg.setCanceledOnTouchOutside(true); dlg.show();
        // The holder is filled only after show, so the dispatcher sees a non-null entry only in
        // callbacks that fire after this point.
        holder[0] = new DialogHolder(dlg, container, this);
    }
}
