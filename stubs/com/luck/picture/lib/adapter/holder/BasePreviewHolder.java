// Stands in for PictureSelector's BasePreviewHolder (PictureSelector not added): the member TaskRunnable reaches.
package com.luck.picture.lib.adapter.holder;

public class BasePreviewHolder { public android.widget.ImageView r; }
