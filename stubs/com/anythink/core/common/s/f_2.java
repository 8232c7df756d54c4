// Stands in for TopOn's internal device helper com.anythink.core.common.s.f (TopOn SDK, not served): the member j_2 calls.
package com.anythink.core.common.s;

public class f_2 {
    public static String q(android.content.Context context) {
        return context == null ? "" : String.valueOf(context.getResources().getDisplayMetrics().density);
    }
}
