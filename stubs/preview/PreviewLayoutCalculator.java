// Stands in for PictureSelector's BuildRecycleItemViewParams.getItemViewParams (PictureSelector not added).
package preview;

public class PreviewLayoutCalculator {
    public static Params getViewParams(int position) { return null; }
    public static class Params { public int p, q; }
}
