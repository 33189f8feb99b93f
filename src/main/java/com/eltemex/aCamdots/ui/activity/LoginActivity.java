/*
 * Signs a user in with email and password, or lets them enter MainTabActivity as a guest without a
 * session. initEvent blocks copy and paste on the password field and makes the agreement checkbox
 * gate both inputs. login(View) validates the input, then login(String,String) sends the request
 * through UserVM and stores the returned user and token. dispatchKeyEvent consumes back presses
 * and turns them into a two-press exit. The static loginEmail and isTG fields are written here on
 * success or on guest entry.
 */
package com.eltemex.aCamdots.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.PrivacyPolicyActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.UserAgreementActivity;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.bean.param.LoginParam;
import com.eltemex.aCamdots.databinding.ActivityLoginBinding;
import com.eltemex.aCamdots.net.ResponseErrorListenerImpl;
import com.eltemex.aCamdots.util.Strings;
import com.eltemex.aCamdots.vm.UserVM;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.RxSchedulers;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.lang.reflect.Field;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * While true, goBack skips the base class behaviour.
     */
    private boolean isFirst = false;
    /**
     * Mirrors the cbAgree checkbox and starts true; while false, both inputs are disabled and
     * login(View) returns at once.
     */
    private boolean isCheck = true;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so against
     * currentTimeMillis the first press always shows the toast.
     */
    private long exitTime = 0;
    /**
     * These static fields outlive this activity. Login success sets loginEmail and sets isTG to 0;
     * the btnTg button and the toolbar back set isTG to 1.
     */
    public  static String loginEmail;
    public static int isTG = 0;
    @Override
    protected int customGetTitle() {
        return R.string.login;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        // The null check lets the layout leave out a toolbar back button.
        if (findViewById(R.id.toolbar_back) != null){
            findViewById(R.id.toolbar_back).setOnClickListener(v -> {
                // Enters without a session, so as a guest (as btnTg does).
                isTG = 1;
                Router.start(this, MainTabActivity.class);
            });
        }
        // Called once during setup; the listeners it installs stay on the password field.
        disableCopyAndPaste(mBinding.etPwd);
        // Unchecking disables both fields and fades their text, hints and underline views to a
        // translucent colour; checking restores black.
        mBinding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCheck = isChecked;
            mBinding.etAccount.setEnabled(isCheck);
            mBinding.etPwd.setEnabled(isCheck);
            int color;
            if (isCheck){
                color = ContextCompat.getColor(this, R.color.black);
            }else {
                color = Color.parseColor("#20000000");
            }
            mBinding.etAccount.setTextColor(color);
            mBinding.etAccount.setHintTextColor(color);
            mBinding.etPwd.setTextColor(color);
            mBinding.etPwd.setHintTextColor(color);
            mBinding.vAccount.setBackgroundColor(color);
            mBinding.vPwd.setBackgroundColor(color);
        });
        // Unlike the toolbar back, this path finishes the login screen after starting the main
        // screen.
        mBinding.btnTg.setOnClickListener(v -> {
            isTG = 1;
            Intent i = new Intent(this, MainTabActivity.class);
            startActivity(i);
            this.finish();
        });

    }
    /**
     * Stacks several blocks: the long press is consumed and long-click is turned off, every
     * touch-down switches off the editor's handles, and the selection action mode is refused. A
     * null field is ignored, and any exception during setup is printed rather than thrown.
     */
    public void disableCopyAndPaste(final EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            // Returns false so the touch is not consumed and the field can still take focus and
            // place the cursor. The handles are switched off again on each ACTION_DOWN, so the
            // change applies to whatever editor the field holds at that moment.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            // onCreateActionMode returning false cancels the selection action mode, so no cut,
            // copy or paste menu appears.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Turns off the editor's insertion and selection handles via reflection
    private void setInsertionDisabled(EditText editText) {
        try {
            // mEditor and the two Editor flags are private framework fields. If any lookup fails,
            // the exception is printed and the handles keep their current state.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject,false);
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    UserVM userVM;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // login(String,String) uses userVM, so this must have run before the first login click.
        userVM = new ViewModelProvider(this).get(UserVM.class);
    }

    /**
     * Shows a wait dialog, sends the credentials through UserVM and handles the reply on the main
     * thread. Both onNext and onError close the dialog, so it never stays up after a reply or a
     * failure.
     */
    private void login(String email, String pwd){
        LoginParam param = new LoginParam();
        param.username = email;
        param.password = pwd;
        WaitDialog.show(this, R.string.login_ing);
        userVM.login(param).compose(RxSchedulers.io_main(1)).subscribe(new ErrorHandleSubscriber<LoginResultBean>(this, new ResponseErrorListenerImpl()) {
            @Override
            public void onNext(LoginResultBean loginResultBean) {
                WaitDialog.dismiss();
                // Only ret 0 counts as success. The three known codes get their own toasts, and
                // any other value falls to the generic network message while the screen stays
                // open.
                switch (loginResultBean.ret){
                    case 0:
                        // The session is written both to SpUtils (user JSON, token and uid) and to
                        // the in-memory UserRepository.
                        SpUtils.putString("KEY_USER", new Gson().toJson(loginResultBean.data));
                        SpUtils.putString("KEY_TOKEN", loginResultBean.data.access_token);
                        SpUtils.putString("KEY_UID", loginResultBean.data.id);
                        UserRepository.setUser(loginResultBean.data);
                        UserRepository.setToken(loginResultBean.data.access_token);
                        ToastUtil.showShortToast(LoginActivity.this, R.string.login_success);
                        isTG = 0;
                        loginEmail = email;
                        Router.start(LoginActivity.this, MainTabActivity.class);
                        finish();
                        break;
                    case 10104:
                        ToastUtil.showShortToast(LoginActivity.this, R.string.password_error);
                        break;
                    case 10105:
                        ToastUtil.showShortToast(LoginActivity.this, R.string.user_not_exit);
                        break;
                    case 10107:
                        ToastUtil.showShortToast(LoginActivity.this, R.string.email_not_exit);
                        break;
                    default:
                        ToastUtil.showShortToast(LoginActivity.this, R.string.network_exception);
                }
            }

            @Override
            public void onError(Throwable t) {
                // super runs first so the error listener can report the failure, and then the
                // dialog is closed.
                super.onError(t);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * register and retrievePwd open the same RegisterActivity, told apart only by the 1 or 2 they
     * pass.
     */
    public void register(View view){
        RegisterActivity.start(this, 1);
    }

    public void userAgreement(View view){
        startActivity(UserAgreementActivity.class);
    }

    public void privacyPolicy(View view){
        startActivity(PrivacyPolicyActivity.class);
    }

    public void retrievePwd(View view){
        RegisterActivity.start(this, 2);
    }

    @Override
    protected void goBack() {
        if(!isFirst){
            super.goBack();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of the back key are consumed, so the back key never
        // reaches super or goBack. Only the first down event (repeat count 0) counts, so holding
        // the key does not trigger an exit.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            int repeatCount = event.getRepeatCount();
            if (event.getAction() == KeyEvent.ACTION_DOWN && repeatCount == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Two presses within 2000 ms exit. With exitTime 0, a press at t=10000 differs by 10000,
        // so it shows the toast and sets exitTime=10000; a press at 11500 differs by 1500 and
        // calls App exit. A press at 12500 instead would differ by 2500 and only show the toast
        // again.
        if( (System.currentTimeMillis()-exitTime) > 2000 ) {
            Toast.makeText(this, getResources().getString(R.string.exit_program), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            App.getInstance().exit();
        }
    }


    public void login(View view){
        // Without agreement the click does nothing and shows no message.
        if (!isCheck){
            return;
        }
        // The email is trimmed and must pass Strings.isEmail, otherwise a prompt is shown and no
        // request is sent.
        String email = mBinding.etAccount.getText().toString().trim();
        if (!Strings.isEmail(email)){
            ToastUtil.showShortToast(this, R.string.please_input_user);
            return;
        }
        // The password is trimmed too, so surrounding spaces are dropped before sending and a
        // password of only spaces counts as empty.
        String pwd = mBinding.etPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)){
            login(email,pwd);
        }else {
            ToastUtil.showShortToast(this, R.string.please_input_pwd);
        }
    }
}
