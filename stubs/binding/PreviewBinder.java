// Stands in for PictureSelector's preview-fragment holder: the member TaskRunnable reads.
package binding;

public class PreviewBinder { public com.luck.picture.lib.PictureSelectorPreviewFragment fragment; }
