/*
 * Account screen that lets the user change the avatar by camera or gallery, open the name and
 * password editors, and delete the account. An avatar goes from the picture selector's cropped
 * result into modify, which sends it through UserVM together with the stored nickname, sex and
 * signature, then saves the returned user on success. Deleting asks for confirmation, then sends
 * the package name and saved token through UserVM; a ret of 0 logs out and opens LoginActivity.
 * userVM is created in initData and must exist before either request runs. Camera access goes
 * through EasyPermissions, and the grant result is forwarded so takePhoto runs again.
 */
package com.eltemex.aCamdots.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.BasePageBean;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.data.bean.param.DeleteAccountParam;
import com.eltemex.aCamdots.data.user.LoginManger;
import com.eltemex.aCamdots.databinding.ActivityUserInfoBinding;
import com.eltemex.aCamdots.net.ResponseErrorListenerImpl;
import com.eltemex.aCamdots.picture.GlideEngine;
import com.eltemex.aCamdots.util.VoiceManager;
import com.eltemex.aCamdots.vm.UserVM;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.RxSchedulers;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description: 账户信息
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    private static final int RC_EDIT_PROFILE = 1;
    private static final int RC_PERMISSION = 2;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider; both the delete and the avatar
        // requests below read this field, so it must be set before either runs.
        userVM = new ViewModelProvider(this).get(UserVM.class);
    }

    /**
     * 编辑头像
     */
    public void editProfile(View view) {
        // Menu index 0 is the first label (take photo) and 1 the second (select from phone); the
        // array order and the branches must stay in step.
        BottomMenu.show(this, new String[]{getString(R.string.take_photo), getString(R.string.select_from_phone)}, (dialog, index) -> {
            if (index == 0) {
                takePhoto();
            } else if (index == 1) {
                selectFromPhone();
            }
        });
    }

    /**
     * 删除用户
     */
    public void deleteUser(View view) {
        showDeleteAccountDialog();
    }

    @Override
    protected void showAlertDialog(String dialogText, DialogInterface.OnClickListener positiveButtonClickListener, DialogInterface.OnClickListener negativeButtonClickListener) {
        // Replaces the base dialog with a plain message and OK/Cancel buttons; callers supply both
        // click listeners.
        new AlertDialog.Builder(this)
                .setMessage(dialogText)
                .setPositiveButton(R.string.ok, positiveButtonClickListener)
                .setNegativeButton(R.string.cancel, negativeButtonClickListener)
                .show();
    }

    private void showDeleteAccountDialog() {
        // The account is deleted only from the OK button; Cancel only dismisses.
        showAlertDialog(getString(R.string.delete_account_tip), (dialog, which) -> {
            dialog.dismiss();
            deleteAccount();
        }, (dialog, which) -> dialog.dismiss());
    }

    private void deleteAccount() {
        // The progress dialog shown here is hidden in both onNext and onError, so any new path
        // that ends the request must hide it too.
        showpDialog(R.string.please_wait);
        DeleteAccountParam param = new DeleteAccountParam();
        param.packageName = getPackageName();
        // Token saved under KEY_TOKEN, read with an empty-string default.
        param.access_token = SpUtils.getString("KEY_TOKEN", "");
        // A plain Observer is used, so onError is the only place a failed request is reported.
        userVM.deleteAccount(param).compose(RxSchedulers.io_main(1)).subscribe(new Observer<BasePageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BasePageBean rsp) {
                hidepDialog();
                // A null response only hides the dialog and shows nothing.
                if (rsp != null) {
                    // ret 0 clears the session, opens the login screen, resets VoiceManager's
                    // login flag and closes this screen; the server message is then shown for
                    // every non-null response, success or not.
                    if (rsp.ret == 0) {
                        LoginManger.logOut(mContext);
                        startActivity(LoginActivity.class);
                        VoiceManager.isLogin = false;
                        finish();
                    }
                    showToast(rsp.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                hidepDialog();
                // The exception message is the only feedback on a failed request.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 编辑用户名
     */
    public void editUserName(View view) {
        Router.start(this, ModifyUserNameActivity.class);
    }

    /**
     * 修改密码
     */
    public void editUserPwd(View view) {
        Router.start(this, ModifyPasswordActivity.class);
    }

    /**
     * 拍摄照片
     */
    @AfterPermissionGranted(RC_PERMISSION)
    private void takePhoto() {
        // Opens the camera only when the permission is already held. Otherwise it requests it, and
        // the annotation calls this method again after a grant (forwarded below).
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Single image from the camera with cropping on; only a cropped result reaches modify.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .isEnableCrop(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // An empty result or an uncropped image leaves the avatar unchanged.
                            if (result.size() > 0) {
                                LocalMedia localMedia = result.get(0);
                                if (localMedia.isCut()) {
                                    modify(localMedia.getCutPath());
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), RC_PERMISSION, Manifest.permission.CAMERA);
        }
    }

    /**
     * 相册选择
     */
    private void selectFromPhone() {
        // Gallery picking runs without a permission check here; the camera tile is off and
        // cropping is on, so the same cropped-path rule as takePhoto applies.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.size() > 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia.isCut()) {
                                modify(localMedia.getCutPath());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 修改头像
     */
    private void modify(String iconPath) {
        // The current user is read first so that only the avatar changes; nickname, sex and
        // signature are sent back as stored.
        LoginResultBean.Data userInfo = UserRepository.getUser();
        WaitDialog.show(this, R.string.modify_user_info_ing);
        // Errors go through ErrorHandleSubscriber with ResponseErrorListenerImpl; onError below
        // calls super before dismissing the wait dialog.
        userVM.updatePersonalInfo(iconPath, userInfo.nickname, userInfo.sex, userInfo.signature)
                .compose(RxSchedulers.io_main(1))
                .subscribe(new ErrorHandleSubscriber<LoginResultBean>(this, new ResponseErrorListenerImpl()) {

                    @Override
                    public void onNext(LoginResultBean user) {
                        WaitDialog.dismiss();
                        // ret 0 saves the returned user and closes this screen; 401 clears the
                        // session and opens login but leaves this screen open; any other code
                        // shows a network error toast.
                        switch (user.ret) {
                            case 0:
                                //修改成功
                                UserRepository.setUser(user.data);
                                ToastUtil.showShortToast(UserInfoActivity.this, R.string.modify_success);
                                finish();
                                break;
                            case 401:
                                ToastUtil.showShortToast(UserInfoActivity.this, R.string.login_expiry);
                                LoginManger.logOut(UserInfoActivity.this);
                                Router.start(UserInfoActivity.this, LoginActivity.class);
                                break;
                            default:
                                ToastUtil.showShortToast(UserInfoActivity.this, R.string.network_exception);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; this screen handles no request codes here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that a grant runs the @AfterPermissionGranted method (takePhoto) again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int customGetTitle() {
        return R.string.account_information;
    }

    /**
     * Assigned in initData; null before that.
     */
    UserVM userVM;
}
