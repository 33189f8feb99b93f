package com.eltemex.aCamdots.camera.hisi.sdkrev200;

import com.eltemex.aCamdots.camera.hisi.sdk.HisiCamera;

/**
 * A Hisi REV200 camera (CameraFactory.ID_HISI_REV200). It answers the same CGI commands as
 * HisiCamera; unlike the others it keeps no .LRV copies of its videos.
 */
public class HisiRev200Camera extends HisiCamera {
}
