// Stands in for TopOn's internal tracking agent com.anythink.core.common.r.e (TopOn SDK, not served): the member j_2 calls.
package com.anythink.core.common.r;

public class e {
    public static void a(String requestId, String placementId, String reqId, String cacheReqId, int format, String url,
                         String cSld, String cDownX, String cDownY, String cUpX, String cUpY, String touchStart,
                         String touchEnd, String sld, String downX, String downY, String upX, String upY) {}
}
