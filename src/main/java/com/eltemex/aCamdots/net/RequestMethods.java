/*
 * Fetches advertisements. One static method puts type, arrangement, language code and the running
 * app's package name into an AdvertisementParam, then passes it to HttpUtil as a GET whose reply
 * is parsed as AdvertisementPagebean.
 */
package com.eltemex.aCamdots.net;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.data.bean.AdvertisementPagebean;
import com.eltemex.aCamdots.data.bean.param.AdvertisementParam;
import com.eltemex.aCamdots.util.httputils.HttpUtil;

public class RequestMethods {
    /**
     * 获取广告
     */
    public static void advertisementGet(int type, int arrangement, String language_code, HttpUtil.Callback<AdvertisementPagebean> callback){
        AdvertisementParam param = new AdvertisementParam();
        param.arrangement = arrangement;
        param.type = type;
        param.language_code = language_code;
        param.version_category = App.getInstance().getPackageName();
        HttpUtil.getInstance().requestGet("http://api.camera-service.example:8102/advertisement", param, AdvertisementPagebean.class, callback);
    }
}
