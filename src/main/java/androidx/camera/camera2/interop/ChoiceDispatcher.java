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
 * One class serves several callback interfaces. kind picks the behaviour; target and argument
 * hold the objects that kind works on, cast on use.
 */
public final class ChoiceDispatcher implements BooleanCallback, ChoiceHolder, MediaTypeListener, ActivityResultHandler {
    /** ClickListener reads these three directly (kind 8 resolution, 9 frame rate). */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ChoiceDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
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
        switch (kind) {
            case 4: {
                if (!granted) {
                    return;
                }
                EditorActivity activity = (EditorActivity) target;
                activity.store.grantPermission("storage");
                StepProcessor.setCanAwakeSplash(false);
                Intent intent = new Intent(activity, MediaPickerActivity.class);
                intent.putExtra("kind", (String) argument);
                activity.pickLauncher.launch(intent);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 6: a local track (value = its path) becomes the background music. Kind 7: a row of the
     * music menu; an online track ("online:" + its article id, looked up in argument) becomes the
     * background music, any other value goes to CallbackDispatcher.b.
     */
    @Override
    public final void onMediaType(String value) {
        switch (kind) {
            case 6: {
                String name = value;
                for (OptionItem item : (List<OptionItem>) argument) {
                    if (item.value.equals(value)) {
                        name = item.title;
                        break;
                    }
                }
                setMusic((EditorActivity) target, value, name);
                return;
            }
            case 7:
                for (ArticleItem track : (List<ArticleItem>) argument) {
                    if (("online:" + track.articleId).equals(value)) {
                        setMusic(((RewardCallback) target).activity, track.url, track.title);
                        return;
                    }
                }
                new androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(kind, target).b(value);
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

    /** Kind 12: an audio extraction has ended; target is the MediaHelper, argument the ResultCallback. */
    public final void d(String path, String error, boolean ok) {
        ((ResultCallback) argument).onFinished(path, error, ok);
    }

    /**
     * Kind 3: 开始导出 with the chosen resolution and frame rate. The settings dialog (c holds its
     * DialogHolder) turns into the progress view and the render runs on a worker thread.
     */
    public final void export(String resolution, int fps) {
        EditorActivity activity = (EditorActivity) target;
        DialogHolder holder = ((DialogHolder[]) argument)[0];
        holder.showProgress();
        new Thread(new ExportRunnable(activity, holder, resolution, fps), "export").start();
    }

    @Override
    public final void onChoice(boolean confirmed) {
        switch (kind) {
            case 11: {
                // Delete-work confirmation from the gallery; 取消 leaves the work.
                if (!confirmed) {
                    return;
                }
                GalleryFragment fragment = (GalleryFragment) target;
                AppStore store = fragment.store;
                String id = ((Work) argument).id;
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
