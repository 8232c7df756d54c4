// Stands in for TopOn's internal error factory com.anythink.basead.d.g (TopOn SDK, not served): the member a_2 calls.
package com.anythink.basead.d;

public class g_2 {
    public String code, message;
    public static g_2 a(String code, String message) { g_2 e = new g_2(); e.code = code; e.message = message; return e; }
}
