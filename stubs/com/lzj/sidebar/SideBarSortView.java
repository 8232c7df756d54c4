// Stands in for the lzj side bar library (com.github.lzjin:sidebar, not served): SideBarSortView, the letter column.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Draws A–Z,# top to bottom, the selected one highlighted; a touch selects the letter under the finger. */
public class SideBarSortView extends View {
    /** The letters (the library's {@code mList}). */
    public static String[] v = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** Index of the highlighted letter, -1 for none (the library's {@code mSelectIndex}). */
    public int o = -1;

    SideBarLayout layout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarSortView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) v.length;
        for (int i = 0; i < v.length; i++) {
            paint.setColor(i == o ? Color.parseColor("#2F7BFF") : Color.GRAY);
            canvas.drawText(v[i], getWidth() / 2f, cell * i + cell / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int height = getHeight();
            if (height <= 0) {
                return true;
            }
            int index = (int) (event.getY() / height * v.length);
            index = Math.max(0, Math.min(v.length - 1, index));
            if (index != o || action == MotionEvent.ACTION_DOWN) {
                o = index;
                invalidate();
                if (layout != null) {
                    layout.onLetterTouched(v[index]);
                }
            }
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }
}
