/*
 * Draws a movable crop rectangle over the view and lets the user drag it by touch. The rectangle
 * is kept in box as fractions of the view's width and height: left, top, right, bottom. onDraw
 * scales it to pixels, dims everything outside it, and draws a thirds grid and a border, plus
 * corner handles in free mode. onTouchEvent picks a drag mode on ACTION_DOWN and copies box into
 * startBox. Each ACTION_MOVE then rebuilds box from that copy plus the total finger offset, by
 * moving the whole box, resizing from a corner freely, or resizing while holding the ratio from
 * setAspect. setBox and getBox let callers seed and read the same fractions.
 */
package com.lantaza.yizhanshijianjidashi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.a_2;

import crop.CropCallback;

import kotlinx.coroutines.x_2;

public class CropBoxView extends View {
    /**
     * Each value is a fraction from 0 to 1 of the view's width or height. The box starts inset by
     * 0.08 on every side.
     */
    public final float[] box = {0.08f, 0.08f, 0.92f, 0.92f};
    /**
     * When false, no handles are drawn and no corner can be grabbed, so a touch can only move the
     * box.
     */
    public boolean free = true;
    /**
     * The box's pixel width divided by its pixel height. Zero or less lets a corner resize each
     * axis on its own.
     */
    public float aspect = 0f;

    // 1=topleft 2=topright 3=bottomleft 4=bottomright 5=move
    public int dragMode = 0;
    /**
     * Pixel position of the ACTION_DOWN that began the current drag. Every move is measured from
     * this point, not from the previous move.
     */
    public float touchX, touchY;
    /**
     * Snapshot of box taken at ACTION_DOWN, so each move recomputes from one fixed start instead
     * of adding to the last result.
     */
    public final float[] startBox = new float[4];

    /**
     * Translucent black mask drawn over the area outside the box.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    /**
     * Reach of a corner on each axis, used by nearPoint.
     */
    public final float touchSlop;

    public CropBoxView(Context context) {
        this(context, null);
    }

    public CropBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0x8C000000);
        fillPaint.setStyle(Paint.Style.FILL);

        borderPaint.setColor(0xE6FFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(x_2.k(context, 2f));

        gridPaint.setColor(0x66FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(x_2.k(context, 1f));

        handleFillPaint.setColor(0xFFFFFFFF);
        handleFillPaint.setStyle(Paint.Style.FILL);
        handleStrokePaint.setColor(0xFFFF6A45);
        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setStrokeWidth(x_2.k(context, 3f));

        touchSlop = x_2.k(context, 22f);
    }

    public void setCallback(CropCallback callback) {}

    /**
     * Only stores the value. It takes effect on the next corner drag and does not trigger a
     * redraw.
     */
    public void setAspect(float aspect) { this.aspect = aspect; }

    public void setFree(boolean free) {
        this.free = free;
        // Redraws because the handles depend on free.
        invalidate();
    }

    /**
     * Clamps each fraction to 0..1, then pushes the right or bottom edge out to keep at least 0.16
     * of the view. For example, l=0.5 and r=0.55 give r=min(1, 0.66)=0.66. Only the right and
     * bottom edges are moved by this rule.
     */
    public void setBox(float l, float t, float r, float b) {
        box[0] = clamp01(l);
        box[1] = clamp01(t);
        box[2] = clamp01(r);
        box[3] = clamp01(b);
        if (box[2] - box[0] < 0.16f) box[2] = Math.min(1f, box[0] + 0.16f);
        if (box[3] - box[1] < 0.16f) box[3] = Math.min(1f, box[1] + 0.16f);
        invalidate();
    }

    /**
     * Returns a new array, so a caller changing it leaves the view's box unchanged.
     */
    public float[] getBox() { return new float[]{box[0], box[1], box[2], box[3]}; }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();
        // Before layout the size is zero, so box cannot be scaled to pixels and nothing is drawn.
        if (width == 0 || height == 0) return;
        rect.set(box[0] * width, box[1] * height, box[2] * width, box[3] * height);
        path.reset();
        // Even-odd filling makes the inner rectangle a hole in the full-view rectangle, so only
        // the area outside the box is dimmed.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addRect(rect, Path.Direction.CW);
        canvas.drawPath(path, fillPaint);

        // Thirds of the box, giving two vertical and two horizontal grid lines.
        float hx1 = rect.left + rect.width() / 3f, hx2 = rect.left + rect.width() * 2f / 3f;
        float hy1 = rect.top + rect.height() / 3f, hy2 = rect.top + rect.height() * 2f / 3f;
        canvas.drawLine(hx1, rect.top, hx1, rect.bottom, gridPaint);
        canvas.drawLine(hx2, rect.top, hx2, rect.bottom, gridPaint);
        canvas.drawLine(rect.left, hy1, rect.right, hy1, gridPaint);
        canvas.drawLine(rect.left, hy2, rect.right, hy2, gridPaint);
        // The border is drawn after the grid so it covers the grid's line ends.
        canvas.drawRect(rect, borderPaint);

        // Handles appear only in free mode, matching the touch code, which grabs corners only when
        // free is true.
        if (free) {
            float size = x_2.k(getContext(), 24f);
            drawHandle(canvas, rect.left, rect.top, size);
            drawHandle(canvas, rect.right, rect.top, size);
            drawHandle(canvas, rect.left, rect.bottom, size);
            drawHandle(canvas, rect.right, rect.bottom, size);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int width = getWidth(), height = getHeight();
        if (width == 0 || height == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // The snapshot must be taken before any move, because every move rebuilds box from
                // it.
                System.arraycopy(box, 0, startBox, 0, 4);
                float left = box[0] * width, top = box[1] * height;
                float right = box[2] * width, bottom = box[3] * height;
                // corners are only grabbable in free mode; otherwise a touch inside moves the box
                int mode;
                // Corners are tested in this order, so when two corners lie within touchSlop of
                // the touch, the earlier one wins. The inside test is strict, so a touch on an
                // edge but outside a corner's reach starts no drag.
                if (free && nearPoint(touchX, touchY, left, top)) {
                    mode = 1;
                } else if (free && nearPoint(touchX, touchY, right, top)) {
                    mode = 2;
                } else if (free && nearPoint(touchX, touchY, left, bottom)) {
                    mode = 3;
                } else if (free && nearPoint(touchX, touchY, right, bottom)) {
                    mode = 4;
                } else if (touchX > left && touchX < right && touchY > top && touchY < bottom) {
                    mode = 5;
                } else {
                    mode = 0;
                }
                dragMode = mode;
                if (dragMode == 0) {
                    // Declining ACTION_DOWN means the rest of this gesture is not delivered to
                    // this view.
                    return false;
                }
                // Keeps the parent from intercepting the gesture, for example to scroll, while the
                // box is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 0) return false;
                float dx = event.getX() - touchX, dy = event.getY() - touchY;
                if (dragMode == 5) {
                    float w = startBox[2] - startBox[0], h = startBox[3] - startBox[1];
                    // Shifts left and top by the finger offset as a fraction of the view, then
                    // caps them so the unchanged width and height still fit. For example, w=0.5, a
                    // start left of 0.4 and dx/width of 0.3 give nl=0.7, which is capped to 0.5,
                    // so the box spans 0.5 to 1.0.
                    float nl = clamp01(startBox[0] + dx / width), nt = clamp01(startBox[1] + dy / height);
                    nl = Math.min(nl, 1f - w);
                    nt = Math.min(nt, 1f - h);
                    box[0] = nl;
                    box[1] = nt;
                    box[2] = nl + w;
                    box[3] = nt + h;
                } else if (aspect > 0) {
                    float oldW = (startBox[2] - startBox[0]) * width;
                    float newWidth;
                    // The right-side corners, modes 2 and 4, take their new pixel width from
                    // a_2.a. The left-side corners grow as the finger moves left, hence oldW - dx.
                    if (dragMode == 2 || dragMode == 4) {
                        newWidth = a_2.a(startBox[2], startBox[0], width, dx);
                    } else {
                        newWidth = oldW - dx;
                    }
                    // The width is held between the smallest box and the room beside the fixed
                    // corner on both axes, so the height that follows it keeps the ratio.
                    float roomWidth = (dragMode == 1 || dragMode == 3 ? startBox[2] : 1f - startBox[0]) * width;
                    // The top corners, modes 1 and 2, keep the bottom edge fixed, so their
                    // vertical room runs from the view's top down to that edge.
                    float roomHeight = (dragMode <= 2 ? startBox[3] : 1f - startBox[1]) * height;
                    // The floor keeps the width at least 0.16 of the view width and the height
                    // (newWidth/aspect) at least 0.16 of the view height. The cap runs after the
                    // floor, so the cap wins when they conflict. For example, with a 1000×800
                    // view, aspect 1, mode 4 and start [0.2, 0.2, 0.6, 0.6], the room is min(800,
                    // 640)=640. A newWidth of 900 becomes 640, giving box [0.2, 0.2, 0.84, 1.0].
                    newWidth = Math.max(newWidth, 0.16f * Math.max(width, height * aspect));
                    newWidth = Math.min(newWidth, Math.min(roomWidth, roomHeight * aspect));
                    float newHeight = newWidth / aspect;
                    float cropWidth = newWidth / width;
                    float cropHeight = newHeight / height;
                    // Each case pins the corner opposite the dragged one and places the other two
                    // edges from the ratio-locked size.
                    switch (dragMode) {
                        case 1:
                            box[2] = startBox[2];
                            box[3] = startBox[3];
                            box[0] = clamp01(startBox[2] - cropWidth);
                            box[1] = clamp01(startBox[3] - cropHeight);
                            break;
                        case 2:
                            box[0] = startBox[0];
                            box[3] = startBox[3];
                            box[2] = clamp01(startBox[0] + cropWidth);
                            box[1] = clamp01(startBox[3] - cropHeight);
                            break;
                        case 3:
                            box[2] = startBox[2];
                            box[1] = startBox[1];
                            box[0] = clamp01(startBox[2] - cropWidth);
                            box[3] = clamp01(startBox[1] + cropHeight);
                            break;
                        default:
                            box[0] = startBox[0];
                            box[1] = startBox[1];
                            box[2] = clamp01(startBox[0] + cropWidth);
                            box[3] = clamp01(startBox[1] + cropHeight);
                            break;
                    }
                } else {
                    // Without a ratio, each corner moves only its own two edges and stops 0.16
                    // short of the opposite edge.
                    switch (dragMode) {
                        case 1:
                            box[0] = Math.min(clamp01(startBox[0] + dx / width), startBox[2] - 0.16f);
                            box[1] = Math.min(clamp01(startBox[1] + dy / height), startBox[3] - 0.16f);
                            break;
                        case 2:
                            box[2] = Math.max(clamp01(startBox[2] + dx / width), startBox[0] + 0.16f);
                            box[1] = Math.min(clamp01(startBox[1] + dy / height), startBox[3] - 0.16f);
                            break;
                        case 3:
                            box[0] = Math.min(clamp01(startBox[0] + dx / width), startBox[2] - 0.16f);
                            box[3] = Math.max(clamp01(startBox[3] + dy / height), startBox[1] + 0.16f);
                            break;
                        case 4:
                            box[2] = Math.max(clamp01(startBox[2] + dx / width), startBox[0] + 0.16f);
                            box[3] = Math.max(clamp01(startBox[3] + dy / height), startBox[1] + 0.16f);
                            break;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag. The next ACTION_DOWN picks a new mode.
                dragMode = 0;
                return true;
            default:
                // Other actions, such as extra pointers, get the default View handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Square hit test: the point must lie within touchSlop on each axis separately, not within a
     * circular distance.
     */
    public final boolean nearPoint(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchSlop && Math.abs(y - py) <= touchSlop;
    }

    /**
     * Draws a rounded square of side len centred on a corner. The fill goes first and the outline
     * second, so the outline stays visible.
     */
    public final void drawHandle(Canvas canvas, float cx, float cy, float len) {
        float half = len / 2f, radius = x_2.k(getContext(), 6f);
        RectF rectf = new RectF(cx - half, cy - half, cx + half, cy + half);
        canvas.drawRoundRect(rectf, radius, radius, handleFillPaint);
        canvas.drawRoundRect(rectf, radius, radius, handleStrokePaint);
    }

    /**
     * Limits a fraction to the range 0 to 1.
     */
    public static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }
}
