/*
 * Server reply whose data carries the advertisements, next to the inherited ret and message.
 */
package com.eltemex.aCamdots.data.bean;

import java.util.List;

public class AdvertisementPagebean extends BasePageBean {
    public List<AdvertisementInfoBean> data;
}
