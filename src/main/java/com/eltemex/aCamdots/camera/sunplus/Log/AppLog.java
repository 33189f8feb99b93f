package com.eltemex.aCamdots.camera.sunplus.Log;

/**
 * Tagged logging for the camera code: the shared baseutil logger under the name the camera code
 * imports.
 */
public class AppLog extends com.evsalor.baseutil.log.AppLog {
}
