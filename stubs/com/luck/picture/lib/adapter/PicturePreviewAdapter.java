// Stands in for PictureSelector's PicturePreviewAdapter (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib.adapter;

import com.luck.picture.lib.adapter.holder.BasePreviewHolder;

public class PicturePreviewAdapter {
    public java.util.List<?> n;
    public BasePreviewHolder b(int position) { return null; }
}
