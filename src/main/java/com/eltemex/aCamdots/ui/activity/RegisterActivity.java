/*
 * Drives a multi-step email flow used both to register an account and to reset a password, with
 * the mode fixed at launch by the PAGE_TYPE extra passed through start. The RegisterStep held in
 * mCurStep decides which of four layouts updatePage shows. A successful getVerificationCode moves
 * from ENTER_EMAIL to ENTER_CODE and starts the resend countdown. A successful checkCode then
 * moves to ENTER_USER_INFO when registering or to UPDATE_PWD when resetting. Those steps store
 * curEmail and curVerificationCode, which the final register or modify request sends with the new
 * password, and every request shows a WaitDialog that both onNext and onError dismiss.
 */
package com.eltemex.aCamdots.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.common.RegisterStep;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.param.CodeParam;
import com.eltemex.aCamdots.data.bean.param.RegisterParam;
import com.eltemex.aCamdots.data.bean.param.ResetPwdParam;
import com.eltemex.aCamdots.databinding.ActivityRegisterBinding;
import com.eltemex.aCamdots.net.ResponseErrorListenerImpl;
import com.eltemex.aCamdots.util.Strings;
import com.eltemex.aCamdots.vm.UserVM;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.LanguageUtil;
import com.ligo.libcommon.utils.RxSchedulers;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * 倒计时5分钟
     */
    private final static int COUNT_DOWN_TIME = 5 * 60;

    /**
     * 注册
     */
    public static final int PAGE_TYPE_REGISTER = 1;

    /**
     * 重置密码
     */
    public static final int PAGE_TYPE_RESETPWD = 2;

    /**
     * Intent extra key written by start and read once in initData; its value picks between
     * PAGE_TYPE_REGISTER and PAGE_TYPE_RESETPWD.
     */
    private static final String PAGE_TYPE = "PAGE_TYPE";

    /**
     * Created while the activity is constructed on the main thread, so countDownTimer runs on that
     * thread and may touch views; onDestroy clears everything posted to it.
     */
    private Handler handler = new Handler();

    /**
     * 当前页面类型
     */
    private int curPageType;

    /**
     * 当前的业务流程
     */
    private RegisterStep mCurStep = RegisterStep.ENTER_EMAIL;

    /**
     * 用户邮箱
     */
    private String curEmail;

    /**
     * Obtained in initData from a ViewModelProvider scoped to this activity; each request method
     * subscribes to the stream it returns.
     */
    private UserVM userVM;

    /**
     * 验证码
     */
    private String curVerificationCode;

    /**
     * 验证码失效倒计时
     */
    private int curTime = COUNT_DOWN_TIME;

    /**
     * Ticks once per second. Each run lowers curTime and then either shows the remaining seconds
     * and reposts itself, or, on reaching zero, restores the plain underlined resend label in the
     * main colour and enables it. countDown starts it with curTime at 300, so the first run shows
     * 299, and the 300th run makes the link clickable about 299 seconds after the code was sent.
     */
    private Runnable countDownTimer = new Runnable() {
        @Override
        public void run() {
            curTime--;
            if (curTime > 0) {
                mBinding.tvResendCode.setText(getString(R.string.resend_code) + " ( " + curTime + " )");
                handler.postDelayed(countDownTimer, 1000);
            } else {
                mBinding.tvResendCode.setText(getString(R.string.resend_code));
                // Adds the underline to the existing paint flags (anti-aliasing stays).
                mBinding.tvResendCode.setPaintFlags(mBinding.tvResendCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                mBinding.tvResendCode.setTextColor(getResources().getColor(R.color.mainColor));
                mBinding.tvResendCode.setEnabled(true);
            }

        }
    };


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    /**
     * Entry point for both modes; pageType should be PAGE_TYPE_REGISTER or PAGE_TYPE_RESETPWD,
     * since any other value sets no title in updatePage and leaves mCurStep unchanged after a code
     * check.
     */
    public static void start(Context cxt, int pageType) {
        Intent intent = new Intent(cxt, RegisterActivity.class);
        intent.putExtra(PAGE_TYPE, pageType);
        cxt.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra falls back to registration mode.
        curPageType = getIntent().getIntExtra(PAGE_TYPE, PAGE_TYPE_REGISTER);
        userVM = new ViewModelProvider(this).get(UserVM.class);
        mBinding.ilHead.tvRight.setText(getString(R.string.pwd_login));
        mBinding.ilHead.toolbarTitle.setVisibility(View.GONE);
        // mCurStep starts at ENTER_EMAIL, so the first render shows only the email layout.
        updatePage();
    }


    @Override
    protected void initEvent() {
        // The right-hand header link, labelled as password login, goes back through goBack;
        // updatePage hides it in reset mode.
        mBinding.ilHead.tvRight.setOnClickListener((v) -> {
            goBack();
        });
        // Resend and first send share one branch in onClick, and both end in getVerificationCode.
        mBinding.tvResendCode.setOnClickListener(this);
        mBinding.btnGetCode.setOnClickListener(this);
        mBinding.btnConfirmCode.setOnClickListener(this);
        mBinding.btnRegister.setOnClickListener(this);
        mBinding.btnUpdatePwd.setOnClickListener(this);
        mBinding.tvUseragreement.setOnClickListener(this);

        // Each of the four show-password boxes switches only its own field between plain and
        // masked display; the typed text itself is not changed.
        mBinding.cbShowPassword1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中，显示密码
                    mBinding.etUserPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    mBinding.etUserPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mBinding.cbShowPassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中，显示密码
                    mBinding.etUserPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    mBinding.etUserPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mBinding.cbShowUpdatePassword1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中，显示密码
                    mBinding.etUpdatePwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    mBinding.etUpdatePwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mBinding.cbShowUpdatePassword2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中，显示密码
                    mBinding.etUpdatePwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //不选中，隐藏密码
                    mBinding.etUpdatePwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        mBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button enabled only while Strings.isEmail accepts the current
                // text; getVerificationCode still re-checks, because the resend link reaches it
                // without this gate.
                mBinding.btnGetCode.setEnabled(Strings.isEmail(s.toString()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend_code:
            case R.id.btn_get_code: {
                //获取验证码
                getVerificationCode();
                break;
            }
            case R.id.btn_confirm_code: {
                //验证验证码
                checkCode();
                break;
            }
            case R.id.btn_register: {
                //注册
                checkRegisterData();
                break;
            }
            case R.id.btn_update_pwd: {
                //更新密码
                checkRestPwdData();
                break;
            }
            case R.id.tv_useragreement: {
                // Picks the bundled agreement page by matching the locale's string form: zh_CN or
                // zh_CN_#Hans contains zh_CN and gets the zh-CN file, zh_TW gets the zh-TW file,
                // and anything else, such as zh_HK, gets the default page.
                Locale locale = getCurrentLocale();
                String url;
                if (locale.toString().contains(Locale.SIMPLIFIED_CHINESE.toString())) {
                    url = "file:///android_asset/useragreement-zh-CN.html";
                } else if (locale.toString().contains(Locale.TAIWAN.toString())) {
                    url = "file:///android_asset/useragreement-zh-TW.html";
                } else {
                    url = "file:///android_asset/useragreement.html";
                }

                WebViewActivity.start(mContext, 0, url, getString(R.string.user_agreement));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 根据当前业务流程更新页面
     */
    private void updatePage() {
        // Each case makes exactly one of the four step layouts visible and hides the other three,
        // so a step change only needs mCurStep set before this call.
        switch (mCurStep) {
            case ENTER_EMAIL: {
                //输入邮箱
                mBinding.llVerificationCode.setVisibility(View.VISIBLE);
                mBinding.llInputCode.setVisibility(View.GONE);
                mBinding.llUserInfo.setVisibility(View.GONE);
                mBinding.llUpdatePwd.setVisibility(View.GONE);
                // Only the email step depends on the page type: registration shows its title and
                // the password-login link, and reset shows its own title and hides that link,
                // which later steps leave as it is.
                if (curPageType == PAGE_TYPE_REGISTER) {
                    mBinding.tvPageTitle.setText(getString(R.string.register));
                    mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);
                } else if (curPageType == PAGE_TYPE_RESETPWD) {
                    mBinding.tvPageTitle.setText(getString(R.string.reset_password));
                    mBinding.ilHead.tvRight.setVisibility(View.GONE);
                }
                break;
            }
            case ENTER_CODE: {
                //填写验证码
                mBinding.llVerificationCode.setVisibility(View.GONE);
                mBinding.llInputCode.setVisibility(View.VISIBLE);
                mBinding.llUserInfo.setVisibility(View.GONE);
                mBinding.llUpdatePwd.setVisibility(View.GONE);
                mBinding.tvPageTitle.setText(getString(R.string.enter_confirmation_code));
                break;
            }
            case ENTER_USER_INFO: {
                //输入用户信息
                mBinding.llVerificationCode.setVisibility(View.GONE);
                mBinding.llInputCode.setVisibility(View.GONE);
                mBinding.llUserInfo.setVisibility(View.VISIBLE);
                mBinding.llUpdatePwd.setVisibility(View.GONE);
                mBinding.tvPageTitle.setText(getString(R.string.register_new_account));
                break;
            }
            case UPDATE_PWD: {
                //更新密码
                mBinding.llUpdatePwd.setVisibility(View.VISIBLE);
                mBinding.llVerificationCode.setVisibility(View.GONE);
                mBinding.llInputCode.setVisibility(View.GONE);
                mBinding.llUserInfo.setVisibility(View.GONE);
                mBinding.tvPageTitle.setText(getString(R.string.set_new_password));
                break;
            }
            default:
                break;
        }
    }

    /**
     * 验证输入的确认码是否正确
     */
    private void checkCode() {
        // An empty value from the code widget stops here with a toast and sends no request.
        final String content = mBinding.veCode.getContent();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(this, R.string.please_input_verification_code);
            return;
        }
        WaitDialog.show(this, R.string.please_wait);
        CodeParam codeParam = new CodeParam();
        codeParam.code = content;
        // curEmail was fixed when the code was sent, so the server checks the code against that
        // address and not against whatever the hidden email field now holds.
        codeParam.email = curEmail;
        userVM.checkCode(codeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BasePageBean>(this, new ResponseErrorListenerImpl()) {
                    @Override
                    public void onNext(BasePageBean bean) {
                        WaitDialog.dismiss();
                        // ret 0 means accepted: the typed code is kept for the final request and
                        // the step advances according to the page type; every other code leaves
                        // the user on the code step with a toast.
                        if (bean.ret == 0) {
                            curVerificationCode = content;
                            if (curPageType == PAGE_TYPE_REGISTER) {
                                mCurStep = RegisterStep.ENTER_USER_INFO;
                            } else if (curPageType == PAGE_TYPE_RESETPWD) {
                                mCurStep = RegisterStep.UPDATE_PWD;
                            }
                            updatePage();
                        } else if (bean.ret == 10108) {
                            //验证码过期
                            ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_expiry);
                        } else if (bean.ret == 10109) {
                            //验证码错误
                            ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_error);
                        } else {
                            ToastUtil.showShortToast(RegisterActivity.this, R.string.network_exception);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the ErrorHandleSubscriber base first,
                        // then the wait dialog is closed so the screen can be used again.
                        super.onError(t);
                        WaitDialog.dismiss();
                    }
                });
    }


    /**
     * 更新密码逻辑判断
     */
    private void checkRestPwdData() {
        // Both fields are trimmed, so leading or trailing spaces count neither toward the
        // eight-character minimum nor in the match.
        final String pwd1 = mBinding.etUpdatePwd1.getText().toString().trim();
        String pwd2 = mBinding.etUpdatePwd2.getText().toString().trim();
        if (checkPwd(pwd1, pwd2)) {
            // Sends the address and the code saved by the earlier steps, not fresh input.
            modify(curEmail, pwd1, curVerificationCode);
        }
    }

    /**
     * 密码规则判断
     */
    private boolean checkPwd(String pwd1, String pwd2) {
        // Checks run in order and stop at the first failure, each with its own toast: empty
        // password, empty confirmation, mismatch, then the strength rule.
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showShortToast(this, R.string.please_input_pwd);
            return false;
        } else {
            if (TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
                ToastUtil.showShortToast(this, R.string.please_input_pwd);
                return false;
            } else if (!pwd1.equals(pwd2)) {
                ToastUtil.showShortToast(mContext, R.string.confirm_password_dialog);
                return false;
            } else {
                // Rejects a password shorter than 8 characters or one that Strings.isNumber or
                // Strings.isEnglish accepts; for example, a 7-character value fails on length
                // alone, whatever its characters.
                if (pwd1.length() < 8 || Strings.isNumber(pwd1) || Strings.isEnglish(pwd1)) {
                    ToastUtil.showShortToast(this, R.string.password_rule_prompt);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 重置密码
     */
    private void modify(String email, String pwd1, String code) {
        ResetPwdParam param = new ResetPwdParam();
        param.email = email;
        param.code = code;
        param.password = pwd1;
        WaitDialog.show(this, R.string.please_wait);
        userVM.resetPwd(param)
                .compose(RxSchedulers.io_main(1))
                .subscribe(new ErrorHandleSubscriber<BasePageBean>(this, new ResponseErrorListenerImpl()) {
                    @Override
                    public void onNext(BasePageBean bean) {
                        WaitDialog.dismiss();
                        // Only ret 0 ends the flow, with a toast and goBack. Every other code
                        // shows a toast and leaves the password step open for another try, and any
                        // unlisted code falls to the network_exception toast.
                        switch (bean.ret) {
                            case 0: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.modify_success);
                                goBack();
                                break;
                            }

                            case 10103: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.email_exists);
                                break;
                            }
                            case 10107: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.email_not_exit);
                                break;
                            }

                            case 10101: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.has_register);
                                break;
                            }
                            case 10108: {
                                //验证码过期
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_expiry);
                                break;
                            }
                            case 10109: {
                                //验证码错误
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_error);
                                break;
                            }
                            default: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.network_exception);
                                break;
                            }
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
     * 注册逻辑判断
     */
    private void checkRegisterData() {
        // The nickname is checked before the passwords, so an empty name is reported even when the
        // passwords are also wrong.
        String nickName = mBinding.etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showShortToast(this, R.string.please_input_name);
            return;
        }
        final String pwd1 = mBinding.etUserPwd1.getText().toString().trim();
        String pwd2 = mBinding.etUserPwd2.getText().toString().trim();
        if (checkPwd(pwd1, pwd2)) {
            register(curEmail, pwd1, nickName, curVerificationCode);
        }
    }

    /**
     * 注册
     */
    private void register(String email, String pwd, String nickName, String code) {
        RegisterParam param = new RegisterParam();
        param.email = email;
        // The package name is sent as a fixed string, not read from the context.
        param.packageName = "com.eltemex.aCamdots";
        param.password = pwd;
        param.nickname = nickName;
        param.code = code;
        // The value from LanguageUtil.getLanguage() is sent together with the account data.
        param.languageCode = LanguageUtil.getLanguage();
        WaitDialog.show(this, R.string.please_wait);
        userVM.register(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BasePageBean>(this, new ResponseErrorListenerImpl()) {
                    @Override
                    public void onNext(BasePageBean bean) {
                        WaitDialog.dismiss();
                        // As in modify, only ret 0 finishes with goBack; any other code keeps the
                        // user-info step shown so the user can retry.
                        switch (bean.ret) {
                            case 0: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.register_success);
                                goBack();
                                break;
                            }
                            case 10101: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.has_register);
                                break;
                            }
                            case 10108: {
                                //验证码过期
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_expiry);
                                break;
                            }
                            case 10109: {
                                //验证码错误
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.verification_code_error);
                                break;
                            }
                            case 10103: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.email_exists);
                                break;
                            }
                            default: {
                                ToastUtil.showShortToast(RegisterActivity.this, R.string.network_exception);
                                break;
                            }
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
     * 获取验证码
     */
    private void getVerificationCode() {
        // The email field is read even on resend, when its layout is hidden; the text typed at the
        // first step is still in it.
        String email = mBinding.etEmail.getText().toString().trim();
        if (!Strings.isEmail(email)) {
            ToastUtil.showShortToast(this, R.string.please_input_email);
            return;
        }
        WaitDialog.show(this, R.string.please_wait);
        userVM.getVerificationCode(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BasePageBean>(this, new ResponseErrorListenerImpl()) {
                    @Override
                    public void onNext(BasePageBean bean) {
                        WaitDialog.dismiss();
                        // On ret 0 the countdown starts, the address is fixed into curEmail and
                        // shown in the sent-code tip, and the page moves to ENTER_CODE; on a
                        // resend the step is already ENTER_CODE, so only the timer and the tip
                        // refresh.
                        if (bean.ret == 0) {
                            //发送验证码成功
                            countDown();
                            ToastUtil.showShortToast(RegisterActivity.this, R.string.code_had_send);
                            curEmail = email;
                            mBinding.tvSendCodeTip.setText(String.format(getString(R.string.code_send_email_tip), email));
                            mCurStep = RegisterStep.ENTER_CODE;
                            updatePage();
                        } else {
                            ToastUtil.showShortToast(RegisterActivity.this, R.string.network_exception);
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
     * 重新发送验证码倒计时
     */
    private void countDown() {
        // Resets curTime to 300 and disables the resend link in the dimmed colour before the first
        // tick; countDownTimer enables it again at zero.
        curTime = COUNT_DOWN_TIME;
        mBinding.tvResendCode.setEnabled(false);
        mBinding.tvResendCode.setTextColor(getResources().getColor(R.color.disableMainColor));
        // post runs the first tick at once instead of after a second, so the count appears on the
        // label immediately.
        handler.post(countDownTimer);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback, because the null token matches all of them, so a countdown
        // still running cannot touch the binding after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
