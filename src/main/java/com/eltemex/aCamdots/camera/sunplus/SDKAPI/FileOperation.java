/*
 * Lists, fetches, downloads and deletes files through the playback client of the current camera's
 * control session. Each method looks the client up again, so it works on whichever camera
 * ICatchCameraManager holds at the call. When the session is invalid, list calls return an empty
 * list, buffer calls return null and boolean calls return false.
 */
package com.eltemex.aCamdots.camera.sunplus.SDKAPI;

import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.evsalor.reliant.customer.ICatchCameraPlayback;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Files on the current camera's card. Without an open session, lookups give nothing and actions
 * fail.
 */
public class FileOperation {
    private static final FileOperation INSTANCE = new FileOperation();

    public static FileOperation getInstance() {
        return INSTANCE;
    }

    private ICatchCameraPlayback playback() {
        try {
            return ICatchCameraManager.getInstance().getCurCamera().getSDKsession().getSession().getPlaybackClient();
        } catch (IchInvalidSessionException e) {
            return null;
        }
    }

    /** type 32: photos; 88 (8 | 16 | 64): videos. */
    public List<ICatchFile> getFileList(int type) {
        List<ICatchFile> out = new ArrayList<>();
        ICatchCameraPlayback p = playback();
        if (p == null) {
            return out;
        }
        // Only 32 selects images; 88 and any other value select videos.
        int wanted = type == 32 ? ICatchFile.TYPE_IMAGE : ICatchFile.TYPE_VIDEO;
        // Filtering is done here, over the full listing the camera returns.
        for (ICatchFile f : p.listFiles()) {
            if (f.getFileType() == wanted) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * False both when no session exists and when the client reports failure.
     */
    public boolean cancelDownload() {
        ICatchCameraPlayback p = playback();
        return p != null && p.cancelFileDownload();
    }

    /** The whole file in memory. */
    public ICatchFrameBuffer downloadFile(ICatchFile file) {
        ICatchCameraPlayback p = playback();
        return p == null ? null : p.downloadFile(file);
    }

    public boolean downloadFile(ICatchFile file, String localPath) {
        ICatchCameraPlayback p = playback();
        return p != null && p.downloadFile(file, localPath);
    }

    public ICatchFrameBuffer getThumbnail(ICatchFile file) {
        ICatchCameraPlayback p = playback();
        return p == null ? null : p.getThumbnail(file);
    }

    public ICatchFrameBuffer getQuickview(ICatchFile file) {
        ICatchCameraPlayback p = playback();
        return p == null ? null : p.getQuickview(file);
    }

    public boolean deleteFile(ICatchFile file) {
        ICatchCameraPlayback p = playback();
        return p != null && p.deleteFile(file);
    }
}
