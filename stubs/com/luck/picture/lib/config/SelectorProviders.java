// Stands in for PictureSelector's SelectorProviders / SelectorConfig (PictureSelector not added): the members f_2 calls.
package com.luck.picture.lib.config;

import java.util.List;

public class SelectorProviders {
    private static final SelectorProviders INSTANCE = new SelectorProviders();
    private final Config config = new Config();
    public static SelectorProviders getInstance() { return INSTANCE; }
    public Config getSelectorConfig() { return config; }
    public static class Config {
        public int chooseMode;
        public List<String> imageMimeTypes, videoMimeTypes, audioMimeTypes;
    }
}
