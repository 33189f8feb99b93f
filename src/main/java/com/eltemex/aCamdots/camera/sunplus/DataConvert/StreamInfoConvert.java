/*
 * Turns the camera's stream info string into a StreamInfo: the codec comes before the '?', then
 * key=value pairs split on '&'.
 */
package com.eltemex.aCamdots.camera.sunplus.DataConvert;

import com.eltemex.aCamdots.camera.sunplus.hash.StreamInfo;

public class StreamInfoConvert {
    /**
     * Parses the camera's stream info, e.g. "MJPG?W=640&H=360&BR=4000000&FPS=15&". Returns null
     * when there is no codec or width/height, or a number does not parse.
     */
    public static StreamInfo convertToStreamInfoBean(String info) {
        int q = info.indexOf('?');
        // q is -1 when there is no '?' and 0 when the codec is empty; both give null.
        if (q <= 0) {
            return null;
        }
        StreamInfo bean = new StreamInfo();
        bean.mediaCodecType = info.substring(0, q);
        try {
            for (String pair : info.substring(q + 1).split("&")) {
                String[] kv = pair.split("=");
                if (kv.length != 2) {
                    continue;
                }
                // Every pair is parsed as an int, unknown keys too, so a non-numeric or over-int
                // value anywhere gives null; e.g. W=640 sets width 640.
                int v = Integer.parseInt(kv[1].trim());
                switch (kv[0].trim()) {
                    case "W": bean.width = v; break;
                    case "H": bean.height = v; break;
                    case "BR": bean.bitrate = v; break;
                    case "FPS": bean.fps = v; break;
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return bean.width > 0 && bean.height > 0 ? bean : null;
    }
}
