// Stands in for an unknown library's timer task: the members TaskRunnable calls.
package timer;

public class TimerTask {
    public boolean running;
    public static void cancelTimer(TimerTask task) {}
}
