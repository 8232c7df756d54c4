// Stands in for OkHttp's internal TaskLogger (log / formatDuration), called by TaskRunnable.
package taskqueue;

public class TaskLogger {
    public static void log(QueueTask task, Object queue, String message) {}
    /**
     * Always whole milliseconds here, whereas OkHttp picks µs, ms or s and pads the result.
     */
    public static String formatNanos(long ns) { return ns / 1000000 + " ms"; }
}
