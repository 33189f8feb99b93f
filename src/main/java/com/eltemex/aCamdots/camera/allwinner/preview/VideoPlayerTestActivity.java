/*
 * Plays one fixed remote video file in a PanoCamViewOnline and logs when it ends, while the load
 * and error callbacks are empty. onCreate calls initView after super.onCreate, which binds the
 * view, registers this activity as its listener and starts playback, and onDestroy releases the
 * player.
 */
package com.eltemex.aCamdots.camera.allwinner.preview;

import android.os.Bundle;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.ui.photopicker.utils.LogUtils;
import com.ligo.medialib.PanoCamViewOnline;

public class VideoPlayerTestActivity extends BaseActivity implements PanoCamViewOnline.OnChangeListener {
  PanoCamViewOnline panoCamViewOnline;
  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return 0;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  protected void initView() {
    panoCamViewOnline = findViewById(R.id.pv_video);
    panoCamViewOnline.setOnChangeListener(this);

    final String previewUrl =
        "http://192.168.0.1/sd//front_norm/2020_11_05_104440_00.MOV";
    panoCamViewOnline.startPlay(previewUrl);
  }

  @Override
  public void onLoadComplete() {

  }

  @Override
  public void onError(String msg) {

  }

  @Override
  public void onEnd() {
    LogUtils.e("onEnd");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // panoCamViewOnline is assigned only in initView, so this release depends on onCreate having
    // run.
    panoCamViewOnline.release();
  }
}
