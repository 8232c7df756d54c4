// Stands in for TopOn's internal request listener com.anythink.core.common.l.p (TopOn SDK, not served).
package com.anythink.core.common.l;

public interface p_2 {}
