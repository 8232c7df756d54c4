// Stands in for XPopup's ScaleAlphaAnimator (XPopup not added): the members TaskRunnable reads.
package animator;

public class PivotAnimator {
    public android.view.View view;
    public Enum<?> pivot;
}
