/*
 * Adapts the inherited loader for one resource URL: the downloaded stream goes to f_2 with the
 * inherited field c and the value 3, failures are reported to e, and tasks are queued with the
 * value 5.
 */
package com.anythink.basead.b.b;

import java.io.InputStream;
import java.util.Map;

public final class a_2 extends com.anythink.core.common.res.image.b {

    private final String a;

    public a_2(String resourceUrl) {
        super(resourceUrl);
        this.a = "a";
    }

    @Override
    public final boolean a(InputStream inputStream) {
        com.anythink.basead.b.f_2.a();
        // The boolean from f_2 is returned unchanged.
        return com.anythink.basead.b.f_2.a(c, inputStream, 3);
    }

    @Override
    public final Map<String, String> a() {
        return null;
    }

    @Override
    public final void b() {

    }

    @Override
    public final void c() {

    }

    @Override
    public final void a(String status, String message) {
        // Status and message are combined by g_2 first.
        e.a().a(c, com.anythink.basead.d.g_2.a(status, message));
    }

    @Override
    public final void a(com.anythink.core.common.s.b.d imageTask) {
        com.anythink.core.common.s.b.b.a().a(imageTask, 5);
    }
}
