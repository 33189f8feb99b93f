/*
 * Maps the size strings the camera reports to short labels. PropertyTypeString shows any string
 * without an entry as it is. The map is static and stays empty until initVideoSizeHashMap runs on
 * the shared instance.
 */
package com.eltemex.aCamdots.camera.sunplus.hash;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the camera's video sizes ("<width>x<height> <fps>").
 */
public class VideoSizeStaticHashMap {
    private static final VideoSizeStaticHashMap INSTANCE = new VideoSizeStaticHashMap();
    public static final Map<String, String> videoSizeMap = new HashMap<>();

    public static VideoSizeStaticHashMap getInstance() {
        return INSTANCE;
    }

    /**
     * Keys must match the camera's string exactly; for example, "1920x1080 30" becomes "1080P
     * 30fps".
     */
    public void initVideoSizeHashMap() {
        videoSizeMap.put("3840x2160 30", "4K 30fps");
        videoSizeMap.put("2560x1440 30", "1440P 30fps");
        videoSizeMap.put("1920x1080 60", "1080P 60fps");
        videoSizeMap.put("1920x1080 30", "1080P 30fps");
        videoSizeMap.put("1280x720 60", "720P 60fps");
        videoSizeMap.put("1280x720 30", "720P 30fps");
    }
}
