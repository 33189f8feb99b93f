package com.eltemex.aCamdots.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.eltemex.aCamdots.base.BaseVM;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.bean.param.CodeParam;
import com.eltemex.aCamdots.data.bean.param.DeleteAccountParam;
import com.eltemex.aCamdots.data.bean.param.EmailRestPwdParam;
import com.eltemex.aCamdots.data.bean.param.LoginParam;
import com.eltemex.aCamdots.data.bean.param.RegisterParam;
import com.eltemex.aCamdots.data.bean.param.ResetPwdParam;

import io.reactivex.Observable;

/**
 * Account calls of the login, register and profile screens. Each Observable runs its request when
 * subscribed (the screens pick the threads); requests still running when the view model is
 * cleared are cancelled.
 */
public class UserVM extends BaseVM<UserRepository> {

    public UserVM(@NonNull Application application) {
        super(application);
    }

    public Observable<LoginResultBean> login(LoginParam param) {
        return mRepository.login(param);
    }

    public Observable<BasePageBean> getVerificationCode(String email) {
        return mRepository.getVerificationCode(email);
    }

    public Observable<BasePageBean> checkCode(CodeParam param) {
        return mRepository.checkCode(param);
    }

    public Observable<BasePageBean> register(RegisterParam param) {
        return mRepository.register(param);
    }

    /** Forgotten password, with the mailed code. */
    public Observable<BasePageBean> resetPwd(ResetPwdParam param) {
        return mRepository.resetPwd(param);
    }

    /** Change of password, with the old one. */
    public Observable<BasePageBean> resetPwd(EmailRestPwdParam param) {
        return mRepository.resetPwd(param);
    }

    public Observable<LoginResultBean> updatePersonalInfo(String iconPath, String nickname, String sex, String signature) {
        return mRepository.updatePersonalInfo(iconPath, nickname, sex, signature);
    }

    public Observable<BasePageBean> deleteAccount(DeleteAccountParam param) {
        return mRepository.deleteAccount(param);
    }
}
