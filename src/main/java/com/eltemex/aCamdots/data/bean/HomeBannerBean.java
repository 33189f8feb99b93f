package com.eltemex.aCamdots.data.bean;

import com.eltemex.aCamdots.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner slot. viewType 1 shows the local imageRes, 3 loads imageUrl; linkUrl is where the
 * slot points.
 */
public class HomeBannerBean {
    public int viewType;
    public int imageRes;
    public String imageUrl;
    public String linkUrl;

    public HomeBannerBean(int imageRes) {
        this.viewType = 1;
        this.imageRes = imageRes;
    }

    /**
     * The three slots shown until the server's advertisements replace them.
     */
    public static List<HomeBannerBean> getHomeBannerData() {
        List<HomeBannerBean> list = new ArrayList<>();
        list.add(new HomeBannerBean(R.drawable.d1pro));
        list.add(new HomeBannerBean(R.drawable.d4));
        list.add(new HomeBannerBean(R.drawable.d5));
        return list;
    }
}
