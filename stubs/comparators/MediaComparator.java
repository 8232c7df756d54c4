// Stands in for PictureSelector's media-folder comparator (PictureSelector not added).
package comparators;

public class MediaComparator implements java.util.Comparator<Object> {
    public MediaComparator(int kind) {}
    public int compare(Object a, Object b) { return 0; }
}
