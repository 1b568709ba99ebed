/*
 * Runnable that forwards to one of two static MusicListLoader methods, passing the stored loader.
 * Index 0 calls loadList and any other value calls reloadList.
 */
package dispatch;

import com.byazt.mb.MusicListLoader;

public final class IndexedTaskRunner implements Runnable {

    public final int index;

    public IndexedTaskRunner(MusicListLoader musicListLoader, int i) {
        this.index = i;
        this.task = musicListLoader;
    }

    public final MusicListLoader task;

    @Override
    public final void run() {
        switch (index){
            case 0:
                MusicListLoader.loadList(task);
                break;
            default:
                MusicListLoader.reloadList(task);
                break;
        }
    }
}
