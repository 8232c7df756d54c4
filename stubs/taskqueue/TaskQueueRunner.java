// Stands in for OkHttp's internal TaskRunner (runTask and the queue are not public API): the members TaskRunnable calls.
package taskqueue;

public class TaskQueueRunner {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("TaskRunner");
    public Backend queue;
    public QueueTask nextTask() { return null; }
    public static void runTask(TaskQueueRunner runner, QueueTask task) {}
    public static class Backend { public Object executor; }
}
