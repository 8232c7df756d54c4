package androidx.activity;

// The data-binding mapper's error text: "The tag for x is invalid. Received: " + tag.
public final class PartGetter {
    private PartGetter() {
    }

    /**
     * The prefix comes first and the tag is appended; a null tag appends the text "null".
     */
    public static String concat(Object tag, String prefix) {
        return prefix + tag;
    }
}
