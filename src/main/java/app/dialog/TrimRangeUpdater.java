/*
 * Lays out a trim selection over a container from a shared two-element range of fractions between
 * 0 and 1. Each run first snaps both ends to a time step and enforces the minimum gap, writing the
 * result back into the shared array. It then places the two masks, the two handles and the two
 * labels in pixels, and prints the start, end and kept length in seconds. The touch listener
 * mutates the same array and calls `run` after every drag step.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public final class TrimRangeUpdater implements Runnable {
    public final FrameLayout container;
    public final float duration;
    /**
     * Shared with the touch listener and rewritten in place: index 0 is the start fraction and
     * index 1 is the end fraction.
     */
    public final float[] range;
    /**
     * Minimum selection length, as a fraction of the whole duration.
     */
    public final float minGap;
    public final View leftMask;
    public final View rightMask;
    public final View startHandle;
    public final int handleWidth;
    public final View endHandle;
    public final View startLabel;
    public final int labelWidth;
    public final View endLabel;
    public final TextView infoText;

    public TrimRangeUpdater(FrameLayout frameLayout, float duration, float[] range, float minGap, View leftMask, View rightMask, View startHandle, int handleWidth, View endHandle, View startLabel, int labelWidth, View endLabel, TextView infoText) {
        this.container = frameLayout;
        this.duration = duration;
        this.range = range;
        this.minGap = minGap;
        this.leftMask = leftMask;
        this.rightMask = rightMask;
        this.startHandle = startHandle;
        this.handleWidth = handleWidth;
        this.endHandle = endHandle;
        this.startLabel = startLabel;
        this.labelWidth = labelWidth;
        this.endLabel = endLabel;
        this.infoText = infoText;
    }

    @Override
    public final void run() {
        int width = this.container.getWidth();
        // Before layout the width is 0, so nothing is positioned and the range is left unsnapped.
        if (width > 0) {
            float duration = this.duration;
            // snap both ends to steps of 0.1 s, but never finer than 0.001 of the range
            float step = duration > 0.0f ? Math.max(0.001f, 0.1f / duration) : 0.001f;
            float[] range = this.range;
            // Example: duration 20 s gives step 0.005, so a start of 0.1234 becomes round(24.68) =
            // 25 steps = 0.125, which is 2.5 s.
            range[0] = Math.round(range[0] / step) * step;
            range[1] = Math.round(range[1] / step) * step;
            // The end is pushed out to restore the gap but capped at 1.0, so a start very near the
            // end can still leave a gap below `minGap`.
            if (range[1] - range[0] < this.minGap) {
                range[1] = Math.min(1.0f, range[0] + this.minGap);
            }
            // Fractions become pixels by truncation: a range of 0.25 to 0.75 on 800 px gives 200
            // and 600.
            int startX = (int) (range[0] * width);
            int endX = (int) (range[1] * width);
            View leftMask = this.leftMask;
            ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) leftMask.getLayoutParams();
            // A right margin of `width - startX` makes the left mask cover only 0 to `startX`.
            leftParams.setMargins(0, 0, width - startX, 0);
            leftMask.setLayoutParams(leftParams);
            View rightMask = this.rightMask;
            ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) rightMask.getLayoutParams();
            // The right mask starts at `endX` and covers the rest of the width.
            rightParams.setMargins(endX, 0, 0, 0);
            rightMask.setLayoutParams(rightParams);
            float startPos = startX;
            int handleWidth = this.handleWidth;
            float halfHandle = handleWidth / 2.0f;
            // Each handle is centred on its boundary. The start handle is clamped so it does not
            // go left of 0, and the end handle is kept within `width - handleWidth`.
            float startHandleX = Math.max(0.0f, startPos - halfHandle);
            View startHandle = this.startHandle;
            startHandle.setX(startHandleX);
            float endPos = endX;
            float endHandleX = Math.min(width - handleWidth, endPos - halfHandle);
            View endHandle = this.endHandle;
            endHandle.setX(endHandleX);
            int labelWidth = this.labelWidth;
            float halfLabel = labelWidth / 2.0f;
            float maxLabelX = width - labelWidth;
            // Labels are centred on their boundary and clamped at both sides so they stay fully
            // inside the container.
            float startLabelX = Math.max(0.0f, Math.min(startPos - halfLabel, maxLabelX));
            View startLabel = this.startLabel;
            startLabel.setX(startLabelX);
            this.endLabel.setX(Math.max(0.0f, Math.min(endPos - halfLabel, maxLabelX)));
            // `Locale.US` keeps a dot as the decimal separator. All three values are fractions
            // multiplied by the duration, so they are in seconds with one decimal.
            this.infoText.setText(String.format(Locale.US, "起点 %.1fs · 终点 %.1fs · 截取后时长 %.1fs", Float.valueOf(range[0] * duration), Float.valueOf(range[1] * duration), Float.valueOf((range[1] - range[0]) * duration)));
        }
    }
}
