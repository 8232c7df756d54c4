// Stands in for PictureSelector's sandbox file filter: plain files only.
package filters;

public class MediaFileFilter implements java.io.FileFilter {
    public boolean accept(java.io.File file) { return !file.isDirectory(); }
}
