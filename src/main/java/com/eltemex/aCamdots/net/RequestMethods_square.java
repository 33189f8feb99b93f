/*
 * Submits user feedback with attached log and image files. One static method fills a FeedbackParam
 * from its arguments plus app, preference and camera values. It then hands the param to
 * HttpUtil.requestPostWithFile with BasePageBean as the reply type.
 */
package com.eltemex.aCamdots.net;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.param.FeedbackParam;
import com.eltemex.aCamdots.util.SystemUtil;
import com.eltemex.aCamdots.util.httputils.HttpUtil;
import com.ligo.libcommon.utils.SpUtils;

import java.io.File;
import java.util.List;

public class RequestMethods_square {

    /**
     * 反馈问题
     * @param description 描述内容
     * @param isReportError 是否记录错误信息
     * @param log 错误记录日志
     * @param isNeedContact 是否需要联系方式
     * @param phoneNum 电话号码
     * @param email 邮箱
     * @param image 图片
     * @param callback 回调接口
     */
    public static void feedBack(int type, String description, char isReportError, List<File> log, char isNeedContact, String phoneNum,
                                String email, List<File> image, HttpUtil.Callback<BasePageBean> callback){
        FeedbackParam param = new FeedbackParam();
        param.type = type;
        param.description = description;
        param.isReportError = isReportError;
        param.isNeedContact = isNeedContact;
        param.log = log;
        param.phoneNum = phoneNum;
        param.email = email;
        param.image = image;
        // Package name and app version are read from the running App instance on each call, not
        // cached.
        param.versionCategory = App.getInstance().getPackageName();//包名
        param.softVersion = SystemUtil.getAppversion(App.getInstance());
        // deviceid and hudVersion default to null when their keys were never stored, while
        // cameraVersion defaults to "". So an absent value is sent differently for these fields.
        param.deviceid = SpUtils.getString("xuliehao", null);
        param.hudVersion = SpUtils.getString("gujianVersion", null);
        param.cameraVersion = SpUtils.getString("camera_version", "");
        // Read from CameraManager's static field at call time, so it holds whatever the camera
        // code last set, or null or zero if nothing has set it yet.
        param.obdVersion = CameraManager.obdversion;
        HttpUtil.getInstance().requestPostWithFile("https://api.camera-service.example:8443/rest/feedBack", param, BasePageBean.class,callback);
    }
}
