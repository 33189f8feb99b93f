// Stand-in for SunGps.SunGpsInterface, the maker's native GPS library (not served by any registry),
// written from its one caller (App.onCreate).
package SunGps;

/** Entry of the native GPS track library; the stand-in has no native part to load or set up. */
public class SunGpsInterface {
    public static void sunGpsInit() {
        // Nothing to initialise: no native library backs this stand-in.
    }
}
