// Stands in for TopOn's internal worker task com.anythink.core.common.s.b.d (TopOn SDK, not served).
package com.anythink.core.common.s.b;

public class d {}
