// Stands in for PictureSelector's MediaUtils (getMimeTypeFromMediaUrl, get*Size) under the names f_2 calls.
package com.luck.picture.lib.utils;

import android.content.Context;

public class MediaUtils {
    public static String getMimeType(String path) { return java.net.URLConnection.guessContentTypeFromName(path); }
    /**
     * These three return all-zero info without reading the file, unlike the library, which
     * measures the media.
     */
    public static MediaExtraInfo getVideoInfo(Context context, String path) { return new MediaExtraInfo(); }
    public static MediaExtraInfo getAudioInfo(Context context, String path) { return new MediaExtraInfo(); }
    public static MediaExtraInfo getImageInfo(Context context, String path) { return new MediaExtraInfo(); }
    public static class MediaExtraInfo { public long duration; public int width, height; }
}
