// Stands in for TopOn's internal video report info com.anythink.basead.d.k (TopOn SDK, not served): the fields b.j_2 reads.
package com.anythink.basead.d;

public class k {
    public int a, b, c, d, e, i, l, o, r, u;
    public long f, g, h;
}
