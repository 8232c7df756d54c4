// Stands in for TopOn's internal download listener hub com.anythink.basead.b.b.e (TopOn SDK, not served): the members a_2 calls.
package com.anythink.basead.b.b;

public class e {
    private static final e INSTANCE = new e();
    public static e a() { return INSTANCE; }
    public void a(String url, com.anythink.basead.d.g_2 error) {}
}
