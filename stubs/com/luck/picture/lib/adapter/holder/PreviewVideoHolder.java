// Stands in for PictureSelector's PreviewVideoHolder (PictureSelector not added): the members TaskRunnable reaches.
package com.luck.picture.lib.adapter.holder;

public class PreviewVideoHolder extends BasePreviewHolder { public android.view.View x, y; }
