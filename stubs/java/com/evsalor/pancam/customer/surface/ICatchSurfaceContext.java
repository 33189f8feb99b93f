// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer.surface;

/**
 * Surface holder type of the SDK's GL renderer; the app only declares a field of it.
 */
public class ICatchSurfaceContext {
}
