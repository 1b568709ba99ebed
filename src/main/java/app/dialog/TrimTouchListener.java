/*
 * Turns touches on the trim container into edits of the same shared range array that
 * `TrimRangeUpdater` draws. A press picks a drag mode from where it lands and snapshots the
 * pointer position and the range. Each move rewrites the range from that mode, then runs the
 * updater to snap and redraw. Release or cancel resets the mode. Drag state lives in one-element
 * arrays so it is shared with the code that created this listener.
 */
package app.dialog;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lantaza.yizhanshijianjidashi.EditorActivity;

import kotlinx.coroutines.x_2;

public final class TrimTouchListener implements View.OnTouchListener {
    public final FrameLayout container;
    public final float[] range;
    public final int hitPadding;
    public final Context context;
    /**
     * `dragMode[0]` holds the gesture state: 0 means no drag is active.
     */
    public final int[] dragMode;
    public final float[] downX;
    public final float[] downStart;
    public final float[] downEnd;
    public final float minGap;
    public final Runnable updater;

    public TrimTouchListener(FrameLayout frameLayout, float[] range, int hitPadding, EditorActivity editorActivity, int[] dragMode, float[] downX, float[] downStart, float[] downEnd, float minGap, TrimRangeUpdater trimRangeUpdater) {
        this.container = frameLayout;
        this.range = range;
        this.hitPadding = hitPadding;
        this.context = editorActivity;
        this.dragMode = dragMode;
        this.downX = downX;
        this.downStart = downStart;
        this.downEnd = downEnd;
        this.minGap = minGap;
        this.updater = trimRangeUpdater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float[] range = this.range;
        int width = this.container.getWidth();
        // With no layout width there is no pixel-to-fraction scale, so the touch is left
        // unconsumed.
        if (width <= 0) {
            return false;
        }
        float x = motionEvent.getX();
        int[] dragMode = this.dragMode;
        int actionMasked = motionEvent.getActionMasked();
        // Masked actions: 0 is down, 1 is up, 2 is move and 3 is cancel. Any other action is not
        // consumed.
        if (actionMasked != 0) {
            float minGap = this.minGap;
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    // A move without an accepted press (mode 0) is not consumed.
                    if (dragMode[0] == 0) {
                        return false;
                    }
                    // The pointer is clamped to the container, so dragging outside pins a handle
                    // at 0 or 1.
                    float fraction = Math.max(0.0f, Math.min(1.0f, x / width));
                    int mode = dragMode[0];
                    if (mode == 1) {
                        // The start never passes `end - minGap`, and the end never falls below
                        // `start + minGap`.
                        range[0] = Math.min(Math.max(0.0f, fraction), range[1] - minGap);
                    } else if (mode == 2) {
                        range[1] = Math.max(Math.min(1.0f, fraction), range[0] + minGap);
                    } else {
                        // A whole-selection drag keeps the length from the press and shifts the
                        // start by the pointer delta, clamped to between 0 and `1 - length`.
                        // Example: a range of 0.2 to 0.5 on 1000 px dragged 600 px gives 0.8,
                        // clamped to 0.7, with the end at 1.0.
                        float length = this.downEnd[0] - this.downStart[0];
                        range[0] = Math.max(0.0f, Math.min(this.downStart[0] + ((x - this.downX[0]) / width), 1.0f - length));
                        range[1] = length + range[0];
                    }
                    // Runs the updater on every move, so the range is snapped to the time step
                    // while the user drags.
                    this.updater.run();
                } else if (actionMasked != 3) {
                    return false;
                } else {
                    dragMode[0] = 0;
                }
            } else {
                dragMode[0] = 0;
            }
        } else {
            float startX = range[0] * width;
            float endX = range[1] * width;
            // Hit radius is the value from `x_2.k` for 10 plus `hitPadding`, measured on each side
            // of a handle.
            float hitRange = x_2.k(this.context, 10.0f) + this.hitPadding;
            // 1 = start handle, 2 = end handle, 3 = whole selection
            if (Math.abs(x - startX) <= hitRange) {
                dragMode[0] = 1;
            } else if (Math.abs(x - endX) <= hitRange) {
                dragMode[0] = 2;
            } else {
                // A press outside both handles and outside the selection is not consumed, so the
                // gesture is not tracked.
                if (x <= startX || x >= endX) {
                    return false;
                }
                dragMode[0] = 3;
            }
            // Snapshot used by whole-selection moves, which measure from the press rather than
            // from the previous move.
            this.downX[0] = x;
            this.downStart[0] = range[0];
            this.downEnd[0] = range[1];
            // Reports the press as a click, as accessibility services expect from a touch
            // listener.
            view.performClick();
        }
        return true;
    }
}
