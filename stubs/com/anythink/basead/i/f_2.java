// Stands in for TopOn's internal tracking task com.anythink.basead.i.f (TopOn SDK, not served): the members j_2 calls.
package com.anythink.basead.i;

import com.anythink.core.common.g.ba;

public class f_2 {
    public f_2(int type, ba info, String json, java.util.Map<String, Object> extra) {}
    public void a(String clickId) {}
    public void a(int retry, com.anythink.core.common.l.p_2 listener) {}
}
