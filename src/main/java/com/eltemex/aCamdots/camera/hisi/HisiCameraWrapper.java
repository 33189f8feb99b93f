package com.eltemex.aCamdots.camera.hisi;

import com.eltemex.aCamdots.camera.product.IHisiCamera;

import java.util.List;
import java.util.Map;

/**
 * The file calls of whichever Hisi camera is in use. Each call blocks on the network.
 */
public class HisiCameraWrapper {
    private final IHisiCamera mCamera;

    public HisiCameraWrapper(IHisiCamera camera) {
        mCamera = camera;
    }

    public int getFileCount() {
        return mCamera.getFileCount();
    }

    public int getFileList(int pageIndex, int pageSize, List<String> fileList) {
        return mCamera.getFileList(pageIndex, pageSize, fileList);
    }

    public int getFileInfo(String remoteFile, Map<String, String> fileInfo) {
        return mCamera.getFileInfo(remoteFile, fileInfo);
    }

    public String getIP() {
        return mCamera.getIP();
    }
}
