// Stands in for PictureSelector's DateUtils.formatDurationTime.
package timeformat;

public class TimeFormatter {
    public static String format(long ms, boolean hours) { return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60); }
}
