// Stands in for TopOn's internal click info com.anythink.basead.d.b (TopOn SDK, not served): the field b.j_2 reads.
package com.anythink.basead.d;

public class b { public String a; }
