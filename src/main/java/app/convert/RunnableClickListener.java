/*
 * Runs the wrapped MediaTask, such as its play/pause toggle, directly on the thread that delivers
 * each click.
 */
package app.convert;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {

    public final int mode;
    public final Runnable action;

    public RunnableClickListener(MediaTask action, int mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
