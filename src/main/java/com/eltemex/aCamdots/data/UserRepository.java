package com.eltemex.aCamdots.data;

import android.text.TextUtils;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.base.BaseRepository;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.bean.param.CodeParam;
import com.eltemex.aCamdots.data.bean.param.DeleteAccountParam;
import com.eltemex.aCamdots.data.bean.param.EmailRestPwdParam;
import com.eltemex.aCamdots.data.bean.param.LoginParam;
import com.eltemex.aCamdots.data.bean.param.RegisterParam;
import com.eltemex.aCamdots.data.bean.param.ResetPwdParam;
import com.eltemex.aCamdots.net.ApiService;
import com.google.gson.Gson;
import com.ligo.libcommon.net.http.HttpHelper;
import com.ligo.libcommon.utils.SpUtils;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The signed-in session (token and user), held for the whole app and saved under KEY_TOKEN and
 * KEY_USER, which App.onCreate reads back on the next start. An instance makes the account calls
 * behind UserVM; each returns a cold Observable that runs when subscribed.
 */
public class UserRepository extends BaseRepository {
    private static String sToken;
    private static LoginResultBean.Data sUser;

    public static String getToken() {
        return sToken;
    }

    public static void setToken(String token) {
        sToken = token;
        SpUtils.putString(Constant.SpKey.KEY_TOKEN, token);
    }

    /**
     * Null while nobody is signed in.
     */
    public static LoginResultBean.Data getUser() {
        return sUser;
    }

    public static void setUser(LoginResultBean.Data user) {
        sUser = user;
        SpUtils.putString(Constant.SpKey.KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    private final ApiService mApi = HttpHelper.getInstance().create(ApiService.class);

    public Observable<LoginResultBean> login(LoginParam param) {
        return track(mApi.login(param));
    }

    public Observable<BasePageBean> getVerificationCode(String email) {
        return track(mApi.getVerificationCode(email));
    }

    public Observable<BasePageBean> checkCode(CodeParam param) {
        return track(mApi.checkCode(param));
    }

    public Observable<BasePageBean> register(RegisterParam param) {
        return track(mApi.register(param));
    }

    public Observable<BasePageBean> resetPwd(ResetPwdParam param) {
        return track(mApi.resetPwd(param));
    }

    public Observable<BasePageBean> resetPwd(EmailRestPwdParam param) {
        return track(mApi.updatePwd(param));
    }

    /**
     * Sends the profile of the signed-in user; iconPath, when given, is a local image uploaded as
     * the new portrait. Null values are left out of the form.
     */
    public Observable<LoginResultBean> updatePersonalInfo(String iconPath, String nickname, String sex, String signature) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[][] fields = {{"access_token", sToken}, {"nickname", nickname}, {"sex", sex}, {"signature", signature}};
        for (String[] field : fields) {
            if (field[1] != null) {
                body.addFormDataPart(field[0], field[1]);
            }
        }
        if (!TextUtils.isEmpty(iconPath)) {
            File icon = new File(iconPath);
            body.addFormDataPart("portrait", icon.getName(), RequestBody.create(MediaType.parse("image/*"), icon));
        }
        return track(mApi.updatePersonalInfo(body.build()));
    }

    public Observable<BasePageBean> deleteAccount(DeleteAccountParam param) {
        return track(mApi.deleteAccount(param));
    }
}
