package androidx.activity;

// String concatenation outlined by R8 out of the data-binding mapper ("The tag for x is invalid. Received: " + tag).
public final class PartGetter {
    private PartGetter() {
    }

    public static String concat(Object tag, String prefix) {
        return prefix + tag;
    }
}
