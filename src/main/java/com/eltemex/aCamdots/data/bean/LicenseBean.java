package com.eltemex.aCamdots.data.bean;

/**
 * Reply of the licence query: statusCode "101" is authorised, "102" refused or expired.
 */
public class LicenseBean extends BasePageBean {
    public Data data;

    public static class Data {
        public String statusCode;
    }
}
