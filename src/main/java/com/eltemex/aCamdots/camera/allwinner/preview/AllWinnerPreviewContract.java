/*
 * Declares the two sides of the camera preview screen's view–presenter split: View lists what a
 * presenter may call back into the screen, and Presenter lists the lifecycle, player and command
 * entry points the screen drives. No state is held here, and a concrete presenter reaches the
 * screen only through View, which BasePresenterImpl takes as its type parameter.
 */
package com.eltemex.aCamdots.camera.allwinner.preview;

import android.content.Context;
import android.content.res.Configuration;

import com.eltemex.aCamdots.ui.ivew.IBaseView;
import com.eltemex.aCamdots.ui.presenter.BasePresenterImpl;

public interface AllWinnerPreviewContract {
  interface View extends IBaseView {
    void startPreview();
    void stopPreview();
    void showSdcardStatus(int status);
    void startTakePhoto();
    void takePhotoEnd();
    void startRecordTime(int seconds);
    void stopRecordTime();
    void exit();
    void initPlayView(int pip);
    void showPip(int pip);
    void showAlertDialog();
    Context getAttachedContext();
    void showRecordState(boolean isRecording);
    void respChangePip(int pip);
    void audioChange(boolean isOpen);

    void showLoading(String message);
    void hideLoading();

    void queryRecordTime();
    void pictureVisible(boolean pictureVisible);

    void currentMode(int mode);

    void changeOrientation(boolean isAllowReverse);
  }

  /**
   * Abstract class rather than interface so it can extend BasePresenterImpl<View>; a concrete
   * presenter must implement every abstract method below.
   */
  abstract class Presenter extends BasePresenterImpl<View>{

    /**
     * 第一次连接客户端
     */
    public abstract void firstConnectSocket();

    public abstract void connectSocket();

    public abstract void startConnectThread();
    public abstract void initOrientation();

    public abstract void onStartPlay();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void setResolution(int width, int height);

    public abstract void onBufferChanged(float bufferProgress);

    public abstract void onEnd();

    public abstract void onError();

    public abstract void onLoadComplete();

    public abstract void onPlayError();

    public abstract void init();

    public abstract void changeMode(int action);

    public abstract void recordShot();

    public abstract void takePhoto();

    public abstract void changePip();

    public abstract void onStop();

    public abstract void onRestart();

    /**
     * getStateId and getState take the same int pip that initPlayView, showPip and respChangePip
     * carry.
     */
    public abstract String getStateId(int pip);

    public abstract String getState(int pip);
  }
}
