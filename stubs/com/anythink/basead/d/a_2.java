// Stands in for TopOn's internal click coordinate info com.anythink.basead.d.a (TopOn SDK, not served): the fields b.j_2 reads.
package com.anythink.basead.d;

public class a_2 {
    public int a, b, c, d, e, f, g, h, j, n;
    public boolean i;
    public long k, l;
    public float[] m;
    public a_2 o;
}
