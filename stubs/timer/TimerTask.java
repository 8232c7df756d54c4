// Stands in for an unknown library's timer task (scrambled package): the members TaskRunnable calls.
package timer;

public class TimerTask {
    public boolean running;
    public static void cancelTimer(TimerTask task) {}
}
