package generated;

import android.util.SparseArray;

// The app mapper's BR lookup: variable id → name, as in com.gartatra.yaokong.BR.
public class InnerBrLookup {
    /**
     * The ids are not contiguous: 4 has no entry, so keys.get(4) returns null.
     */
    public static final SparseArray<String> keys = new SparseArray<String>(6);

    static {
        keys.put(0, "_all");
        keys.put(1, "item");
        keys.put(2, "page");
        keys.put(3, "position");
        keys.put(5, "viewModel");
        keys.put(6, "vm");
    }
}
