// Stands in for the lzj side bar library (com.github.lzjin:sidebar, not served): SideBarLayout, the A–Z,# index bar.
package com.lzj.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A plain A–Z,# letter bar: touching a letter reports it to the listener set with {@link #setSideBarLayout}. */
public class SideBarLayout extends FrameLayout {
    /** Reports the letter being touched. */
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    /** The listener (the library's {@code mListener}). */
    public OnSideBarLayoutListener y;
    /** The letter column (the library's {@code mSortView}). */
    public SideBarSortView q;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        q = new SideBarSortView(context);
        q.layout = this;
        addView(q, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        y = listener;
    }

    void onLetterTouched(String word) {
        if (y != null) {
            y.onSideBarScrollUpdateItem(word);
        }
    }
}
