/*
 * Empty interface; Hilt_HomeFragment casts its fragment component to it on attach.
 */
package com.gartatra.yaokong.module.home;

public interface HomeEntryPoint {
}
