// Stands in for TopOn's internal resource cache com.anythink.basead.b.f (TopOn SDK, not served): the members a_2 calls.
package com.anythink.basead.b;

public class f_2 {
    public static void a() {}
    public static boolean a(String url, java.io.InputStream in, int type) { return false; }
}
