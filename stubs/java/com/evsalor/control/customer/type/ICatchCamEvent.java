// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.control.customer.type;

/**
 * One camera event: its id and up to two int values and one double value.
 */
public class ICatchCamEvent {
    private final int eventID;
    private final int intValue1;
    private final int intValue2;
    private final double doubleValue1;

    public ICatchCamEvent(int eventID, int intValue1, int intValue2, double doubleValue1) {
        this.eventID = eventID;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
        this.doubleValue1 = doubleValue1;
    }

    public int getEventID() {
        return eventID;
    }

    public int getIntValue1() {
        return intValue1;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public double getDoubleValue1() {
        return doubleValue1;
    }
}
