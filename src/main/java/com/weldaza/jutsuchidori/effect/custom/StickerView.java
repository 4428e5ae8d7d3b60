/*
 * Draws a bitmap at its own pixel size and moves by translation while dragged; lastX and lastY
 * keep the previous raw touch point between events.
 */
package com.weldaza.jutsuchidori.effect.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the editor's picture: draws its bitmap and follows the user's drag.
 */
public class StickerView extends View {
    private final Bitmap bitmap;
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is always exactly the bitmap's size, whatever the parent's measure specs allow.
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the translation moves the view, so
                // view-relative ones would shift with every step. Down at (10,10) and move to
                // (40,30) adds (30,20), as EditorTest checks.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                // fall through: the next move starts from here
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Returning true on DOWN is what lets the view receive the MOVE events that
                // follow.
                return true;
            default:
                // UP and CANCEL go to View's own handling; nothing needs resetting because the
                // next DOWN overwrites lastX and lastY.
                return super.onTouchEvent(event);
        }
    }
}
