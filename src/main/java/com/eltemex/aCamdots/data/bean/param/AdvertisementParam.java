package com.eltemex.aCamdots.data.bean.param;

/**
 * Query of the advertisement request, built from the public fields.
 */
public class AdvertisementParam {
    public int type;
    public int arrangement;
    public String language_code;
    public String version_category;
}
