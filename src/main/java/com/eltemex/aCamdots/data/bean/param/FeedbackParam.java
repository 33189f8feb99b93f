package com.eltemex.aCamdots.data.bean.param;

import java.io.File;
import java.util.List;

/**
 * Multipart feedback form: HttpUtil.requestPostWithFile sends each public field as a part, and
 * the files of log and image as file parts.
 */
public class FeedbackParam {
    public int type;
    public String description;
    public char isReportError;
    public char isNeedContact;
    public List<File> log;
    public String phoneNum;
    public String email;
    public List<File> image;
    public String versionCategory;
    public String softVersion;
    public String deviceid;
    public String hudVersion;
    public String cameraVersion;
    public String obdVersion;
}
