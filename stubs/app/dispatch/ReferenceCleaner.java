// Stands in for Glide's ActiveResources reference-queue cleaner (Glide not added): the members TaskRunnable calls.
package app.dispatch;

public class ReferenceCleaner {
    public Object queue;
    public void handle(ClickCallback<Object> ref) {}
}
