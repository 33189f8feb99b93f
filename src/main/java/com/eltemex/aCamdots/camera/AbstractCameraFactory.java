/*
 * Base for factories that hand out the shared ISunplusCamera instance.
 */
package com.eltemex.aCamdots.camera;

import com.eltemex.aCamdots.camera.product.ISunplusCamera;

public abstract class AbstractCameraFactory {
    public AbstractCameraFactory() {
    }

    public abstract ISunplusCamera getSunplusCamera();
}
