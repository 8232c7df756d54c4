// Stands in for TopOn's internal impression tracking task com.anythink.basead.i.e (TopOn SDK, not served): the members j_2 calls.
package com.anythink.basead.i;

import com.anythink.core.common.g.ba;

public class e {
    public e(int type, String url, ba info, java.util.Map<String, Object> extra) {}
    public void a(boolean redirect) {}
    public void a(int retry, com.anythink.core.common.l.p_2 listener) {}
}
