// Stands in for PictureSelector's ValueOf.toLong.
package numbers;

public class NumberUtils {
    public static long toLong(int value) { return value; }
}
