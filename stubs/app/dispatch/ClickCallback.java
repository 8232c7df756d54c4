// Stands in for Glide's ActiveResources.ResourceWeakReference (Glide not added).
package app.dispatch;

public class ClickCallback<T> extends java.lang.ref.WeakReference<T> {
    public ClickCallback(T referent) { super(referent); }
}
