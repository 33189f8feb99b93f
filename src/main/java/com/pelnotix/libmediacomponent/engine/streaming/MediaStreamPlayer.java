/*
 * Shows a camera or recorded stream from an IStreamingControl on a TextureView or SurfaceView in
 * one of two modes chosen by setSurfaceView. With sdkRender the stream draws to the view's Surface
 * itself: through a GL panorama control steered by the gyroscope when the frame is at least twice
 * as wide as it is high, otherwise through enableRender. Without sdkRender the player takes a
 * stream provider, polls it for a video format, configures a MediaCodec for codec 41, and runs its
 * own video and audio threads. start() reads the view, viewport, request and listeners set
 * beforehand, and the synchronized start() and stop() bracket one session guarded by isStreaming.
 */
package com.pelnotix.libmediacomponent.engine.streaming;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.pelnotix.libmediacomponent.engine.CameraPreferences;
import com.pelnotix.libmediacomponent.engine.ICameraObserver;
import com.pelnotix.libmediacomponent.engine.listener.FramePtsChangedListener;
import com.pelnotix.libmediacomponent.engine.listener.StreamFormatListener;
import com.pelnotix.libmediacomponent.engine.streaming.exception.PreviewingByOthersException;
import com.pelnotix.libmediacomponent.engine.streaming.render.AudioPlayThread;
import com.pelnotix.libmediacomponent.engine.streaming.render.H264DecodeThread;
import com.pelnotix.libmediacomponent.engine.streaming.render.RgbaDecoderThread;
import com.pelnotix.libmediacomponent.engine.streaming.type.DeviceFile;
import com.pelnotix.libmediacomponent.engine.streaming.type.MAudioFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.PreviewStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.type.VideoQuality;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaStreamPlayer implements SensorEventListener {
    private final String TAG = "CameraStreaming";
    /**
     * Only a TextureView or SurfaceView yields a Surface; any other View makes getSurface return
     * null, so start fails.
     */
    private View surfaceView;
    /**
     * Zero until setViewPort is called; start forwards the stored size to the renderer only when
     * both values are non-zero.
     */
    private int viewWidth;
    private int viewHeigth;
    private Context context;
    /**
     * Set true only by a successful start (or play) and cleared only by stop, so it makes repeated
     * start and stop calls no-ops.
     */
    private boolean isStreaming = false;
    /**
     * Last state passed to freezeDecoder; a repeated call with the same value returns early.
     */
    private boolean freezeDecoder = false;
    private MediaCodec decoder;
    private ICameraObserver frameLoadingObserver = null;
    private boolean displayPaused = false;
    private H264DecodeThread videoRunnable;
    private FramePtsChangedListener framePtsChangedListener;
    private AudioPlayThread audioRunnable;
    private RgbaDecoderThread mjpgRunnable;

    private Thread videoThread;
    private Thread audioThread;
    /**
     * Stays -1 when no audio format is saved for this uid; the value is handed unchanged to
     * AudioPlayThread.
     */
    private int audioBufferSize = -1;
    private StreamRequest request;
    private MVideoFormat videoFormat;
    private MAudioFormat audioFormat;
    private IStreamingControl stream;
    private IStreamProvider streamProvider = null;
    private boolean sdkRender = false;
    private int audioSessionId = -1;
    private int previewCodec;
    private boolean disableAudio;
    private Sensor gyroscopeSensor;
    private SensorManager sensorManager;
    private int streamType = 1;
    private StreamFormatListener streamFormatListener;
    /**
     * Non-null only between a panorama start and the stop or failed start that releases it.
     */
    private IPanoramaControl iPanoramaControl = null;
    private String uid;

    /**
     * The audio buffer size is computed once here from the saved preferences, so a format saved
     * after construction is not seen by this player.
     */
    public MediaStreamPlayer(Context context, IStreamingControl stream, String uid) {
        this.context = context;
        this.stream = stream;
        this.uid = uid;
        initAudiobufferSize();
    }

    public void setStreamFormatListener(StreamFormatListener streamFormatListener) {
        this.streamFormatListener = streamFormatListener;
    }


    /**
     * If creation throws IOException the trace is printed and decoder keeps whatever it held
     * before.
     */
    public void createDecoder(String mineType) {
        try {
            decoder = MediaCodec.createDecoderByType(mineType);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void releaseDecoder() {
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }

    public IPanoramaControl getPanoramaControl() {
        return iPanoramaControl;
    }

    private void initAudiobufferSize() {
        int channelConfig;
        int audioFormat;
        MAudioFormat mAudioFormat = CameraPreferences.getAudioFormatFromPreferences(context, uid);
        if (mAudioFormat != null) {
            // Any channel count other than 2 maps to mono and any sample size other than 16 bits
            // maps to 8-bit PCM; for example 2 channels, 16 bits gives stereo PCM16 at the saved
            // frequency.
            channelConfig = mAudioFormat.getNChannels() == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
            audioFormat = mAudioFormat.getSampleBits() == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
            // AudioTrack.getMinBufferSize returns a negative error code for unsupported
            // parameters, and that value is stored as is.
            audioBufferSize = AudioTrack.getMinBufferSize(mAudioFormat.getFrequency(), channelConfig, audioFormat);
        } else {
            audioBufferSize = -1;
        }
    }

    public Surface getSurface() {
        if (surfaceView == null) {
            return null;
        }
        Surface surface = null;
        // A TextureView's SurfaceTexture is wrapped in a new Surface on each call, while a
        // SurfaceView returns the one Surface its holder owns.
        if (surfaceView instanceof TextureView) {
            SurfaceTexture surfaceTexture = ((TextureView) surfaceView).getSurfaceTexture();
            surface = new Surface(surfaceTexture);
        } else if (surfaceView instanceof SurfaceView) {
            surface = ((SurfaceView) surfaceView).getHolder().getSurface();
        }
        return surface;
    }

    public void setSurfaceView(View surfaceView, boolean sdkRender) {
        MediaLog.d(TAG, "setSurface surface:");
        this.surfaceView = surfaceView;
        this.sdkRender = sdkRender;
    }

    public void setFrameLoadingObserver(ICameraObserver frameLoadingObserver) {
        Log.d(TAG, "setFrameLoadingObserver  observer: " + frameLoadingObserver);
        this.frameLoadingObserver = frameLoadingObserver;
        if (videoRunnable != null) {
            videoRunnable.setLoadingObserver(frameLoadingObserver);
        }
    }

    public void setFramePtsChangedListener(FramePtsChangedListener framePtsChangedListener) {
        this.framePtsChangedListener = framePtsChangedListener;
    }

    /**
     * x and y are ignored. The size is stored for a later start and, in sdkRender mode, forwarded
     * at once to the panorama control if one is active, else to the stream; the RGBA thread gets
     * it too. It returns true in every case.
     */
    public boolean setViewPort(int x, int y, int w, int h) {
        viewWidth = w;
        viewHeigth = h;
        MediaLog.d(TAG, "setViewPort width=" + w + " height=" + h);
        if (sdkRender) {
            if (iPanoramaControl != null) {
                iPanoramaControl.setViewPort(w, h);
            } else if (stream != null) {
                stream.setViewPort(w, h);
            }
        }
        if (mjpgRunnable != null) {
            mjpgRunnable.setViewParam(w, h);
        }
        return true;
    }

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setStreamRequest(StreamRequest request) {
        this.request = request;
    }

    public StreamRequest getStreamRequest() {
        return this.request;
    }

    public synchronized boolean start() throws PreviewingByOthersException {
        Surface surface = getSurface();
        // Both render modes need the Surface, so nothing is started without it.
        if (surface == null) {
            MediaLog.d(TAG, "surface is not set");
            return false;
        }

        int ret;
        if (stream == null) {
            return false;
        }
        // Starting again while a session runs counts as success and changes nothing.
        if (isStreaming) {
            MediaLog.d(TAG, "pv streaming already started");
            return true;
        }

        // The default is stored in request, so later starts reuse it.
        if (request == null) {
            request = getDefaultRequest();
        }

        int w = 0;
        int h = 0;
        if (sdkRender) {//既显示又提供流
            MediaLog.d(TAG, "enableRender surface:" + surface);
            // The frame size comes from the preview parameters, or else from the device file of
            // the video parameters; with neither, w and h stay 0, isPanorama returns false and
            // plain rendering is used.
            if (request.getPreviewStreamParam() != null) {
                w = request.getPreviewStreamParam().getWidth();
                h = request.getPreviewStreamParam().getHeight();
            } else if (request.getVideotreamParam() != null) {
                DeviceFile df = request.getVideotreamParam().getDeviceFile();
                w = df.getFileWidth();
                h = df.getFileHeight();
            }
            // For example 3840x1920 takes the panorama path, while 1920x1080 uses enableRender.
            if (isPanorama(w, h)) {//全景
                iPanoramaControl = stream.enableGLRender();
                // Index 1 is the same surface index that removeSurface uses in stop and in the
                // failure branch below.
                iPanoramaControl.init(1);
                iPanoramaControl.setSurface(1, surface);
                // Applies a viewport recorded by setViewPort before start; one set later is
                // forwarded by setViewPort itself.
                if (viewWidth != 0 && viewHeigth != 0) {
                    iPanoramaControl.setViewPort(viewWidth, viewHeigth);
                }
                registerGyroscopeSensor();
            } else {
                stream.enableRender(surface);
                if (viewWidth != 0 && viewHeigth != 0) {
                    stream.setViewPort(viewWidth, viewHeigth);
                }
            }
            MediaLog.d(TAG, "setViewPort w:" + w + " h:" + h);
        } else {//只提供流
            // In this mode streamProvider is the only source for the format polling and the decode
            // and audio threads below.
            streamProvider = stream.disableRender();
        }
        // Read before stream.start so play() knows whether to start the audio thread.
        disableAudio = request.isDisableAudio();
        ret = stream.start(request);
        MediaLog.d(TAG, "sdk start stream ret =" + ret);
        if (ret != 0) {
            // stop() skips a stream that never started, so the panorama set up above is released here.
            if (iPanoramaControl != null) {
                iPanoramaControl.removeSurface(1);
                iPanoramaControl.release();
                iPanoramaControl = null;
                removeGyroscopeListener();
            }
            return false;
        } else if (sdkRender) {
            isStreaming = true;
            return true;
        }
        Log.d(TAG, "sdk start stream OK");

        int videoFormatCount = 0;
        int frmW = 0;
        int frmH = 0;
        // Polls up to 31 times (count 0 through 30), sleeping 200 ms after each read, including
        // the one that succeeds, so start waits at least 200 ms and at most about 6.2 s.
        while ((frmW <= 0 || frmH <= 0) && (videoFormatCount <= 30)) {//等待实时编码器等提供音视频格式最多等待6秒
            videoFormat = streamProvider.getVideoFormat();
            if (videoFormat != null) {
                frmW = videoFormat.getVideoW();
                frmH = videoFormat.getVideoH();
            }
            MediaLog.d(TAG, "getVideoFormat frmW=" + frmW + " frmH=" + frmH);
            try {
                Thread.sleep(200);//等待SDK填充库
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            videoFormatCount++;
        }
        // On timeout the started stream is stopped and isStreaming stays false.
        if (frmW <= 0 || frmH <= 0) {
            stream.stop();
            MediaLog.e(TAG, "get video format err: frmW<0 or frmH < 0");
            return false;
        }
        if (streamFormatListener != null) {
            streamFormatListener.onFormatChanged(videoFormat);
        }
        // Only codec 41 gets a MediaCodec here; codec 149 is handled in play by the RGBA thread
        // without one.
        if (videoFormat.getCodec() == 41) {
            ret = initVideoDecoder(videoFormat);
            if (ret != 0) {
                stream.stop();
                Log.e(TAG, "init decoder err");
                return false;
            }
        }
        // videoFormat is non-null at this point, so play returns 0 and its result is not needed.
        play(audioSessionId);
        return true;
    }

    //返回默认的请求
    private StreamRequest getDefaultRequest() {
        // Used only when start finds no request set.
        return new StreamRequest(new PreviewStreamParam(41, 1080, 720, 300000, 30), false);
    }

    /**
     * 接受流，并进行解码显示
     */
    private int play(int audioSessionId) {
        // Guards callers reaching play without a polled format; the thread setup below
        // dereferences videoFormat.
        if (videoFormat == null) {
            return -1;
        }
        boolean enableAudio = streamProvider.containsAudioStream();
        previewCodec = videoFormat.getCodec();
        MediaLog.i(TAG, "start startDecoderThread previewCodec=" + previewCodec + " enableAudio=" + enableAudio);
        // A failing stream.play() is only logged; the threads are still created and started.
        int ret = stream.play();
        if (ret != 0) {
            MediaLog.e(TAG, "stream.play() ret = " + ret);
        }
        // Codec 41 hands the decoder built by initVideoDecoder to the decode thread, codec 149
        // starts an RGBA thread that draws to the view at the viewport size held now, and any
        // other codec starts no video thread.
        switch (previewCodec) {
            case 41://启动视频渲染线程
                MediaLog.d(TAG, "create av thread to pcik & render");
                videoRunnable = new H264DecodeThread(streamProvider);
                videoRunnable.setDecoder(decoder);
                MediaLog.d(TAG, "videoRunnable.setLoadingObserver frameLoadingObserver = " + frameLoadingObserver);
                videoRunnable.setLoadingObserver(frameLoadingObserver);
                MediaLog.d(TAG, "setframePtsChangedListener =" + framePtsChangedListener);
                videoRunnable.setframePtsChangedListener(framePtsChangedListener);
                videoThread = new Thread(videoRunnable);
                videoThread.start();
                break;
            case 149:
                mjpgRunnable = new RgbaDecoderThread(streamProvider, surfaceView, viewWidth, viewHeigth);
                mjpgRunnable.setframePtsChangedListener(framePtsChangedListener);
                videoThread = new Thread(mjpgRunnable);
                videoThread.start();
                break;
        }
        // Audio plays only if the request did not disable it and the provider reports an audio
        // stream.
        if (!disableAudio && enableAudio) {
            audioRunnable = new AudioPlayThread(context, streamProvider, audioSessionId, audioBufferSize);
            audioThread = new Thread(audioRunnable);
            audioThread.start();
        }

        isStreaming = true;
        MediaLog.d(TAG, "in start stream, OK, so getStream: " +
                 isStreaming);
        return 0;
    }

    public synchronized boolean stop() {
        long start = System.currentTimeMillis();
        MediaLog.d(TAG, "start stopStreaming" + " isStreaming = " + isStreaming);
        if (!isStreaming) {
            MediaLog.d(TAG, "streaming already stopped");
            return true;
        }
        // The local threads exist only in provider mode; in sdkRender mode the stream owns
        // rendering.
        if (!sdkRender) {
            if (videoRunnable != null) {
                // Each thread is signalled and then joined, so it has exited before stream.stop()
                // below stops its data source.
                videoRunnable.stop();
                try {
                    videoThread.join();
                } catch (Exception e) {
                    MediaLog.e(TAG, "video thread pausePreview err: " + e.getMessage());
                }
                videoRunnable = null;
            }
            // The codec-41 and codec-149 runnables share videoThread, since play starts only one
            // of them.
            if (mjpgRunnable != null) {
                mjpgRunnable.stop();
                try {
                    videoThread.join();
                } catch (Exception e) {
                    MediaLog.e(TAG, "video MJPG thread pausePreview err: " + e.getMessage());
                }
            }
            if (audioRunnable != null) {
                audioRunnable.stop();
                try {
                    audioThread.join();
                } catch (Exception e) {
                    MediaLog.e(TAG, "audio thread pausePreview err: " + e.getMessage());
                }
            }
        }
        long en = System.currentTimeMillis();
        MediaLog.d(TAG, "stopStreaming and decoder is ok! time :" + (en - start));
        if (stream != null) {
            stream.stop();
        }
        // The panorama control and gyroscope listener are released only after the stream has
        // stopped.
        if (sdkRender && null != iPanoramaControl) {
            iPanoramaControl.removeSurface(1);
            iPanoramaControl.release();
            iPanoramaControl = null;
            removeGyroscopeListener();
        }
        isStreaming = false;
        MediaLog.d(TAG, "end stopStreaming time:" + (System.currentTimeMillis() - en));
        return true;
    }

    public boolean isStreaming() {
        MediaLog.d(TAG, "get getStream: " + isStreaming);
        return isStreaming;
    }

    /**
     * These calls go straight to the stream and change neither isStreaming nor the local threads.
     */
    public double getDuration() {
        return stream.getDuration();
    }

    public int pause() {
        return stream.pause();
    }

    public int resume() {
        return stream.resume();
    }

    public int seek(double pts) {
        return stream.seek(pts);
    }

    /**
     * 暂停显示
     */
    public void setDisplayPaused(boolean pause) {
        // The flag is stored even with no decode thread, but only the codec-41 thread receives it;
        // the RGBA thread does not.
        MediaLog.d(TAG, "set display pause displayPaused is " + pause);
        displayPaused = pause;
        if (videoRunnable != null) {
            videoRunnable.setDisplayPaused(pause);
        }
    }

    /**
     * Returns true whether or not a decode thread exists to take the surface.
     */
    public boolean setMediaCodecOutputSurface(Surface mediacodeSurface) {
        if (videoRunnable == null) {
            return true;
        }
        videoRunnable.setMediacodeSurface(mediacodeSurface);
        return true;
    }

    public int freezeDecoder(boolean freeze) {
        MediaLog.d(TAG, "start freezeDecoder freeze=" + freeze);
        // With no codec-41 thread the call does nothing and the stored freeze state is left
        // unchanged; every path returns 0.
        if (videoRunnable == null) {
            return 0;
        }
        if (freezeDecoder == freeze) {
            MediaLog.d(TAG, "freeze is alreay the state: " + freeze);
            return 0;
        }
        freezeDecoder = freeze;
        MediaLog.d(TAG, "resume decoder.... freeze=" + freezeDecoder);
        // Unfreezing builds a fresh decoder from the format saved by start and gives it to the
        // thread before lifting the freeze; freezing only tells the thread.
        if (!freezeDecoder) {
            initVideoDecoder(videoFormat);
            videoRunnable.setDecoder(decoder);
            videoRunnable.freezeDecoder(freezeDecoder);
        } else {
            videoRunnable.freezeDecoder(freezeDecoder);
        }
        return 0;
    }

    public int mute(boolean mute) {
        return stream.mute(mute);
    }

    public boolean isMute() {
        return stream.isMute();
    }

    /**
     * Unpacks the polled format into the overload below and logs how long decoder setup took.
     */
    private int initVideoDecoder(MVideoFormat videoFormat) {
        MediaLog.d(TAG, "initVideoDecoder  videoFormat:" +
                 videoFormat);
        long start = System.currentTimeMillis();
        int ret = initVideoDecoder(videoFormat.getMineType(), videoFormat.getVideoW(), videoFormat.getVideoH(),
                videoFormat.getCsd_0(), videoFormat.getCsd_1(), videoFormat.getDurationUs(), videoFormat.getMaxInputSize());

        MediaLog.d(TAG, "initVideoDecoder test01 time=" + (System.currentTimeMillis() - start) + "ms");
        return ret;
    }

    /**
     * The built-in csd buffers are used only when the format supplies none. The surface may be
     * null, in which case MediaCodec is configured without an output surface. Any exception from
     * create or configure releases the decoder and gives -1; success gives 0.
     */
    private int initVideoDecoder(String mime, int width, int height, byte[] csd_0,
                                 byte[] csd_1, int durationUs, int maxInputSize) {

        byte[] defaultCsd0 = {0x00, 0x00, 0x00, 0x01, 0x67, 0x64, 0x00, 0x28, (byte) 0xac, 0x34, (byte) 0xc5, 0x01, (byte) 0xe0, 0x11, 0x1f, 0x78, 0x0b, 0x50, 0x10, 0x10, 0x1f, 0x00, 0x00, 0x03, 0x03, (byte) 0xe9, 0x00, 0x00, (byte) 0xea, 0x60, (byte) 0x94};
        byte[] defaultCsd1 = {0x00, 0x00, 0x00, 0x01, 0x68, (byte) 0xee, 0x3c, (byte) 0x80};

        // Format buffers take precedence and each default fills only a missing one, so a format
        // with csd-0 but no csd-1 gets the built-in second buffer.
        if (csd_0 == null) {
            csd_0 = defaultCsd0;
        }
        if (csd_1 == null) {
            csd_1 = defaultCsd1;
        }

        MediaFormat format = MediaFormat.createVideoFormat(mime, width, height);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(csd_0));
        format.setByteBuffer("csd-1", ByteBuffer.wrap(csd_1));
        // durationUs and max-input-size are copied from the format unchanged, zero included.
        format.setInteger("durationUs", durationUs);
        format.setInteger("max-input-size", maxInputSize);
        Surface surface = getSurface();
        if (surface == null) {
            MediaLog.d(TAG, " initVideoDecoder surface is null");
        }
        try {
            // The new codec replaces the decoder field, which play and freezeDecoder then pass to
            // the decode thread.
            decoder = MediaCodec.createDecoderByType(mime);
            decoder.configure(format, surface, null, 0);
            MediaLog.d(TAG, "end initVideoDecoder");
            return 0;
        } catch (Exception e) {
            MediaLog.d(TAG, "init decoder Exception:" + e.getClass().getSimpleName());
            // releaseDecoder also sets the field to null, so a failed setup leaves no decoder
            // behind.
            releaseDecoder();
            return -1;
        }

    }

    public boolean isFreezing() {
        MediaLog.d(TAG, "isFreezing =" + freezeDecoder);
        return freezeDecoder;
    }

    public boolean isDisplayPaused() {
        MediaLog.d(TAG, "displayPaused is =" + displayPaused);
        return displayPaused;
    }

    public boolean setVideoQuality(VideoQuality videoQuality) {
        return stream.setVideoQuality(videoQuality);
    }

    public void setEventListener(EventListener l) {
        if (stream != null) {
            stream.setEventListener(l);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gyroscopeSensorX;
        float gyroscopeSensorY;
        float gyroscopeSensorZ;
        long timestamp;
        Sensor sensor;
        // Events without a sensor are ignored, and only gyroscope readings reach the panorama
        // control.
        if (event.sensor == null) {
            return;
        }
        sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            gyroscopeSensorX = event.values[0];
            gyroscopeSensorY = event.values[1];
            gyroscopeSensorZ = event.values[2];
            timestamp = event.timestamp;
            // A reading is dropped when both the y and z rates are below 0.05 rad/s, whatever x
            // is; for example (0.3, 0.02, 0.01) is ignored while (0.0, 0.06, 0.0) is passed on.
            if (Math.abs(gyroscopeSensorY) < 0.05 && Math.abs(gyroscopeSensorZ) < 0.05) {
                return;
            }
            rotate(gyroscopeSensorX, gyroscopeSensorY, gyroscopeSensorZ, timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void rotate(float gyroscopeSensorX, float gyroscopeSensorY, final float gyroscopeSensorZ, final long timestamp) {
        // The context is cast to Activity, so the panorama path needs an Activity context; the
        // screen rotation is passed so the control can relate device axes to the display.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenRotation = display.getRotation();
        if (iPanoramaControl != null) {
            iPanoramaControl.glTransformLocate(screenRotation, gyroscopeSensorX, gyroscopeSensorY, gyroscopeSensorZ, timestamp);
        }
    }

    /**
     * Registered only from start() on the panorama path and unregistered in stop(), or in start()
     * when the stream fails to start.
     */
    private void registerGyroscopeSensor() {
        MediaLog.d(TAG, "registerGyroscopeSensor");
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // SENSOR_DELAY_GAME asks for a fast update rate, since each event can move the panorama
        // view.
        sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * unregisterListener(this) removes this player from every sensor; sensorManager stays set, so
     * a second call is harmless.
     */
    protected void removeGyroscopeListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Returns true when both sides are non-zero and the width is at least twice the height:
     * 3840x1920 gives true, 1920x1080 gives false, and a zero side always gives false.
     */
    public boolean isPanorama(long w, long h) {
        //录像为2倍
        if (w != 0 && h != 0 && w >= h * 2) {
            return true;
        } else {
            return false;
        }
    }
}
