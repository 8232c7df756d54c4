// Stands in for TopOn's internal SDK-context holder com.anythink.core.common.c.s (TopOn SDK, not served): the members j_2 calls.
package com.anythink.core.common.c;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();
    public static s_2 a() { return INSTANCE; }
    public android.content.Context f() { return null; }
}
