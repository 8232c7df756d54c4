package androidx.fragment.app;

import android.content.Context;

/** The TopOn tracking-url macro helpers that com.anythink.basead.b.j_2 calls. */
public final class e {
    /** Replaces [macro] in [url] with [value]. */
    public static String t(StringBuilder sb, int value, String url, String macro) {
        return url.replaceAll(macro, sb.append(value).toString());
    }

    /** Replaces [macro] in [url] with [px] converted to dp. */
    public static String p(Context context, int px, StringBuilder sb, String url, String macro) {
        return url.replaceAll(macro, sb.append((int) (px / context.getResources().getDisplayMetrics().density + 0.5f)).toString());
    }
}
