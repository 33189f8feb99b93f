/*
 * Lets a signed-in user change their password by entering the old one and the new one twice. Each
 * of the three fields has a checkbox that switches it between plain and masked text. The button
 * handler requires all three fields, checkPwd enforces that the new passwords match and meet the
 * rules, and modify sends the request through UserVM with the stored user's email. On success the
 * user is logged out and LoginActivity is opened.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.param.EmailRestPwdParam;
import com.eltemex.aCamdots.data.user.LoginManger;
import com.eltemex.aCamdots.databinding.ActivityModifyPasswordBinding;
import com.eltemex.aCamdots.net.ResponseErrorListenerImpl;
import com.eltemex.aCamdots.util.Strings;
import com.eltemex.aCamdots.vm.UserVM;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.RxSchedulers;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModifyPasswordActivity extends BaseActivity<ActivityModifyPasswordBinding> {
   /**
    * Created in initData, then used by modify when the button is pressed.
    */
   UserVM userVM;
    @Override
    protected int customGetTitle() {
        return R.string.change_password;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userVM = new ViewModelProvider(this).get(UserVM.class);
    }


    @Override
    protected void initEvent() {
        // The three show-password listeners differ only in the field they toggle.
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it.
        mBinding.cbShowUpdatePasswordOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置可视的方法去掉read限制
                    mBinding.etUpdatePwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置不可视回复read限制
                    mBinding.etUpdatePwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mBinding.cbShowUpdatePassword1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置可视的方法去掉read限制
                    mBinding.etUpdatePwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置不可视回复read限制
                    mBinding.etUpdatePwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mBinding.cbShowUpdatePassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置可视的方法去掉read限制
                    mBinding.etUpdatePwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置不可视回复read限制
                    mBinding.etUpdatePwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mBinding.btnUpdatePwd.setOnClickListener(v -> {
            // These values are not trimmed, unlike on the login screen, so spaces count as part of
            // the password.
            String oldPwd = mBinding.etUpdatePwdOld.getText().toString();
            String pwd1 = mBinding.etUpdatePwd1.getText().toString();
            String pwd2 = mBinding.etUpdatePwd2.getText().toString();
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)){
                ToastUtil.showShortToast(this, R.string.please_input_pwd);
                return;
            }
            if (checkPwd(pwd1,pwd2)){
                // The email comes from UserRepository.getUser(), so a signed-in user must be
                // stored. The new password sent is pwd1, which checkPwd has already matched with
                // pwd2.
                modify(UserRepository.getUser().email,oldPwd,pwd1);
            }
        });

    }

    /**
     * Sends the old and new passwords through UserVM.resetPwd while a wait dialog is shown. onNext
     * and onError both dismiss the dialog before reacting.
     */
    private void modify(String email, String oldPwd, String pwd){
        EmailRestPwdParam param = new EmailRestPwdParam();
        param.email = email;
        param.oldPassword = oldPwd;
        param.newPassword = pwd;
        WaitDialog.show(this, R.string.please_wait);

        userVM.resetPwd(param).compose(RxSchedulers.io_main(1)).subscribe(new ErrorHandleSubscriber<BasePageBean>(this, new ResponseErrorListenerImpl()) {
            @Override
            public void onNext(BasePageBean basePageBean) {
                WaitDialog.dismiss();
                // ret 0 logs the user out and opens LoginActivity but does not finish this screen.
                // Each other known code maps to its own message, and any other value maps to the
                // network message.
                switch (basePageBean.ret){
                    case 0:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.modify_success);
                        LoginManger.logOut(ModifyPasswordActivity.this);
                        Router.start(ModifyPasswordActivity.this, LoginActivity.class);
                        break;
                    case 10104:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.password_error);
                        break;
                    case 10101:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.has_register);
                        break;
                    case 10103:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.email_exists);
                        break;
                    case 10108:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.verification_code_expiry);
                        break;
                    case 10109:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.verification_code_error);
                        break;
                    default:
                        ToastUtil.showShortToast(ModifyPasswordActivity.this, R.string.network_exception);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                WaitDialog.dismiss();
            }
        });
    }
    /**
     * Returns true only when both passwords are non-empty, equal, at least 8 characters long and
     * not accepted by Strings.isNumber or Strings.isEnglish. Each rejection shows its own toast.
     * For example, "abcd1234" against "abcd1235" fails the match check, and "abc123" twice fails
     * the length check because 6 < 8.
     */
    private boolean checkPwd(String pwd1,String pwd2){
        if (TextUtils.isEmpty(pwd1)){
            ToastUtil.showShortToast(this, R.string.please_input_pwd);
            return false;
        }else if (!TextUtils.isEmpty(pwd1) && !TextUtils.isEmpty(pwd2)){
            if (!pwd1.equals(pwd2)){
                ToastUtil.showShortToast(mContext, R.string.confirm_password_dialog);
                return false;
            }else if (pwd1.length() < 8 || Strings.isNumber(pwd1) || Strings.isEnglish(pwd1)){
                ToastUtil.showShortToast(this, R.string.password_rule_prompt);
                return false;
            }
        }else {
            ToastUtil.showShortToast(this, R.string.please_input_pwd);
            return false;
        }
        return true;
    }
}
