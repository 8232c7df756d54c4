// Stands in for TopOn's internal ad-cache info com.anythink.core.common.g.o (TopOn SDK, not served): the getters j_2 calls.
package com.anythink.core.common.g;

public interface o_2 {
    String v();
    int ai();
}
