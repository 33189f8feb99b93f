package com.eltemex.aCamdots.net;

import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.LicenseBean;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.bean.param.BindDeviceInfoParam;
import com.eltemex.aCamdots.data.bean.param.CodeParam;
import com.eltemex.aCamdots.data.bean.param.DeleteAccountParam;
import com.eltemex.aCamdots.data.bean.param.EmailRestPwdParam;
import com.eltemex.aCamdots.data.bean.param.LoginParam;
import com.eltemex.aCamdots.data.bean.param.RegisterParam;
import com.eltemex.aCamdots.data.bean.param.ResetPwdParam;

import com.ligo.libcommon.net.http.HttpHelper;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server API, created by HttpHelper. The licence and device-info calls use the full URLs of
 * URL.java (the same endpoints NetWorkClient4G calls over cellular). The account calls go to the
 * second base App gives HttpHelper (port 443, where URL.java puts the /user/ endpoints). Beans
 * travel as JSON.
 */
public interface ApiService {

    /** Same query as NetWorkClient4G.getLicense: the BSSID goes as mac. */
    @GET(URL.URL_GET_LICENSE)
    Call<LicenseBean> getLicenseSync(@Query("packageName") String packageName, @Query("ssid") String ssid,
                                     @Query("mac") String bssid);

    @POST(URL.URL_POST_UPLOAD_DEVICE_INFO)
    Call<BasePageBean> bindDeviceInfo(@Body BindDeviceInfoParam param);

    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/login")
    Observable<LoginResultBean> login(@Body LoginParam param);

    /** Mails a verification code to the address. */
    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @GET("user/getVerificationCode")
    Observable<BasePageBean> getVerificationCode(@Query("email") String email);

    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/checkCode")
    Observable<BasePageBean> checkCode(@Body CodeParam param);

    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/register")
    Observable<BasePageBean> register(@Body RegisterParam param);

    /** Forgotten password: set a new one with a mailed code. */
    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/resetPwd")
    Observable<BasePageBean> resetPwd(@Body ResetPwdParam param);

    /** Signed-in change: the old password stands for the code. */
    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/updatePwd")
    Observable<BasePageBean> updatePwd(@Body EmailRestPwdParam param);

    /** Multipart form: access_token, nickname, sex, signature and an optional portrait file. */
    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/updatePersonalInfo")
    Observable<LoginResultBean> updatePersonalInfo(@Body MultipartBody body);

    @Headers(HttpHelper.BASE_URL_HEADER + ": 1")
    @POST("user/deleteAccount")
    Observable<BasePageBean> deleteAccount(@Body DeleteAccountParam param);
}
