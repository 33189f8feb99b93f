package com.eltemex.aCamdots.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells videos from photos by the file extension.
 */
public class FileTypeUtil {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PHOTO = 2;

    private static final List<String> VIDEO = Arrays.asList("mp4", "mov", "avi", "ts", "3gp", "mkv", "lrv");
    private static final List<String> PHOTO = Arrays.asList("jpg", "jpeg", "png", "bmp", "gif");

    /**
     * 1 for a video, 2 for a photo, 0 otherwise; e.g. "/DCIM/A.MP4" gives 1.
     */
    public static int getFileType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (VIDEO.contains(ext)) return TYPE_VIDEO;
        if (PHOTO.contains(ext)) return TYPE_PHOTO;
        return TYPE_OTHER;
    }
}
