// Stands in for PictureSelector's SlideSelectTouchListener (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib.widget;

public class SlideSelectTouchListener {
    public android.widget.OverScroller i;
    public androidx.recyclerview.widget.RecyclerView h;
    public int e, b;
    public float f, g;
    public Runnable j;
}
