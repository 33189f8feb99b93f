package com.eltemex.aCamdots.camera.sunplus.bean;

import com.evsalor.reliant.customer.type.ICatchFile;

import java.util.ArrayList;
import java.util.List;

/**
 * One download job: the camera files fetched together.
 */
public class SunplusMinuteFile {
    public List<ICatchFile> fileDomains = new ArrayList<>();
}
