package com.eltemex.aCamdots.util;

import com.eltemex.aCamdots.camera.CameraManager;

/**
 * Process-wide flags. It extends CameraManager so that VoiceManager.isCameraBusy is the very same
 * static field as CameraManager.isCameraBusy (one flag, set while a preview screen holds the
 * camera), under whichever of the two names a caller uses.
 */
public class VoiceManager extends CameraManager {

    public static boolean isLogin;
}
