// Stands in for Guava's MoreObjects.ToStringHelper under its R8 name (Guava not added): the constructor f_2.w calls.
package com.google.common.reflect;

public class l0_2 {
    public final String className;
    public l0_2(String className, int unused) { this.className = className; }
}
