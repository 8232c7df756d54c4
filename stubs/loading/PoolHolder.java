// Stands in for an unknown library's loader pool: the members TaskRunnable calls.
package loading;

public class PoolHolder {
    public Loader[] loaders;
    public Res resources;
    public static class Loader {
        public Queue queue;
        public Object task, callback;
        public void cancel(boolean interrupt) {}
    }
    public static class Queue { public void removeTask(Object task) {} }
    public static class Res { public Object p, q; }
}
