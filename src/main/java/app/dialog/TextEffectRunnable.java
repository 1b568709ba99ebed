/*
 * Runnable applying one of three effects to a TextView. Mode 0 paints the text with a horizontal
 * three-stop gradient. Mode 1 fades and shrinks the view. Any other mode detaches the view from
 * its parent. Mode 1 chains into mode 2 once its animation ends.
 */
package app.dialog;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextEffectRunnable implements Runnable {
    public final int mode;
    public final TextView view;

    public TextEffectRunnable(TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TextPaint paint = view.getPaint();
                // Width is clamped to at least 1 so an unmeasured view with width 0 still gets a
                // non-zero gradient span; the stops sit at 0, 0.48 and 1 of that width.
                paint.setShader(new LinearGradient(0.0f, 0.0f, Math.max(1, view.getWidth()), 0.0f, new int[]{-30116, -41846, -7709441}, new float[]{0.0f, 0.48f, 1.0f}, Shader.TileMode.CLAMP));
                view.invalidate();
                return;
            case 1:
                // A view that has no parent is left untouched, with no animation started.
                if (view.getParent() != null) {
                    // After the 180 ms fade to alpha 0 and scale 0.9, a mode 2 runnable on the
                    // same view removes it from its parent.
                    view.animate().alpha(0.0f).scaleX(0.9f).scaleY(0.9f).setDuration(180L).withEndAction(new TextEffectRunnable(view, 2)).start();
                    return;
                }
                return;
            default:
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    return;
                }
                return;
        }
    }
}
