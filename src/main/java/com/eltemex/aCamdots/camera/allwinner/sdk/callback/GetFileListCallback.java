/*
 * Receives the file list that FileManager builds, or a message when fetching it fails.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.callback;

import com.eltemex.aCamdots.data.bean.FileDomain;

import java.util.List;

public interface GetFileListCallback {

    void onSuccess(List<FileDomain> fileDomains);

    void onFailed(String msg);

}
