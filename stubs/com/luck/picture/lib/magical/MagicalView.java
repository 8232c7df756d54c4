// Stands in for PictureSelector's MagicalView (PictureSelector not added): the obfuscated members TaskRunnable reaches.
package com.luck.picture.lib.magical;

import android.view.View;
import android.view.ViewGroup;

public class MagicalView {
    public View C;
    public Object J;
    public float r, q;
    public int p, o;
    public Wrapper E;
    public void b(boolean animate) {}
    public static class Wrapper {
        public ViewGroup.LayoutParams layoutParams;
        public Object container;
        public void setScale(float scale) {}
        public void setOffset(float offset) {}
    }
}
