// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAdExtraInfo (TopOn SDK, not served).
package com.anythink.splashad.api;

/** Extra information passed when a splash ad is dismissed. */
public class ATSplashAdExtraInfo {
}
