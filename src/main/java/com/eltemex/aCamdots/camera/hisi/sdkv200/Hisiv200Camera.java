package com.eltemex.aCamdots.camera.hisi.sdkv200;

import com.eltemex.aCamdots.camera.hisi.sdk.HisiCamera;

/**
 * A Hisi V200 camera (CameraFactory.ID_HISI_V200). It answers the same CGI commands as HisiCamera.
 */
public class Hisiv200Camera extends HisiCamera {
}
