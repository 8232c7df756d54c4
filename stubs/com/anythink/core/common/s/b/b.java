// Stands in for TopOn's internal task manager com.anythink.core.common.s.b.b (TopOn SDK, not served): the members a_2 calls.
package com.anythink.core.common.s.b;

public class b {
    private static final b INSTANCE = new b();
    public static b a() { return INSTANCE; }
    public void a(d task, int type) {}
}
