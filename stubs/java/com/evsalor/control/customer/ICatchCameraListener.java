// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.control.customer;

import com.evsalor.control.customer.type.ICatchCamEvent;

/**
 * Receives the camera events it was registered for; called on the thread that raised the event.
 */
public interface ICatchCameraListener {
    void eventNotify(ICatchCamEvent event);
}
