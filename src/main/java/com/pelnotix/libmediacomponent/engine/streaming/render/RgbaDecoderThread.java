/*
 * Draws raw four-byte-per-pixel frames from an IStreamProvider onto a SurfaceView. Each frame is
 * read into a byte array that also backs a ByteBuffer, copied into a fixed-size ARGB_8888 Bitmap,
 * and drawn letterboxed into the view size. Frame dimensions are read once from the provider's
 * video format in the constructor, so every buffer assumes that size, while setViewParam can
 * change the target size between frames. stop() sets a volatile flag that the loop checks once per
 * frame.
 */
package com.pelnotix.libmediacomponent.engine.streaming.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.pelnotix.libmediacomponent.engine.ICameraObserver;
import com.pelnotix.libmediacomponent.engine.listener.FramePtsChangedListener;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamProvider;
import com.pelnotix.libmediacomponent.engine.streaming.exception.TryAgainException;
import com.pelnotix.libmediacomponent.engine.streaming.type.FrameBuffer;
import com.pelnotix.libmediacomponent.engine.streaming.type.MVideoFormat;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RgbaDecoderThread implements Runnable
{

    private static final String TAG = "MjpgDecoderThread";

    private volatile boolean done;
    private IStreamProvider streamProvider;
    private ICameraObserver loadingObserver;
    private FramePtsChangedListener framePtsChangedListener;
    private SurfaceHolder surfaceHolder;
    private MVideoFormat videoFormat;

    private int frameHeight;
    private int frameWidth;
    private int viewWidth;
    private int viewHeight;
    /**
     * bmpBuf wraps this array without copying, so the bytes written into it are the ones
     * copyPixelsFromBuffer reads; the array is also handed to the FrameBuffer in run().
     */
    private byte[] pixelBuf;
    private ByteBuffer bmpBuf;
    private Bitmap videoFrameBitmap;
    private Rect drawFrameRect;

    public RgbaDecoderThread(IStreamProvider streamProvider, View videoView, int viewWidth, int viewHeight)
    {
        this.streamProvider = streamProvider;
        // Only a SurfaceView supplies a holder; with any other View, surfaceHolder stays null and
        // frames are copied but never drawn.
        if (videoView instanceof SurfaceView)
        {
            MediaLog.i(TAG, "start surface is SurfaceView");
            SurfaceView surfaceView = (SurfaceView) videoView;
            this.surfaceHolder = surfaceView.getHolder();
        }
        this.videoFormat = streamProvider.getVideoFormat();
        this.frameWidth = videoFormat.getVideoW();
        this.frameHeight = videoFormat.getVideoH();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        MediaLog.i(TAG, "start frameHeight="+frameHeight+" frameWidth="+frameWidth);

        done = false;
        // Four bytes per pixel; for example, 640x480 gives 1,228,800 bytes.
        int videoBufferLen = 4 * frameHeight * frameWidth;
        pixelBuf = new byte[videoBufferLen];
        bmpBuf = ByteBuffer.wrap(pixelBuf);
        videoFrameBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        drawFrameRect = new Rect(0, 0, frameWidth, frameHeight);
    }

    public void setLoadingObserver(ICameraObserver loadingObserver)
    {
        MediaLog.d(TAG, "setLoadingObserver   observer = "+loadingObserver);
        this.loadingObserver = loadingObserver;

    }

    public void setframePtsChangedListener(FramePtsChangedListener framePtsChangedListener)
    {
        this.framePtsChangedListener = framePtsChangedListener;
    }

    /**
     * Read again for every drawn frame, so a new size applies from the next draw.
     */
    public void setViewParam(int viewWidth, int viewHeight)
    {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void stop()
    {
        done = true;
    }

    @Override
    public void run()
    {
        MediaLog.i(TAG, "start running video thread");

        int bufLen = 4 * frameHeight * frameWidth; // rgba
        FrameBuffer buffer = new FrameBuffer(bufLen);
        buffer.setBuffer(pixelBuf);
        long videoPretime = System.currentTimeMillis();
        boolean firstFrame = true;
        while (!done)
        {
            try
            {
                if(!streamProvider.getNextVideoFrame(buffer)){
                    // A false return retries at once instead of ending the thread.
                    continue;
                }
            }
            catch (TryAgainException e)
            {
                e.printStackTrace();
                continue;
            }
            catch (Exception e)
            {
                MediaLog.e(TAG, "getNextVideoFrame " + e.getClass().getSimpleName());
                e.printStackTrace();
                // Any other exception ends run() directly; done stays false.
                return;
            }
            if (buffer.getFrameSize() == 0)
            {
                MediaLog.e(TAG,"getNextVideoFrame buffer == null\n");
                continue;
            }

            ((Buffer) bmpBuf).rewind();
            // copyPixelsFromBuffer advances the buffer's position, so it must go back to 0 before
            // each frame, or the next copy would start at the end.
            if ( videoFrameBitmap == null )
            {
                continue;
            }
            else
            {
                if (firstFrame) {
                    firstFrame = false;
                    MediaLog.i(TAG,"get first Frame");
                }
                videoFrameBitmap.copyPixelsFromBuffer(bmpBuf);
            }

            if (surfaceHolder != null)
            {
                Canvas canvas = surfaceHolder.lockCanvas();
                // lockCanvas returns null while the surface is not ready; the frame is skipped and
                // its pts is not reported.
                if (canvas == null) {
                    continue;
                }
                drawFrameRect = getScaledPosition(frameWidth, frameHeight, this.viewWidth, this.viewHeight);
                canvas.drawBitmap(videoFrameBitmap, null, drawFrameRect, null);
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
            else
            {
                MediaLog.i(TAG,"surfaceHolder is null");
            }
            if(framePtsChangedListener != null)
            {
                framePtsChangedListener.onFramePtsChanged(buffer.getPresentationTime());
            }
        }
        MediaLog.i(TAG, "stopMPreview video thread");
    }

    /**
     * Compares aspect ratios by cross-multiplying. For a 1000x1000 view and a 1920x1080 frame,
     * 1,080,000 < 1,920,000, so the height scales to 1000*1080/1920 = 562, top = (1000-562)/2 =
     * 219, and the rect is (0,219,1000,781). Equal ratios fill the whole view, and integer
     * division truncates.
     */
    private static Rect getScaledPosition(int frameWidth, int frameHeight, int viewWidth, int viewHeight)
    {

        Rect targetRect = new Rect(0, 0, viewWidth, viewHeight);

        // vertically center , horizontal expand
        if (viewWidth * frameHeight < viewHeight * frameWidth) {
            int top = (viewHeight - (viewWidth * frameHeight / frameWidth)) / 2;
            targetRect.top = top;
            targetRect.bottom = viewHeight - top;
        }
        // horizontally center , vertical expand
        else if (viewWidth * frameHeight > viewHeight * frameWidth) {
            int left = (viewWidth- (viewHeight * frameWidth / frameHeight)) / 2;
            targetRect.left = left;
            targetRect.right = viewWidth - left;
        }
        return targetRect;
    }
}
