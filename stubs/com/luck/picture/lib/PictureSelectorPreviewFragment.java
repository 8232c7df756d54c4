// Stands in for PictureSelector's PictureSelectorPreviewFragment (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib;

import com.luck.picture.lib.adapter.PicturePreviewAdapter;

public class PictureSelectorPreviewFragment {
    public boolean H;
    public int D;
    public PicturePreviewAdapter y;
    public androidx.viewpager2.widget.ViewPager2 x;
}
