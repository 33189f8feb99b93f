/*
 * Hosts a live video preview from a MediaStreamPlayer inside an inflated RelativeLayout, with
 * pinch, drag and double-tap zoom on top of it. startPreview creates a SurfaceView or TextureView
 * once. It then either starts the stream at once or sets needStart, so the next surface callback
 * starts it. The surface callbacks track hasSurface, size the render view to the stream's aspect
 * ratio and freeze or resume the decoder. Starting runs on a background thread and reports back
 * through the status and size listeners. The zoom fields (scale, oldScale, drag, oldDrag,
 * midPoint, touchMidPoint, pivotPoint) are shared by onTouchEvent, the gesture detector and the
 * scale label, and are applied as scale, pivot and translation on the render view. setStream must
 * be called before a surface appears, because the surface callbacks use mediaStreamPlayer without
 * a null check.
 */
package com.pelnotix.libmediacomponent.components.media;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotix.libmediacomponent.R;
import com.pelnotix.libmediacomponent.engine.ICameraObserver;
import com.pelnotix.libmediacomponent.engine.listener.FramePtsChangedListener;
import com.pelnotix.libmediacomponent.engine.listener.StreamFormatListener;
import com.pelnotix.libmediacomponent.engine.streaming.MediaStreamPlayer;
import com.pelnotix.libmediacomponent.engine.streaming.StreamRequest;
import com.pelnotix.libmediacomponent.engine.streaming.exception.PreviewingByOthersException;
import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;
import com.pelnotix.libmediacomponent.engine.streaming.type.PreviewStreamParam;
import com.pelnotix.libmediacomponent.engine.streaming.type.VideoStreamParam;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both surface listener interfaces because surfaceType picks which render view is
 * built; this instance receives the callbacks of whichever one exists.
 */
public class MPreviewView extends RelativeLayout
        implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {
    private static String TAG = "MPreviewView";

    /**
     * Parent of the render container; a change in its size schedules a new setTextViewArea pass.
     * setTextViewArea measures getParent() of this view, not this field.
     */
    private View parentView;
    private RelativeLayout txvContainer;
    /**
     * Surface the decoder draws into, passed again on resume for API M and later. It comes from
     * the SurfaceHolder, or it is a new Surface wrapped around the TextureView's texture.
     */
    private Surface surface;
    /**
     * True from surfaceCreated/onSurfaceTextureAvailable until the matching destroy callback; it
     * gates starting the stream and sizing the render view.
     */
    private boolean hasSurface = false;
    /**
     * Set when startPreview runs before a surface exists; the next surface callback consumes it
     * and starts the stream.
     */
    private boolean needStart = false;

    private ImageView mPreviewImage;

    private FramePtsChangedListener framePtsChangedListener = null;

    /**
     * Stream frame size, taken from the stream request or from a format change; zero means it is
     * not known yet and stops sizing.
     */
    private int frameWidth = 0;
    private int frameHeigth = 0;
    /**
     * Parent size used for the last sizing, so repeated calls with the same size return early;
     * createTextureView resets both to zero to force a new pass.
     */
    private int lastWidth = 0;
    private int lastHeigth = 0;

    /**
     * True while display output is paused or the decoder is frozen, so freezeDecoder does not
     * pause twice; the resume paths clear it.
     */
    private boolean freeze = false;

    /**
     * Current gesture: NONE, DRAG after one finger goes down, ZOOM during a two-finger pinch whose
     * fingers start far enough apart.
     */
    private int mode = 0;
    /**
     * Finger distance when the pinch started; each move divides the new distance by it to get the
     * scale ratio.
     */
    private float oldDist = 1f;

    /**
     * pA is the single-finger down point that drags are measured from; pA and pB are the two
     * finger positions at pinch start.
     */
    private PointF pA = new PointF();
    private PointF pB = new PointF();
    /**
     * Zoom pivot in unscaled view coordinates; adjustTranslation also uses it to compute the
     * allowed translation range.
     */
    private PointF midPoint = new PointF();

    /**
     * Raw view coordinates of the latest pinch centre or double-tap point; setScale uses it to
     * keep that spot under the finger.
     */
    private float[] touchMidPoint = new float[]{0f, 0f};
    /**
     * Pivot last applied to the view; a new pinch starts from it when converting the touch centre
     * back to unscaled coordinates.
     */
    private float[] pivotPoint = new float[]{0f, 0f};

    /**
     * scale is the live zoom factor; oldScale is the factor committed when a gesture started or
     * ended, used as the pinch base.
     */
    private float oldScale = 1f;
    private float scale = 1f;

    /**
     * drag is the live translation; oldDrag is the translation committed at ACTION_UP, added to
     * the next drag's finger offset.
     */
    private float[] oldDrag = new float[]{0f, 0f};
    private float[] drag = new float[]{0f, 0f};

    private static final int NONE = 0x0000;
    private static final int DRAG = 0x0001;
    private static final int ZOOM = 0x0002;

    /**
     * Pinches clamp to MIN_SCALE..MAX_SCALE; the double tap and the scale label cycle 1 to 2.5 to
     * 5 and back to 1. Pinches whose finger distance is MIN_DISTANCE pixels or less are ignored.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 5f;
    private static final float MIN_DISTANCE = 100f;

    private RelativeLayout connect_loading_layout;
    private ProgressBar connect_loading_bar;
    private ProgressBar mProgressBar;
    private TextView connect_loading_txt;
    private TextView scaleTxt;
    /**
     * Pending task that hides the scale label three seconds after zoom returns to 1x; at most one
     * is kept.
     */
    private Timer hideScaleTxtTimer;

    private ClickListener clickListener = null;
    private GestureDetector gestureDetector = null;
    private OnStreamingStatusChangedListener onStreamingStatusChangedListener;
    private MediaStreamPlayer mediaStreamPlayer = null;
    private OnStreamSizeChangeListener onStreamSizeChangeListener;


    /**
     * The other two constructors chain here, so every instance inflates its layout and wires the
     * scale label and the gesture detector.
     */
    public MPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initClickListen();
    }

    public MPreviewView(Context context) {
        this(context, null);
    }

    public MPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and caches its children. It then watches the container's
     * parent for size changes.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.media_render_view_layout, this);
        mProgressBar = findViewById(R.id.media_camera_preview_loading);
        mPreviewImage = findViewById(R.id.media_camera_pv_image);
        txvContainer = findViewById(R.id.media_txv_container);
        parentView = (View) txvContainer.getParent();
        connect_loading_layout = findViewById(R.id.media_connect_loading_layout);
        connect_loading_bar = findViewById(R.id.media_connect_loading_bar);
        connect_loading_txt = findViewById(R.id.media_connect_loading_txt);
        scaleTxt = findViewById(R.id.media_scale_txt);
        parentView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change in width or height counts: a move with the same size, for example
                // from left 0 to left 10 with the width still 500, does not resize.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posted so that sizing runs after the current layout pass has assigned the
                    // new parent dimensions.
                    txvContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            setTextViewArea();
                        }
                    });
                }
            }
        });
    }

    /**
     * Non-positive ids are ignored, because 0 is never a valid resource id.
     */
    public void setContainerBackground(int resId) {
        if (txvContainer != null && resId > 0) {
            txvContainer.setBackgroundResource(resId);
        }
    }

    /**
     * Off by default: onTouchEvent then returns false and double taps do not zoom.
     */
    private boolean enableZoom = false;

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Passed to the player with the render view; together with a panorama-shaped frame it also
     * makes the render view wrap its content instead of being sized here.
     */
    private boolean sdkRender = false;
    // 1: SurfaceView, 2: TextureView
    private int surfaceType = 1;

    public void setSdkRender(boolean sdkRender) {
        this.sdkRender = sdkRender;
    }

    /**
     * Read only by createTextureView, which runs once per instance, so a change after startPreview
     * has built the view has no effect. Values other than 1 and 2 build no view.
     */
    public void setSurfaceType(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    /**
     * The render view, a SurfaceView or a TextureView; it is built once and reused by later
     * startPreview calls.
     */
    private View surfaceView;

    @SuppressLint("InlinedApi")
    private View createTextureView() {
        MediaLog.d(TAG, "createTextureView surfaceType:" + surfaceType);
        hasSurface = false;
        lastWidth = 0;
        lastHeigth = 0;
        // Initial fill-parent size; setSurfaceViewLayoutParams replaces it once the frame size is
        // known.
        int surlen = android.widget.RelativeLayout.LayoutParams.FILL_PARENT;
        int surhei = android.widget.RelativeLayout.LayoutParams.FILL_PARENT;
        View view = null;
        if (surfaceType == 2) {
            TextureView textureView = new TextureView(getContext());
            view = textureView;
            textureView.setSurfaceTextureListener(this);
        } else if (surfaceType == 1) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            view = surfaceView;
            surfaceView.getHolder().addCallback(this);
        }
        if (view == null) {
            return null;
        }

        android.widget.RelativeLayout.LayoutParams mlayoutParams = new android.widget.RelativeLayout.LayoutParams(surlen, surhei);
        mlayoutParams.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(mlayoutParams);
        // A fixed id, so other layout rules or lookups can refer to the render view.
        view.setId(R.id.preview_render_view);
        return view;
    }

    public void setBackgroundImage(int resId) {
        mPreviewImage.setImageResource(resId);
    }

    /**
     * A null array is ignored. Bytes that BitmapFactory cannot decode give a null bitmap, which
     * clears the image.
     */
    public void setBackgroundImage(byte[] imageBytes) {
        if (imageBytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            mPreviewImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Shows the connect overlay with the given text; the frame-loading observer hides it when
     * frames arrive.
     */
    public void showConnectLoading(int resId) {
        connect_loading_txt.setText(resId);
        connect_loading_layout.setVisibility(VISIBLE);
    }

    public void closeConnectLoading() {
        connect_loading_layout.setVisibility(GONE);
    }

    /**
     * Records the holder's surface the first time, sizes the render view, then starts a pending
     * stream or resumes a frozen one. The placeholder image is shown while nothing streams;
     * because starting happens on a background thread, it usually stays up until the loading
     * observer hides it.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        MediaLog.d(TAG, " surfaceCreated hasSurface=" + hasSurface + " needStart=" + needStart);
        // Guarded so a repeated callback without a destroy in between keeps the surface already
        // recorded.
        if (!hasSurface) {
            hasSurface = true;
            surface = surfaceHolder.getSurface();
        }
        setTextViewArea();
        if (needStart) {// start video stream and decode
            startStreamingAndDecode();
        }
        resumeDecoder();
        if (!mediaStreamPlayer.isStreaming()) {
            setCameraImageVisibility(View.VISIBLE);
        }
    }

    /**
     * Resizes the player's viewport to the surface in pixels; unlike the TextureView path, the
     * zoom is not reset here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        MediaLog.d(TAG, " surfaceChanged width:" + width + " height:" + height);
        if (mediaStreamPlayer != null) {
            // The viewport follows the surface size in pixels.
            mediaStreamPlayer.setViewPort(0, 0, width, height);
        }
    }

    /**
     * The holder's Surface belongs to the SurfaceView, so it is not released here; the decoder is
     * only paused until a new surface appears.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        MediaLog.d(TAG, " surfaceDestroyed");
        hasSurface = false;
        // freeze the decoder while there is no surface
        freezeDecoder();
    }


    /**
     * Same sequence as surfaceCreated, but the Surface is a new wrapper around the texture, which
     * this view must release when the texture is destroyed.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                          int width, int height) {
        MediaLog.d(TAG, " onSurfaceTextureAvailable hasSurface=" + hasSurface + " needStart=" + needStart);
        if (!hasSurface) {
            hasSurface = true;
            surface = new Surface(surfaceTexture);
        }
        setTextViewArea();
        if (needStart) {// start video stream and decode
            startStreamingAndDecode();
        }
        resumeDecoder();
        if (!mediaStreamPlayer.isStreaming()) {
            setCameraImageVisibility(View.VISIBLE);
        }
    }


    /**
     * Zoom is reset as well, because the translation limits depend on the view size and a pan
     * valid for the old size may leave gaps.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                            int width, int height) {
        MediaLog.d(TAG, " onSurfaceTextureSizeChanged width:" + width + " height:" + height);
        if (mediaStreamPlayer != null) {
            mediaStreamPlayer.setViewPort(0, 0, width, height);
        }
        resetScale();
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself once this returns.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        MediaLog.d(TAG, " onSurfaceTextureDestroyed");
        hasSurface = false;
        // freeze the decoder while there is no surface
        freezeDecoder();
        // The Surface wrapped around this texture goes with it; the next texture gets a new one.
        if (this.surface != null) {
            this.surface.release();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Must be called before startPreview and before any surface callback, since those call the
     * player directly.
     */
    public void setStream(MediaStreamPlayer mediaStreamPlayer) {
        this.mediaStreamPlayer = mediaStreamPlayer;
    }

    /**
     * Builds and adds the render view on first use at index 0, so it stays beneath the overlays.
     * Without a surface, the start is deferred through needStart until the surface callback.
     */
    public void startPreview() {
        if (surfaceView == null) {
            surfaceView = createTextureView();
            txvContainer.addView(surfaceView, 0);
        }
        MediaLog.i(TAG, "startStream ------- hasSurface= " + hasSurface);
        MediaLog.i(TAG, "startStream ------- needStart= " + needStart);
        if (!hasSurface) {
            needStart = true;
            MediaLog.i(TAG, "startStream ------- needStart= true ");
            return;
        }
        // start video stream and decode
        startStreamingAndDecode();
    }

    public void setLoadingBarVisibility(int visibility) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(visibility);
        }
    }

    /**
     * Controls the placeholder image; capture returns null while it is visible.
     */
    public void setCameraImageVisibility(int visibility) {
        if (mPreviewImage != null) {
            mPreviewImage.setVisibility(visibility);
        }
    }

    /**
     * Replaces any previous listener. It reaches the player only on the next stream start.
     */
    public void addFramePtsChangedListener(FramePtsChangedListener listener) {
        framePtsChangedListener = listener;

    }

    /**
     * Sizes the render view to fit the stream's aspect ratio within the parent.
     */
    public void setTextViewArea() {
        // Reads the frame size from the preview parameters first, then from the video file
        // parameters. Without either, the previous frameWidth/frameHeigth stay in use.
        if (hasSurface && surfaceView != null) {
            StreamRequest stream = mediaStreamPlayer.getStreamRequest();
            if (stream != null && stream.getPreviewStreamParam() != null) {
                PreviewStreamParam previewStreamParam = stream.getPreviewStreamParam();
                frameHeigth = previewStreamParam.getHeight();
                frameWidth = previewStreamParam.getWidth();
            } else if (stream != null && stream.getVideotreamParam() != null) {
                VideoStreamParam videoStreamParam = stream.getVideotreamParam();
                frameHeigth = videoStreamParam.getDeviceFile().getFileHeight();
                frameWidth = videoStreamParam.getDeviceFile().getFileWidth();
            }

            // Without a frame size no aspect ratio exists, so the view keeps its current layout
            // until a format change supplies one.
            if (frameHeigth == 0 || frameWidth == 0) {
                MediaLog.e(TAG, "frameHeigth == 0 || frameWidth == 0");
                return;
            }
            // Measures this view's own parent, not the field parentView, which is the container's
            // parent.
            View parentView = (View) getParent();

            int width = parentView.getWidth();
            int height = parentView.getHeight();

            MediaLog.i(TAG, "setTextViewArea mWidth:" + width + " mHeigth:" + height);
            MediaLog.i(TAG, "setTextViewArea frameWidth:" + frameWidth + " frameHeigth:" + frameHeigth);

            if (width == 0 || height == 0) {
                MediaLog.e(TAG, "mWidth == 0 || mHeigth == 0");
                return;
            }

            // Same non-zero size as last time, for example 1080x1920 twice, returns early so
            // layout changes of other children do not relayout the surface.
            if (lastWidth != 0 && lastWidth == width && lastHeigth != 0
                    && lastHeigth == height) {
                MediaLog.e(TAG, "width not changed!");
                return;
            }
            lastWidth = width;
            lastHeigth = height;
            setSurfaceViewLayoutParams(width, height, frameWidth, frameHeigth);
            MediaLog.i(TAG, "end setTextViewArea ");

        } else {
            MediaLog.e(TAG, "surfaceView == null!");
        }
    }

    /**
     * Fits the frame inside width x height, keeping its aspect ratio with integer division. For
     * parent 1000x500 and frame 1280x960: the height is 960*1000/1280=750, which exceeds 500, so
     * the result is 666x500.
     */
    private void setSurfaceViewLayoutParams(int width, int height, int
            frameWidth, int frameHeigth) {
        // A 16:9 default used only when the frame size is not positive.
        int setHeigth = (9 * width) / 16;
        int setWidth = width;
        // With SDK rendering, a frame at least twice as wide as it is tall gets wrap-content size
        // instead of the fitted size.
        if (sdkRender && isPanorama(frameWidth, frameHeigth)) {
            MediaLog.d(TAG, "setTextureViewLayoutParams isPanorama");
            RelativeLayout.LayoutParams mlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.setLayoutParams(mlayoutParams);
            return;
        }
        if (frameHeigth > 0 && frameWidth > 0) {
            setHeigth = frameHeigth * width / frameWidth;
            setWidth = width;
            if (setHeigth > height) {
                setHeigth = height;
                setWidth = frameWidth * height / frameHeigth;
            }
        } else {
            MediaLog.e(TAG, "setTextViewArea frameWidth or frameHeight <= 0!!!");
        }
        MediaLog.d(TAG, "setTextureViewLayoutParams width=" + setWidth + " height=" + setHeigth);
        RelativeLayout.LayoutParams mlayoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
        mlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mlayoutParams.height = setHeigth;
        mlayoutParams.width = setWidth;
        surfaceView.setLayoutParams(mlayoutParams);
    }

    /**
     * Clears needStart, so a surface callback that arrives later will not restart the stream.
     * Hiding the loading bar is posted to the UI thread; the post is skipped while the view is
     * detached and getHandler returns null.
     */
    public void stopPreview() {
        MediaLog.d(TAG, "stopPreview");
        if (mediaStreamPlayer != null) {
            mediaStreamPlayer.stop();
        }
        needStart = false;
        Handler handler = getHandler();
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // ui main thread can run next
                    setLoadingBarVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Pauses output only when the player is streaming. API M and later pause the display; older
     * versions freeze the decoder and count only a return of 0 as frozen.
     */
    public void freezeDecoder() {
        if (freeze) {
            return;
        }
        if (mediaStreamPlayer != null && mediaStreamPlayer.isStreaming()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaStreamPlayer.setDisplayPaused(true);
                freeze = true;
            } else {
                if (mediaStreamPlayer.freezeDecoder(true) == 0) {
                    freeze = true;
                }
            }

        }
    }

    /**
     * On API M and later, the decoder output is first pointed at the current surface, which may be
     * a new one after the texture was recreated. Then the display is unpaused. Older versions
     * unfreeze and accept only a return of 0.
     */
    public void resumeDecoder() {
        if (mediaStreamPlayer != null && mediaStreamPlayer.isStreaming()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaStreamPlayer.setMediaCodecOutputSurface(surface);
                mediaStreamPlayer.setDisplayPaused(false);
                freeze = false;
            } else {
                if (mediaStreamPlayer.freezeDecoder(false) == 0) {
                    freeze = false;
                }
            }

        }
    }

    /**
     * The observer's message must be a Boolean. true shows the loading bar. false means frames
     * arrive, so it hides the connect overlay, preview image and loading bar. Handling is posted
     * to the UI thread through the view, which holds it while the view is detached.
     */
    public void setFrameLoadingListener() {
        if (mediaStreamPlayer != null) {
            // The cast inside the posted task fails with an exception if the player sends anything
            // but a Boolean.
            ICameraObserver loadingObserver = new ICameraObserver() {
                @Override
                public void notify(Object msg) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if ((Boolean) msg) {
                                setLoadingBarVisibility(View.VISIBLE);
                            } else {
                                closeConnectLoading();
                                setCameraImageVisibility(View.GONE);
                                setLoadingBarVisibility(View.GONE);
                            }
                        }
                    });
                }
            };
            MediaLog.d(TAG, "setFrameLoadingListener:loadingObserver = " + loadingObserver);
            mediaStreamPlayer.setFrameLoadingObserver(loadingObserver);
        }
    }

    /**
     * Returns null while the placeholder or loading bar is up, because no video frame is shown
     * then. It also returns null for a SurfaceView, since only TextureView offers getBitmap.
     */
    public Bitmap capture(int width, int height) {
        if (mPreviewImage.getVisibility() == View.VISIBLE || (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)) {
            return null;
        }
        if (surfaceView instanceof TextureView) {
            TextureView texture = (TextureView) surfaceView;
            return texture.getBitmap(width, height);
        }

        return null;
    }

    /**
     * For a TextureView, each call wraps the texture in a new Surface separate from the surface
     * field; the holder's Surface is returned as is.
     */
    public Surface getSurface() {
        if (surfaceView == null) return null;
        if (surfaceView instanceof TextureView) {
            SurfaceTexture surfaceTexture = ((TextureView) surfaceView).getSurfaceTexture();
            return new Surface(surfaceTexture);
        } else if (surfaceView instanceof SurfaceView) {
            SurfaceView sf = (SurfaceView) surfaceView;
            return sf.getHolder().getSurface();
        }
        return null;
    }

    /**
     * Starts streaming and decoding on a background thread.
     */
    private void startStreamingAndDecode() {
        // Runs on the caller's thread up to the Thread start; the start sequence then runs on a
        // new background thread, so listeners are called off the UI thread.
        MediaLog.d(TAG, "startStreamingAndDecode");

        // Cleared first, so a later surface callback does not start the stream a second time.
        needStart = false;
        if (mediaStreamPlayer != null) {

            // On a format change with a positive size, the frame size is updated and the layout is
            // posted to the UI thread. This path skips the unchanged-size check of
            // setTextViewArea, so the view is always refitted.
            mediaStreamPlayer.setStreamFormatListener(new StreamFormatListener() {
                @Override
                public void onFormatChanged(MVideoFormat vFmt) {
                    // A non-positive size keeps the previous values.
                    int videoWidth = vFmt.getVideoW();
                    int videoHeight = vFmt.getVideoH();
                    if (videoWidth > 0 && videoHeight > 0) {
                        frameHeigth = videoHeight;
                        frameWidth = videoWidth;
                    }

                    post(new Runnable() {
                        @Override
                        public void run() {
                            View parentView = (View) getParent();

                            int width = parentView.getWidth();
                            int height = parentView.getHeight();
                            setSurfaceViewLayoutParams(width, height, frameWidth, frameHeigth);

                        }
                    });

                }
            });
        }


        // The background thread either starts the stream or, if the display was paused while the
        // surface was gone, resumes it. The API M and later branch tracks this through
        // isDisplayPaused; the older branch uses isFreezing and freezeDecoder.
        new Thread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Returns without starting or reporting anything if no render view was
                        // built.
                        if (surfaceView == null) {
                            return;
                        }
                        MediaLog.d(TAG, "do  setFrameLoadingListener:");
                        setFrameLoadingListener();
                        mediaStreamPlayer.setSurfaceView(surfaceView, sdkRender);
                        if (framePtsChangedListener != null) {
                            mediaStreamPlayer.setFramePtsChangedListener(framePtsChangedListener);
                        }

                        // A paused display means a stream is already running, so only output is
                        // restored and the size listener gets onComplete. The status listener is
                        // not called on this path.
                        if (!mediaStreamPlayer.isDisplayPaused()) {
                            // start() returning false is reported as a launch failure to both
                            // listeners.
                            if (mediaStreamPlayer.start()) {
                                if (onStreamingStatusChangedListener != null) {
                                    onStreamingStatusChangedListener.onStreamingSuccess();
                                }
                                if (onStreamSizeChangeListener != null) {
                                    onStreamSizeChangeListener.onComplete();
                                }
                            } else {
                                if (onStreamingStatusChangedListener != null) {
                                    onStreamingStatusChangedListener.onStreamingError(R.string.media_text_stream_launch_failed);
                                }
                                if (onStreamSizeChangeListener != null) {
                                    onStreamSizeChangeListener.onError();
                                }
                            }
                        } else {
                            // Same resume steps as resumeDecoder, but using the surface recorded
                            // by the callback that triggered this start.
                            mediaStreamPlayer.setMediaCodecOutputSurface(surface);
                            mediaStreamPlayer.setDisplayPaused(false);
                            freeze = false;
                            if (onStreamSizeChangeListener != null) {
                                onStreamSizeChangeListener.onComplete();
                            }
                        }

                        MediaLog.d(TAG, "call preview.startStreaming, getStream");
                    } else {
                        if (surfaceView == null) {
                            return;
                        }
                        MediaLog.d(TAG, "do  setFrameLoadingListener:");
                        setFrameLoadingListener();
                        mediaStreamPlayer.setSurfaceView(surfaceView, sdkRender);
                        if (framePtsChangedListener != null) {
                            mediaStreamPlayer.setFramePtsChangedListener(framePtsChangedListener);
                        }

                        // Below API M, a frozen decoder is unfrozen instead of restarted, and
                        // freeze is cleared only when freezeDecoder returns 0; no listener is
                        // called on that path.
                        if (!mediaStreamPlayer.isFreezing()) {
                            if (mediaStreamPlayer.start()) {
                                if (onStreamingStatusChangedListener != null) {
                                    onStreamingStatusChangedListener.onStreamingSuccess();
                                }
                                if (onStreamSizeChangeListener != null) {
                                    onStreamSizeChangeListener.onComplete();
                                }
                            } else {
                                if (onStreamingStatusChangedListener != null) {
                                    onStreamingStatusChangedListener.onStreamingError(R.string.media_text_stream_launch_failed);
                                }
                                if (onStreamSizeChangeListener != null) {
                                    onStreamSizeChangeListener.onError();
                                }
                            }
                        } else {
                            if (mediaStreamPlayer.freezeDecoder(false) == 0) {
                                freeze = false;
                            }
                        }

                        MediaLog.d(TAG, "call preview.startStreaming, getStream");
                    }
                } catch (PreviewingByOthersException e) {
                    e.printStackTrace();

                    if (onStreamingStatusChangedListener != null) {
                        onStreamingStatusChangedListener
                                .onStreamingError(R.string.media_text_previewing_by_other);
                    }

                }
            }
        }).start();
    }

    public void addOnStreamingStatusChangedListener(
            OnStreamingStatusChangedListener statusChangedListener) {
        this.onStreamingStatusChangedListener = statusChangedListener;
    }

    public void setOnStreamSizeChangeListener(OnStreamSizeChangeListener statusChangedListener) {
        this.onStreamSizeChangeListener = statusChangedListener;
    }

    /**
     * Callbacks from the background start thread, not from the UI thread; the error id is a string
     * resource.
     */
    public interface OnStreamingStatusChangedListener {
        void onStreamingSuccess();

        void onStreamingError(int resId);
    }

    /**
     * onComplete follows a successful start or resume, onError a failed start.
     */
    public interface OnStreamSizeChangeListener {
        void onComplete();

        void onError();
    }

    public interface ClickListener {
        void notifyClickStatus(boolean clickShow);
    }

    /**
     * Consumes every event while no render view exists. With zoom disabled it returns false and
     * the event goes unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (surfaceView == null) {
            return true;
        }
        if (!enableZoom) {
            return false;
        }
        // Masking strips the pointer index, so secondary pointer down/up events match the POINTER
        // cases.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pA.set(ev.getX(), ev.getY());
                Log.d(TAG, "onTouchEvent ACTION_DOWN: pointAX = " + pA.x + ", pointAY = " + pA.y);
                // One finger down starts a drag measured from pA; its effect is clamped to zero
                // while scale is 1.
                mode = DRAG;
                notifyClickStatus(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.d(TAG, "onTouchEvent: ACTION_POINTER_DOWN");
                mode = NONE;
                // An action index above 1 is a third finger; it leaves mode NONE, which ends the
                // gesture until a new ACTION_DOWN.
                if (ev.getActionIndex() > 1) {
                    Log.d(TAG, "onTouchEvent: 3rd finger pressed");
                    break;
                }
                if (ev.getPointerCount() != 2) {
                    Log.d(TAG, "onTouchEvent: event.getPointerCount() != 2");
                    break;
                }
                // The pinch base is the current scale, and its pivot starts at the pivot last
                // applied.
                pA.set(ev.getX(0), ev.getY(0));
                pB.set(ev.getX(1), ev.getY(1));
                oldScale = scale;
                midPoint.set(pivotPoint[0], pivotPoint[1]);
                float x = (pA.x + pB.x) / 2;
                float y = (pA.y + pB.y) / 2;
                touchMidPoint[0] = x;
                touchMidPoint[1] = y;
                // Converts the touch centre from scaled to unscaled coordinates. With pivot 100,
                // oldScale 2 and drag 0, a centre at 300 maps to 100+200/2=200, and 200 scaled by
                // 2 about 100 lands at 300 again.
                if (oldScale > 1f) {
                    // map the touch midpoint back into unscaled view coordinates
                    x = midPoint.x + (x - midPoint.x) / oldScale - drag[0] / oldScale;
                    y = midPoint.y + (y - midPoint.y) / oldScale - drag[1] / oldScale;
                }
                midPoint.set(x, y);
                oldDist = spacing(pA, pB);
                Log.d(TAG, "onTouchEvent ACTION_POINTER_DOWN: pointAX = " + pA.x + ", pointAY = " + pA.y);
                Log.d(TAG, "onTouchEvent ACTION_POINTER_DOWN: pointBX = " + pB.x + ", pointBY = " + pB.y);
                // Fingers 100 px or closer give unstable ratios, so such a pinch is not treated as
                // a zoom.
                if (oldDist > MIN_DISTANCE) {
                    mode = ZOOM;
                    notifyClickStatus(false);
                    Log.d(TAG, "onTouchEvent ACTION_POINTER_DOWN: midPointX = " + midPoint.x + ", midPointY = " + midPoint.y + ", oldScal = " + oldScale);
                } else {
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM && ev.getPointerCount() == 2) {
                    Log.d(TAG, "onTouchEvent: zooming ...");
                    float newDist = spacing(ev.getX(0), ev.getY(0), ev.getX(1), ev.getY(1));
                    if (newDist > MIN_DISTANCE) {
                        Log.d(TAG, "onTouchEvent: pointAX = " + ev.getX(0) + ", pointAY = " + ev.getY(0));
                        // Scale is relative to the start of the pinch: oldDist 200, newDist 300
                        // and oldScale 2 give 3.
                        scale = newDist / oldDist * oldScale;
                        Log.d(TAG, "onTouchEvent: pointBX = " + ev.getX(1) + ", pointAY = " + ev.getY(1));
                        Log.d(TAG, "onTouchEvent: zooming ...scale = " + scale + ", new Dist = " + newDist + ", oldDist = " + oldDist + ", oldScal = " + oldScale);
                        // In-range values are kept as they are; values outside are clamped to the
                        // nearest limit.
                        if (scale >= MIN_SCALE && scale <= MAX_SCALE) {
                        } else if (scale > MAX_SCALE) {
                            scale = MAX_SCALE;
                        } else {
                            scale = MIN_SCALE;
                        }
                        setScale(midPoint.x, midPoint.y, scale);
                    }
                } else if (mode == DRAG) {
                    // Dragging while zoomed is reported with notifyClickStatus(false), so it is
                    // not treated as a click.
                    if (scale > 1f) {
                        notifyClickStatus(false);
                    }
                    // Translation is the finger offset since ACTION_DOWN plus the committed
                    // offset; adjustTranslation then clamps it to the scaled bounds.
                    drag[0] = ev.getX() - pA.x + oldDrag[0];
                    drag[1] = ev.getY() - pA.y + oldDrag[1];
                    Log.d(TAG, "onTouchEvent: dragging ..., X = " + drag[0] + ", Y = " + drag[1]);
                    setTranslation(drag[0], drag[1]);
                    adjustTranslation();
                }
                break;
            // Lifting one of two fingers commits the scale and stops the gesture. The remaining
            // finger does not drag until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                Log.d(TAG, "onTouchEvent: ACTION_POINTER_UP");
                oldScale = scale;
                mode = NONE;
                break;
            // Commits both scale and translation, which are the base for the next gesture.
            case MotionEvent.ACTION_UP:
                oldScale = scale;
                oldDrag[0] = drag[0];
                oldDrag[1] = drag[1];
                mode = NONE;
                Log.d(TAG, "onTouchEvent: ACTION_UP, oldScal = " + oldScale + ", oldDrag X = " + oldDrag[0] + ", Y = " + oldDrag[1]);
                break;
        }
        return true;
    }

    private float spacing(PointF p1, PointF p2) {
        return spacing(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * Euclidean distance between the two points.
     */
    private float spacing(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns to 1x about the origin; setScale also clears the translation and starts the
     * label-hide timer.
     */
    private void resetScale() {
        scale = MIN_SCALE;
        midPoint.set(0, 0);
        setScale(0, 0, scale);
    }

    /**
     * At 1x, the translation and the committed drag are cleared. When zoomed in before, the
     * translation is set so the pivot's unscaled spot stays under touchMidPoint. After that the
     * pivot and scale are applied, clamped and shown on the label.
     */
    private void setScale(float pivotPointX, float pivotPointY, float scale) {
        if (scale == 1) {
            drag[0] = 0;
            drag[1] = 0;
            setTranslation(drag[0], drag[1]);
            oldDrag[0] = drag[0];
            oldDrag[1] = drag[1];
        } else if (oldScale > 1) {
            drag[0] = touchMidPoint[0] - pivotPointX;
            drag[1] = touchMidPoint[1] - pivotPointY;
            setTranslation(drag[0], drag[1]);
            oldDrag[0] = drag[0];
            oldDrag[1] = drag[1];
        }
        surfaceView.setPivotX(pivotPointX);
        surfaceView.setPivotY(pivotPointY);
        surfaceView.setScaleX(scale);
        surfaceView.setScaleY(scale);
        pivotPoint[0] = pivotPointX;
        pivotPoint[1] = pivotPointY;
        adjustScale(pivotPointX, pivotPointY, scale);
        scaleChanged(scale);
    }

    /**
     * Limits translation so the scaled view still covers its area. With width 1000, pivot 500 and
     * scale 2, the allowed X range is -500..500; at scale 1 both limits are 0.
     */
    private void adjustScale(float pivotPointX, float pivotPointY, float scale) {
        float translationX = surfaceView.getTranslationX();
        float maxTranslationX = pivotPointX * (scale - 1);
        float minTranslationX = (surfaceView.getWidth() - pivotPointX) * (scale - 1);
        float translationY = surfaceView.getTranslationY();
        float maxTranslationY = pivotPointY * (scale - 1);
        float minTranslationY = (surfaceView.getHeight() - pivotPointY) * (scale - 1);
        if (translationX > maxTranslationX) {
            drag[0] = maxTranslationX;
            surfaceView.setTranslationX(drag[0]);
        } else if (-translationX > minTranslationX) {
            drag[0] = -minTranslationX;
            surfaceView.setTranslationX(drag[0]);
        }
        if (translationY > maxTranslationY) {
            drag[1] = maxTranslationY;
            surfaceView.setTranslationY(drag[1]);
        } else if (-translationY > minTranslationY) {
            drag[1] = -minTranslationY;
            surfaceView.setTranslationY(drag[1]);
        }
    }

    /**
     * Only moves the view; callers keep drag and oldDrag in sync themselves.
     */
    private void setTranslation(float x, float y) {
        surfaceView.setTranslationX(x);
        surfaceView.setTranslationY(y);
    }

    /**
     * Clamps the current translation so the scaled view keeps covering its area.
     */
    private void adjustTranslation() {
        // Same clamp as adjustScale, but it uses midPoint and the scale field. It runs after every
        // drag step.
        float translationX = surfaceView.getTranslationX();
        float maxTranslationX = midPoint.x * (scale - 1);
        float minTranslationX = (surfaceView.getWidth() - midPoint.x) * (scale - 1);
        float translationY = surfaceView.getTranslationY();
        float maxTranslationY = midPoint.y * (scale - 1);
        float minTranslationY = (surfaceView.getHeight() - midPoint.y) * (scale - 1);
        if (translationX > maxTranslationX) {
            drag[0] = maxTranslationX;
            surfaceView.setTranslationX(drag[0]);
        } else if (-translationX > minTranslationX) {
            drag[0] = -minTranslationX;
            surfaceView.setTranslationX(drag[0]);
        }
        if (translationY > maxTranslationY) {
            drag[1] = maxTranslationY;
            surfaceView.setTranslationY(drag[1]);
        } else if (translationY < -minTranslationY) {
            drag[1] = -minTranslationY;
            surfaceView.setTranslationY(drag[1]);
        }
    }

    /**
     * Steps the zoom: below 2.5 it goes to 2.5, below 5 to 5, otherwise back to 1. For example 3.0
     * becomes 5 and 5 becomes 1.
     */
    private void doubleClickScale(float pivotPointX, float pivotPointY) {
        if (scale < MID_SCALE) {
            scale = MID_SCALE;
        } else if (scale < MAX_SCALE) {
            scale = MAX_SCALE;
        } else {
            scale = MIN_SCALE;
        }
        setScale(pivotPointX, pivotPointY, scale);
        Log.d(TAG, "doubleClickScale: , pivotPointX = " + pivotPointX + ", pivotPointY = " + pivotPointY + ", scale = " + scale);
    }

    /**
     * A tap on the scale label at 1x zooms about the view centre. When already zoomed, it uses the
     * last midPoint, so the zoomed area stays in place.
     */
    private void initClickListen() {
        scaleTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (surfaceView == null) {
                    return;
                }
                if (scale == 1f) {
                    int x = surfaceView.getWidth() / 2;
                    int y = surfaceView.getHeight() / 2;
                    midPoint.set(x, y);
                }
                doubleClickScale(midPoint.x, midPoint.y);
            }
        });
        setDoubleClickListen();
    }

    /**
     * The touch listener feeds every event to the detector and returns false, so onTouchEvent
     * still handles pinch and drag afterwards.
     */
    private void setDoubleClickListen() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap is turned into a normal click on this view.
                performClick();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (surfaceView == null) {
                    return true;
                }
                if (!enableZoom) {
                    return false;
                }
                // Only the second tap's ACTION_DOWN applies the zoom step; its moves and ACTION_UP
                // only commit the scale.
                if (e.getAction() != MotionEvent.ACTION_DOWN) {
                    // Keeps the pinch base in step with the zoom the double tap set.
                    oldScale = scale;
                    return true;
                }
                Log.d(TAG, "onDoubleTapEvent: , e.getX = " + e.getX() + ", e.getY = " + e.getY() + ", oldScale = " + scale);

                float x = e.getX();
                float y = e.getY();
                touchMidPoint[0] = x;
                touchMidPoint[1] = y;

                // Uses the committed oldDrag rather than the live drag to map the tap into
                // unscaled coordinates, the same mapping a pinch uses.
                oldScale = scale;
                if (oldScale > 1f) {
                    x = midPoint.x + (x - midPoint.x) / oldScale - oldDrag[0] / oldScale;
                    y = midPoint.y + (y - midPoint.y) / oldScale - oldDrag[1] / oldScale;
                }
                midPoint.set(x, y);
                doubleClickScale(x, y);
                return super.onDoubleTapEvent(e);
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * No-op while no listener is set; true means the touch may still be a click, false means it
     * became a zoom or drag.
     */
    private void notifyClickStatus(boolean isClick) {
        if (clickListener != null) {
            clickListener.notifyClickStatus(isClick);
        }
    }

    /**
     * The label shows one decimal, for example 2.5 becomes "2.5X", formatted with the default
     * locale. Above 1x it stays visible; at 1x it hides after a delay.
     */
    private void scaleChanged(float scale) {
        scaleTxt.setText(String.format("%.1fX", scale));
        if (scale > 1) {
            cancelHideScaleTxtTimer();
            scaleTxt.setVisibility(VISIBLE);
        } else {
            startHideScaleTxtTimer();
        }
    }

    /**
     * Cancels any earlier timer, so only one hide is pending. The Handler is bound to the calling
     * thread's Looper, which is the UI thread for touch and click handling, and the Timer thread
     * posts the hide through it.
     */
    private void startHideScaleTxtTimer() {
        cancelHideScaleTxtTimer();
        hideScaleTxtTimer = new Timer();
        Handler handler = new Handler();
        hideScaleTxtTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scaleTxt.setVisibility(GONE);
                    }
                });
            }
        }, 3 * 1000);
    }

    /**
     * A cancelled Timer cannot be reused, so it is dropped and a new one is created on the next
     * start.
     */
    private void cancelHideScaleTxtTimer() {
        if (hideScaleTxtTimer != null) {
            hideScaleTxtTimer.cancel();
            hideScaleTxtTimer = null;
        }
    }

    /**
     * True when the width is at least twice the height; height<<1 doubles it. For example
     * 3840x1920 is a panorama and 1920x1080 is not. A zero side returns false.
     */
    public boolean isPanorama(long width, long height) {
        if (width == 0 || height == 0) {
            return false;
        }
        if (width >= (height << 1)) {
            return true;
        }
        return false;
    }
}
