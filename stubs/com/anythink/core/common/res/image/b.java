// Stands in for TopOn's internal url loader com.anythink.core.common.res.image.b (TopOn SDK, not served): what a_2 overrides.
package com.anythink.core.common.res.image;

public abstract class b {
    protected String c;
    public b(String url) { c = url; }
    public abstract boolean a(java.io.InputStream in);
    public abstract java.util.Map<String, String> a();
    public abstract void b();
    public abstract void c();
    public abstract void a(String status, String message);
    public abstract void a(com.anythink.core.common.s.b.d task);
}
