// Stands in for OkHttp's internal concurrent Task (its queue is not public API): the member TaskRunnable reads.
package taskqueue;

public class QueueTask { public Object taskQueue; }
