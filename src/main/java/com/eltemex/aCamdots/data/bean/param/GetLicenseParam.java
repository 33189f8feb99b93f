package com.eltemex.aCamdots.data.bean.param;

/**
 * Query of the licence request. The fields stay public: NetWorkClient4G builds the query from
 * getFields(); mac carries the BSSID.
 */
public class GetLicenseParam {
    public String ssid;
    public String mac;
    public String packageName;
}
