package com.eltemex.aCamdots.camera.sunplus.data;

import com.evsalor.reliant.customer.type.ICatchFile;

import java.util.List;

/**
 * State shared between the Sunplus screens.
 */
public class GlobalInfo {
    /** The video list the player steps through; set by the file list before it opens the player. */
    public static List<ICatchFile> previewFileList;
}
