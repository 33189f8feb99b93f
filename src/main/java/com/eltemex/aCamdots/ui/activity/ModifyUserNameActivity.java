/*
 * Edits the user's nickname. The field is prefilled from the stored user, the header's right text
 * becomes a save action, and modify sends the new nickname along with the stored sex and
 * signature. On success the stored user is replaced by the server's copy and the screen closes; a
 * 401 result logs the user out and opens LoginActivity.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.user.LoginManger;
import com.eltemex.aCamdots.databinding.ActivityModifyUserNameBinding;
import com.eltemex.aCamdots.net.ResponseErrorListenerImpl;
import com.eltemex.aCamdots.vm.UserVM;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.RxSchedulers;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ModifyUserNameActivity extends BaseActivity<ActivityModifyUserNameBinding> {

    UserVM userVM;
    @Override
    protected int customGetTitle() {
        return R.string.modify_user_nickname;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userVM = new ViewModelProvider(this).get(UserVM.class);
        // getUser() must return a user here; if the stored nickname is empty, the field starts
        // empty.
        LoginResultBean.Data user = UserRepository.getUser();
        if (!TextUtils.isEmpty(user.nickname)){
            mBinding.etUserNickName.setText(user.nickname);
        }
        mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);
        mBinding.ilHead.tvRight.setText(R.string.save);
        // Only emptiness is checked, so a nickname made of spaces is sent as it is.
        mBinding.ilHead.tvRight.setOnClickListener(v -> {
            String userName =mBinding.etUserNickName.getText().toString();
            if (TextUtils.isEmpty(userName)){
                ToastUtil.showShortToast(ModifyUserNameActivity.this, R.string.please_enter_user_name);
                return;
            }
            modify(userName);
        });
        mBinding.clearText.setOnClickListener(v -> {
            mBinding.etUserNickName.setText("");
        });
    }
    /**
     * The first argument is passed as null, and sex and signature are read from the stored user so
     * they are sent back unchanged.
     */
    private void modify(String nickName){
        LoginResultBean.Data user = UserRepository.getUser();
        WaitDialog.show(this, R.string.please_wait);
        userVM.updatePersonalInfo(null,nickName,user.sex,user.signature).compose(RxSchedulers.io_main(1)).subscribe(new ErrorHandleSubscriber<LoginResultBean>(this, new ResponseErrorListenerImpl()) {
            @Override
            public void onNext(LoginResultBean loginResultBean) {
                WaitDialog.dismiss();
                switch (loginResultBean.ret){
                    case 0:
                        // Replaces the in-memory user with the response data, so later getUser()
                        // calls see the new nickname.
                        UserRepository.setUser(loginResultBean.data);
                        ToastUtil.showShortToast(ModifyUserNameActivity.this, R.string.modify_success);
                        ModifyUserNameActivity.this.finish();
                        break;
                    case 401:
                        ToastUtil.showShortToast(ModifyUserNameActivity.this, R.string.login_expiry);
                        LoginManger.logOut(ModifyUserNameActivity.this);
                        Router.start(ModifyUserNameActivity.this, LoginActivity.class);
                        break;
                    default:
                        ToastUtil.showShortToast(ModifyUserNameActivity.this, R.string.network_exception);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                WaitDialog.dismiss();
            }
        });
    }

}
