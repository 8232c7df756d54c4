// Stand-in for TopOn's com.anythink.core.api.AdError (TopOn SDK, not served).
package com.anythink.core.api;

/** Why an ad did not load; the stand-in only ever reports "no fill". */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
