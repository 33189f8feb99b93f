/*
 * Drives the live preview of the current camera. init caches the current camera and its action and
 * state helpers, and initPreview uses them to choose a preview mode and send it to the camera, so
 * init must run first. initPreviewPlayer wraps the camera's preview session and control client in
 * a MediaStreamPlayer and hands it to the view. startPreview then builds stream parameters from
 * the camera's reported stream description and asks that player to stream. The chosen app state is
 * kept between calls, so later initPreview calls reuse it instead of re-reading the camera mode.
 */
package com.eltemex.aCamdots.camera.sunplus.preview;

import com.eltemex.aCamdots.camera.sunplus.DataConvert.StreamInfoConvert;
import com.eltemex.aCamdots.camera.sunplus.Log.AppLog;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.MyCamera;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraAction;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraState;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.mobileapi.PreviewStreamingControl;
import com.eltemex.aCamdots.camera.sunplus.hash.StreamInfo;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
import com.evsalor.pancam.customer.ICatchPancamConfig;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.type.ICatchH264StreamParam;
import com.evsalor.reliant.customer.type.ICatchJPEGStreamParam;
import com.evsalor.reliant.customer.type.ICatchStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamingControl;
import com.pelnotix.libmediacomponent.engine.streaming.MediaStreamPlayer;
import com.pelnotix.libmediacomponent.engine.streaming.StreamRequest;
import com.pelnotix.libmediacomponent.engine.streaming.type.PreviewStreamParam;

import timber.log.Timber;

public class SunplusPreviewPresenter extends SunplusPreviewContract.Presenter {

    private static final String TAG = "SunplusPreviewPresenter";

    private MediaStreamPlayer mediaStreamPlayer;
    private IStreamingControl iStreamingControl;


    private CameraAction cameraAction;
    private CameraProperties cameraProperties;
    private CameraState cameraState;
    /**
     * Set by init; initPreview writes its timeLapsePreviewMode, so that flag is seen by any other
     * holder of the same camera object.
     */
    MyCamera curCamera;

    /**
     * App-side state code that keeps its value between initPreview calls; at 0, initPreview
     * derives it from the mode the camera reports.
     */
    private int curAppStateMode = 0;
    /**
     * Preview mode passed to changePreviewMode; each branch of initPreview sets it together with
     * curAppStateMode.
     */
    private int curIcatchMode;

    /**
     * Fallback stream parameters that getStreamParam uses when the camera's stream description is
     * missing or cannot be converted; when this is null, a fixed H.264 default is used instead.
     */
    private ICatchStreamParam defaultStreamParam = null; 

    @Override
    public void init() {
        curCamera = ICatchCameraManager.getInstance().getCurCamera();
        cameraAction = curCamera.getCameraAction();
        cameraState = curCamera.getCameraState();
    }

    @Override
    public void initPreview() {
        // Read up front, but only consulted when no recording or time-lapse flag is set and no app
        // state has been stored yet.
        int icatchMode = cameraAction.getCurrentCameraMode();

        // first of all, check camera state, then follow cameraState or
        // curPreviewMode to update mode.
        if (cameraState.isMovieRecording()) {
            AppLog.i(TAG, "camera is recording...");
            curAppStateMode = 4;
            curIcatchMode = 2;
        } else if (cameraState.isTimeLapseVideoOn()) {
            AppLog.i(TAG, "camera is TimeLapseVideoOn...");
            // Time-lapse video sets the camera's timeLapsePreviewMode to 1 and time-lapse still
            // sets it to 0; the stored-state branches below do the same.
            curCamera.timeLapsePreviewMode = 1;
            curAppStateMode = 5;
            curIcatchMode = 4;
        } else if (cameraState.isTimeLapseStillOn()) {
            AppLog.i(TAG, "camera is TimeLapseStillOn...");
            curCamera.timeLapsePreviewMode = 0;
            curAppStateMode = 6;
            curIcatchMode = 3;
        } else {
            if (curAppStateMode == 0) {
                // derive the app state and preview mode from the mode the camera reports;
                // unknown camera modes leave both unchanged
                if (icatchMode == 1 || icatchMode == 42) {
                    curAppStateMode = 3;
                    curIcatchMode = 2;
                } else if (icatchMode == 3) {
                    curAppStateMode = 1;
                    curIcatchMode = 1;
                } else if (icatchMode == 17) {
                    curAppStateMode = 4;
                    curIcatchMode = 2;
                } else if (icatchMode == 43 || icatchMode == 10) {
                    curAppStateMode = 7;
                    curIcatchMode = 4;
                } else if (icatchMode == 7) {
                    curAppStateMode = 6;
                    curIcatchMode = 3;
                } else if (icatchMode == 8) {
                    curAppStateMode = 5;
                    curIcatchMode = 4;
                } else if (icatchMode == 9) {
                    curAppStateMode = 8;
                    curIcatchMode = 3;
                }
            } else if (curAppStateMode == 3) {
                AppLog.i(TAG, "initPreview curMode == PreviewMode.APP_STATE_VIDEO_PREVIEW");
                curIcatchMode = 2;
            } else if (curAppStateMode == 7) {
                AppLog.i(TAG, "initPreview curMode == PreviewMode.APP_STATE_TIMELAPSE_PREVIEW_VIDEO");
                curCamera.timeLapsePreviewMode = 1;
                curIcatchMode = 4;
            } else if (curAppStateMode == 8) {
                AppLog.i(TAG, "initPreview curMode == PreviewMode.APP_STATE_TIMELAPSE_PREVIEW_STILL");
                curCamera.timeLapsePreviewMode = 0;
                curIcatchMode = 3;
            } else if (curAppStateMode == 1) {
                AppLog.i(TAG, "initPreview curMode == ICH_STILL_PREVIEW_MODE");
                curIcatchMode = 1;
            } else {
                // Any other stored state, such as 4, 5 or 6 left from an earlier recording or
                // time-lapse, falls back to app state 3 with preview mode 2.
                curAppStateMode = 3;
                curIcatchMode = 2;
            }
        }
        // Every path reaches this call; with app state 0 and an unmatched camera mode, it sends
        // whatever curIcatchMode already held, which is 0 on a fresh presenter.
        cameraAction.changePreviewMode(curIcatchMode);
    }

    @Override
    public void initPreviewPlayer() {
        // The preview comes from the panorama session and the control client from the SDK session,
        // so both must already exist on the current camera.
        ICatchIPancamPreview session = curCamera.getPanoramaSession().getSession().getPreview();
        ICatchCameraControl controlClient = null;
        // An invalid SDK session is only printed, and controlClient then reaches
        // PreviewStreamingControl as null.
        try {
            controlClient = curCamera.getSDKsession().getSession().getControlClient();
        } catch (IchInvalidSessionException e) {
            e.printStackTrace();
        }
        iStreamingControl = new PreviewStreamingControl(session, controlClient);
        // The player is built from the view's context, so a view must be attached before this
        // runs.
        mediaStreamPlayer = new MediaStreamPlayer(mView.getAttachedContext(), iStreamingControl, "");
        mView.initPreviewPlayerView(mediaStreamPlayer, true);
    }

    @Override
    public void startPreview() {
        int MjpgCacheTime = 400;
        AppLog.d(TAG, "setPreviewCacheParam cacheTime:" + MjpgCacheTime);
        // The cache settings go through a global config singleton and are applied before the
        // stream request, so they are in place when streaming begins.
        ICatchPancamConfig.getInstance().setPreviewCacheParam(MjpgCacheTime, 200);

        ICatchStreamParam streamParam = getStreamParam();
        // Copies codec, size, bit rate and frame rate into the player-side parameter type the
        // stream request needs.
        PreviewStreamParam videoParam = new PreviewStreamParam(streamParam.getCodec(), streamParam.getWidth(),
                streamParam.getHeight(), streamParam.getBitRate(), streamParam.getFrameRate());

        // start stream
        if (mediaStreamPlayer != null) {
            // If initPreviewPlayer has not run, the player is null and no stream is requested, but
            // the view is still told to start.
            mediaStreamPlayer.setStreamRequest(new StreamRequest(videoParam,true));
        }
        mView.startPreview();
    }

    /**
     * Chooses stream parameters from the camera's current stream description text. If the text is
     * null or fails to convert, defaultStreamParam is used when set, and otherwise H.264 at
     * 1280x720 and 30 fps. MJPG gives a JPEG parameter and H264 an H.264 one, each with the parsed
     * width, height, fps and bit rate. For example, a description parsed as H264 at 1920 by 1080
     * and 30 fps gives an H.264 parameter with those values.
     */
    private ICatchStreamParam getStreamParam() {

        // Reads the current camera from the manager again instead of using curCamera.
        MyCamera camera = ICatchCameraManager.getInstance().getCurCamera();
        String streamUrl = camera.getCameraProperties().getCurrentStreamInfo();
        StreamInfo streamInfo = null;
        Timber.tag(TAG).e(" start startStreamAndPreview streamUrl=[" + streamUrl + "]");
        if (streamUrl != null) {
            streamInfo = StreamInfoConvert.convertToStreamInfoBean(streamUrl);
        }
        ICatchStreamParam streamParam;
        if (streamInfo == null) {
            if (this.defaultStreamParam != null) {
                streamParam = this.defaultStreamParam;
            } else {
                streamParam = new ICatchH264StreamParam(1280, 720, 30);
            }

        } else if (streamInfo.mediaCodecType.equals("MJPG")) {
            streamParam = new ICatchJPEGStreamParam(streamInfo.width, streamInfo.height, streamInfo.fps, streamInfo.bitrate);
        } else if (streamInfo.mediaCodecType.equals("H264")) {
            streamParam = new ICatchH264StreamParam(streamInfo.width, streamInfo.height, streamInfo.fps, streamInfo.bitrate);
        } else {
            streamParam = new ICatchH264StreamParam(1280, 720, 30);
        }
        return streamParam;
    }

    @Override
    public void stopPreview() {
        // Only the view is told to stop; the presenter's player and stream request are left as
        // they are.
        mView.stopPreview();
    }
}
