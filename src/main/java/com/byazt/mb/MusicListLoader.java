package com.byazt.mb;

import com.lantaza.yizhanshijianjidashi.EditorActivity;
import com.lantaza.yizhanshijianjidashi.EditorMenuListener;

/**
 * The editor's online music list, loaded for IndexedTaskRunner. Both loads take the same path as
 * a tap on the editor's music tool (index 10), whose list arrives through ArticleListCallback.
 */
public final class MusicListLoader {
    public final EditorActivity activity;

    public MusicListLoader(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    public static void loadList(MusicListLoader musicListLoader) {
        new EditorMenuListener(musicListLoader.activity, 10, 0).onClick(null);
    }

    /** A reload asks the server again; nothing is kept from the earlier list. */
    public static void reloadList(MusicListLoader musicListLoader) {
        loadList(musicListLoader);
    }
}
