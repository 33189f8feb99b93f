package com.eltemex.aCamdots.camera.sunplus.bean;

/**
 * Progress of one download job. state: 0 none, 1 waiting, 2 downloading, 4 done, 5 failed;
 * progress in percent over all its files.
 */
public class SunplusMinuteFileDownLoadInfo {
    public final SunplusMinuteFile minuteFile;
    public int state;
    public int progress;

    public SunplusMinuteFileDownLoadInfo(SunplusMinuteFile minuteFile) {
        this.minuteFile = minuteFile;
    }
}
