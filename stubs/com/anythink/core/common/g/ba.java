// Stands in for TopOn's internal unit-group info com.anythink.core.common.g.ba (TopOn SDK, not served): the getters j_2 calls.
package com.anythink.core.common.g;

public interface ba extends o_2 {
    bc aw();
    Setting r();
    String as();
    interface Setting { boolean ae(); }
}
