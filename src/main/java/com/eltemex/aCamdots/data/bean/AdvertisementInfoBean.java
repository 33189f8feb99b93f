package com.eltemex.aCamdots.data.bean;

import java.io.Serializable;

/**
 * One advertisement: cover image URL and link. Serializable because HomeFragment caches it in a
 * private file.
 */
public class AdvertisementInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cover;
    public String link;
}
