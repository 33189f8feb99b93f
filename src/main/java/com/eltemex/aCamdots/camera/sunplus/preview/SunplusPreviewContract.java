/*
 * Pairs an abstract presenter with a view interface for the camera preview screen. The presenter
 * is bound to this view type through BasePresenterImpl. It runs init, then initPreview to pick the
 * camera mode, then initPreviewPlayer to build a stream player, then startPreview or stopPreview.
 * The view receives the player, hosts its display, and shows loading indicators and toasts.
 */
package com.eltemex.aCamdots.camera.sunplus.preview;

import android.content.Context;

import com.eltemex.aCamdots.ui.ivew.IBaseView;
import com.eltemex.aCamdots.ui.presenter.BasePresenterImpl;
import com.pelnotix.libmediacomponent.engine.streaming.MediaStreamPlayer;

public interface SunplusPreviewContract {

    abstract class Presenter extends BasePresenterImpl<View> {

        public abstract void init();
        public abstract void initPreview();

        public abstract void initPreviewPlayer();
        public abstract void startPreview();

        public abstract void stopPreview();
    }

    interface View extends IBaseView {

        Context getAttachedContext();

        /**
         * The flag says whether the view must supply a surface holder for the player; the
         * presenter in this package passes true.
         */
        public void initPreviewPlayerView(MediaStreamPlayer streamPlayer, boolean needSurfaceHolder);
        public void startPreview();
        public void stopPreview();

        @Override
        void showLoading(String msg);

        @Override
        void showLoading(int resId);

        @Override
        void hideLoading();

        @Override
        public void showToast(String msgText);

        @Override
        public void showToast(int msgRec);
    }



}
