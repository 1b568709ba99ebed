package androidx.camera.camera2.interop;

import android.content.Intent;

import app.dialog.BooleanCallback;
import app.dialog.ChoiceHolder;
import app.dialog.MediaTypeListener;
import app.dialog.OptionItem;
import app.export.ArticleItem;
import app.export.ExportRunnable;
import app.export.ResultCallback;

import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.MediaPickerActivity;
import com.lantaza.yizhanshijianjidashi.RewardCallback;
import com.lantaza.yizhanshijianjidashi.data.AppStore;
import com.lantaza.yizhanshijianjidashi.data.model.Work;
import com.lantaza.yizhanshijianjidashi.ui.GalleryFragment;
import com.xiaozhou.gremorelib.outmanager.StepProcessor;

import java.util.List;

import ui.DialogHolder;
import util.ActivityResultHandler;

/**
 * One class serves several callback interfaces. a is the kind and picks the behaviour; b and c
 * hold the objects that kind works on, cast on use.
 */
public final class ChoiceDispatcher implements BooleanCallback, ChoiceHolder, MediaTypeListener, ActivityResultHandler {
    /** The kind; ClickListener reads a, b and c directly (8 resolution, 9 frame rate). */
    public final int a;
    public final Object b;
    public final Object c;

    public ChoiceDispatcher(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    /** ConfirmClickListener's answer: the same as onChoice. */
    public final void a(boolean confirmed) {
        onChoice(confirmed);
    }

    /**
     * Kind 4: the storage permission for the editor's import; granted, it is stored and the
     * picker opens for the media kind in c.
     */
    @Override
    public final void onResult(boolean granted) {
        switch (a) {
            case 4: {
                if (!granted) {
                    return;
                }
                EditorActivity activity = (EditorActivity) b;
                activity.store.grantPermission("storage");
                StepProcessor.setCanAwakeSplash(false);
                Intent intent = new Intent(activity, MediaPickerActivity.class);
                intent.putExtra("kind", (String) c);
                activity.pickLauncher.launch(intent);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 6: a local track (value = its path) becomes the background music. Kind 7: a row of the
     * music menu; an online track ("online:" + its article id, looked up in c) becomes the
     * background music, any other value goes to CallbackDispatcher.b.
     */
    @Override
    public final void onMediaType(String value) {
        switch (a) {
            case 6: {
                String name = value;
                for (OptionItem item : (List<OptionItem>) c) {
                    if (item.value.equals(value)) {
                        name = item.title;
                        break;
                    }
                }
                setMusic((EditorActivity) b, value, name);
                return;
            }
            case 7:
                for (ArticleItem track : (List<ArticleItem>) c) {
                    if (("online:" + track.articleId).equals(value)) {
                        setMusic(((RewardCallback) b).activity, track.url, track.title);
                        return;
                    }
                }
                new androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(a, b).b(value);
                return;
            default:
                return;
        }
    }

    private static void setMusic(EditorActivity activity, String path, String name) {
        activity.bgMusicPath = path;
        activity.bgMusicName = name;
        activity.saveProject();
        activity.rebuildTimeline();
        activity.updateToolStates();
        com.bumptech.glide.d_2.D(activity, "已添加背景音乐");
    }

    /** Kind 12: an audio extraction has ended; b is the MediaHelper, c the ResultCallback. */
    public final void d(String path, String error, boolean ok) {
        ((ResultCallback) c).onFinished(path, error, ok);
    }

    /**
     * Kind 3: 开始导出 with the chosen resolution and frame rate. The settings dialog (c holds its
     * DialogHolder) turns into the progress view and the render runs on a worker thread.
     */
    public final void export(String resolution, int fps) {
        EditorActivity activity = (EditorActivity) b;
        DialogHolder holder = ((DialogHolder[]) c)[0];
        holder.showProgress();
        new Thread(new ExportRunnable(activity, holder, resolution, fps), "export").start();
    }

    @Override
    public final void onChoice(boolean confirmed) {
        switch (a) {
            case 11: {
                // Delete-work confirmation from the gallery; 取消 leaves the work.
                if (!confirmed) {
                    return;
                }
                GalleryFragment fragment = (GalleryFragment) b;
                AppStore store = fragment.store;
                String id = ((Work) c).id;
                // Same scan as the project delete: the last entry with the id goes, then the store
                // is saved, all under the store's lock.
                synchronized (store) {
                    for (int i = store.works.size() - 1; i >= 0; i--) {
                        if (store.works.get(i).id.equals(id)) {
                            store.works.remove(i);
                            break;
                        }
                    }
                    store.save();
                }
                fragment.refreshGallery();
                return;
            }
            default:
                return;
        }
    }
}
