/*
 * Runs an H.264 MediaCodec decode loop on whatever thread calls run(). The loop pulls frames from
 * an IStreamProvider, copies each into a codec input buffer with a microsecond timestamp, and then
 * drains at most one output buffer per input, releasing it for rendering. setDecoder must hand in
 * a codec before run(), or run() returns at once. Loading changes go to an ICameraObserver, and
 * each released output reports a presentation time to the pts listener. On API 23 and above,
 * setDisplayPaused and setMediacodeSurface act on the running codec through the volatile
 * displayPaused and outputRender flags; below that, a small state machine holds back input until
 * an I-frame arrives.
 */
package com.pelnotix.libmediacomponent.engine.streaming.render;

import android.media.MediaCodec;
import android.os.Build;
import android.view.Surface;

import com.pelnotix.libmediacomponent.engine.ICameraObserver;
import com.pelnotix.libmediacomponent.engine.listener.FramePtsChangedListener;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamProvider;
import com.pelnotix.libmediacomponent.engine.streaming.exception.TryAgainException;
import com.pelnotix.libmediacomponent.engine.streaming.type.FrameBuffer;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.nio.ByteBuffer;

public class H264DecodeThread implements Runnable
{
    private  final String TAG = this.getClass().getSimpleName();
    private IStreamProvider stream;
    /**
     * Set by stop() from another thread and read by the loop and by setDisplayPaused's wait loop;
     * volatile so both see the change.
     */
    private volatile boolean done = false;
    private ICameraObserver loadingObserver;
    private FramePtsChangedListener framePtsChangedListener;
    private MediaCodec decoder = null;
    private PreviewCallback previewCallback;
    private boolean freeze = false;
    /**
     * Used only by setDecoderState and canputFrame: set moves notReady to ready and freezed to
     * attached, a pre-API-23 I-frame moves ready to run, freeze moves run to freezed, and unfreeze
     * moves attached to ready.
     */
    private enum DecoderState
    {
        notReady,
        ready,
        run,
        freezed,
        attached
    }
    private enum DecoderOperation
    {
        set,
        freeze,
        unfreeze
    }
    private DecoderState decoderState = DecoderState.notReady;
    private ByteBuffer[] inputBuffers = null;
    /**
     * 1920 * 1080 * 4 = 8,294,400 bytes, enough for one 1080p frame at four bytes per pixel;
     * larger frames would not fit the input copy.
     */
    private int BUFFER_SIZE = 1920 * 1080 * 4;
    private volatile boolean displayPaused = false;
    /**
     * The loop's per-iteration copy of !displayPaused; it is passed as the render flag and is also
     * the handshake that setDisplayPaused waits on.
     */
    private volatile boolean outputRender = true;
    public H264DecodeThread(IStreamProvider stream)
    {
        this.stream = stream;
        this.freeze = false;
        this.decoderState = DecoderState.notReady;
    }

    public void setPreviewCallback(PreviewCallback previewCallback)
    {
        this.previewCallback = previewCallback;
    }

    /**
     * The codec is started here, so it must already be configured, which MediaCodec.start
     * requires; the state change is recorded after it starts.
     */
    public void setDecoder(MediaCodec decoder)
    {
        MediaLog.d(TAG,"start setDecoder decoder="+decoder);
        this.displayPaused = false;
        this.decoder = decoder;
        this.decoder.start();
        this.setDecoderState(DecoderOperation.set);
        MediaLog.d(TAG,"end setDecoder");
    }

    public void setLoadingObserver(ICameraObserver loadingObserver)
    {
        MediaLog.d(TAG, "setLoadingObserver   observer = "+loadingObserver);
        this.loadingObserver = loadingObserver;
    }

    public void setframePtsChangedListener(FramePtsChangedListener framePtsChangedListener)
    {
        MediaLog.d(TAG,"start freezeDecoder: " + this.freeze);
        this.framePtsChangedListener = framePtsChangedListener;
    }

    /**
     * Unfreezing reads input buffers from the current decoder, so setDecoder must have been called
     * first.
     */
    public void freezeDecoder(boolean freeze)
    {
        MediaLog.d(TAG,"start freezeDecoder: " + freeze);
        this.freeze = freeze;
        this.setDecoderState(freeze?DecoderOperation.freeze:DecoderOperation.unfreeze);
        if( !freeze )
        {
            inputBuffers = decoder.getInputBuffers();
        }
        MediaLog.d(TAG,"end freezeDecoder");
    }
    public void setMediacodeSurface(Surface surface)
    {
        MediaLog.d(TAG,"start  setMediacodeSurface surface = "+surface);
        // setOutputSurface exists only from API 23; on older devices this method only logs. Errors
        // are logged and swallowed, so the caller cannot tell whether the surface switch took
        // effect.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            if( !done )
            {
                MediaLog.d(TAG,"test002 start setOutputSurface outputRender="+outputRender);
                try {
                    decoder.setOutputSurface(surface);
                    MediaLog.d(TAG,"test002 setOutputSurface success");
                }catch (Exception e)
                {
                    MediaLog.d(TAG,"test002 setOutputSurface Exception:"+e.getClass().getSimpleName());
                    if(e instanceof MediaCodec.CodecException)
                    {
                        MediaCodec.CodecException codecException = (MediaCodec.CodecException)e;
                        MediaLog.d(TAG,"test002 setOutputSurface Exception:"+e.getClass().getSimpleName()+", isRecoverable = "+codecException.isRecoverable()+", isTransient = "+codecException.isTransient());
                    }

                }
            }
        }
        MediaLog.d(TAG,"end setMediacodeSurface surface = "+surface);
    }

    /**
     * Only raises flags: the loop sees done at its next check, and run() itself stops and releases
     * the codec afterwards.
     */
    public void stop()
    {
        MediaLog.d(TAG, "stopPreview video decode thread");
        done = true;
        displayPaused = false;
    }

    @Override
    public void run()
    {
        if (decoder == null)
        {
            MediaLog.e(TAG, "decoder not set");
            return;
        }

        int inputBufId;
        boolean firstFrame = true;
        FrameBuffer buffer = new FrameBuffer(BUFFER_SIZE);
        inputBuffers = decoder.getInputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // If no frame has arrived for more than 5000 ms after loading ended, loading is reported
        // again.
        int loadingTimeout = 5000;
        long lastFrameTime = System.currentTimeMillis();
        boolean isLoading = true;
        MediaLog.d(TAG,"start while( !done )");
        MediaLog.d(TAG,"test002 run in video decode thread");
        this.outputRender = true;
        if(loadingObserver != null)
        {
            loadingObserver.notify(isLoading);
        }
        while (!done)
        {
            // Acknowledges a display pause: while paused, decoded frames are not rendered.
            outputRender = !displayPaused;
            try
            {
                long curTime = System.currentTimeMillis();
                // For example, a last frame at 10,000 ms and a current time of 15,001 ms give
                // 5,001 > 5,000, so loading is raised again.
                if (!isLoading && curTime - lastFrameTime > loadingTimeout)
                {
                    isLoading = true;
                    if(loadingObserver != null)
                    {
                        loadingObserver.notify(isLoading);
                    }
                }

                // A false return ends decoding for good; the codec is then stopped and released
                // below.
                if (!stream.getNextVideoFrame(buffer))
                {
                    break;
                }
                lastFrameTime = System.currentTimeMillis();
                // The first output notifies false but leaves isLoading true, so the next frame to
                // arrive sends false again and clears the flag; only after that can the timeout
                // raise it again.
                if ( !firstFrame && isLoading)
                {
                    isLoading = false;
                    //callback to layout
                    if(loadingObserver != null)
                    {
                        loadingObserver.notify(isLoading);
                    }
                }

                if ( !canputFrame(buffer) )
                {
                    MediaLog.e(TAG,"test003 can not put frame");
                    continue;
                }
                try {
                    // Waits up to 20,000 µs (20 ms); a timeout or exception drops this frame and
                    // reads the next one.
                    inputBufId = decoder.dequeueInputBuffer(20000);
                }catch (Exception e)
                {
                    MediaLog.e(TAG,"test003 dequeueInputBuffer Exception:"+e.getClass().getSimpleName());
                    continue;
                }
                if (inputBufId >= 0)
                {
                    ByteBuffer inputBuf = decoder.getInputBuffer(inputBufId);
                    // clear() resets the position to 0 so the frame is written from the start; the
                    // frame size must not exceed the buffer's capacity.
                    inputBuf.clear();
                    inputBuf.rewind();
                    byte[] buf = buffer.getBuffer();
                    inputBuf.put(buf, 0, buffer.getFrameSize());
                    // Converts seconds to microseconds; for example, 1.5 s becomes 1,500,000 µs.
                    long presentationTimeUs = (long) (buffer.getPresentationTime() * 1000.0 * 1000.0);
                    try{
                        decoder.queueInputBuffer(inputBufId, 0, buffer.getFrameSize(), presentationTimeUs, 0);
                    }catch (Exception e)
                    {
                        MediaLog.e(TAG, "queueInputBuffer Exception: "+e.getClass().getSimpleName()+ ", inputBufId = " + inputBufId +", pts: "+buffer.getPresentationTime()+", error:"+e.getMessage()  );
                        continue;
                    }
                } else {
                    MediaLog.e(TAG, "getInputBuffer failed: inputBufId = " + inputBufId);
                    continue;
                }

                // Drains only one output per queued input, waiting up to 20 ms; negative ids such
                // as try-later or format-changed codes are ignored.
                int outputBufId = decoder.dequeueOutputBuffer(info,20000);
                if(outputBufId >= 0)
                {
                    if(firstFrame)
                    {
                        firstFrame = false;
                        //callback to layout
                        if(loadingObserver != null)
                        {
                            loadingObserver.notify( false );
                        }
                        MediaLog.d(TAG, "test002 dequeueOutputBuffer first frame: " + outputBufId + ", pts: " + buffer.getPresentationTime());
                    }

                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    {
                        try {
                            // true renders the buffer to the codec's output surface; a paused
                            // display drops it.
                            decoder.releaseOutputBuffer(outputBufId, outputRender);
                        }catch (Exception e){
                            MediaLog.e(TAG,"test002 releaseOutputBuffer Exception:"+e.getClass().getSimpleName()+", "+e.getMessage());
                        }
                    }else
                    {
                        try {
                            // Below API 23, every output is rendered, so displayPaused has no
                            // effect here.
                            decoder.releaseOutputBuffer(outputBufId, true);
                        }catch (Exception e)
                        {
                            MediaLog.e(TAG,"releaseOutputBuffer meet Exception: "+e.getClass().getSimpleName()+", "+e.getMessage());
                        }
                    }
                    if (framePtsChangedListener != null)
                    {
                        // Reports the timestamp of the input just queued, which need not belong to
                        // the output just released.
                        framePtsChangedListener.onFramePtsChanged(buffer.getPresentationTime());
                    }
                }
            }
            catch (TryAgainException e)
            {
                continue;
            }
            catch (Exception e)
            {
                MediaLog.e(TAG, "video frame get err: " + e.getClass().getSimpleName()+", "+e.getMessage());
                break;
            }
        }
        MediaLog.d(TAG,"test002 start decoder exit");
        outputRender = false; // nothing renders any more, so a waiting setDisplayPaused returns
        try {
            // Teardown happens on the decode thread after the loop; a failure is only logged.
            decoder.stop();
            decoder.release();
            MediaLog.d(TAG,"test002 completed decoder exit");
        }catch (Exception e)
        {
            e.printStackTrace();
            MediaLog.d(TAG,"test002 decoder exit Exception:"+e.getClass().getSimpleName());
        }
    }

    /**
     * Any combination not listed leaves the state unchanged; for example, set in the ready or run
     * state does nothing.
     */
    private void setDecoderState(DecoderOperation operation)
    {
        MediaLog.d(TAG, "setDecoderState operation = "+operation);
        if( operation == DecoderOperation.set )
        {
            if( this.decoderState == DecoderState.notReady  )
            {
                this.decoderState = DecoderState.ready;
            }
            else if( this.decoderState == DecoderState.freezed )
            {
                this.decoderState = DecoderState.attached;
            }
        }
        else if( operation == DecoderOperation.unfreeze )
        {
            if( this.decoderState == DecoderState.attached )
            {
                this.decoderState = DecoderState.ready;
            }
            else
            {
                MediaLog.e(TAG, "decoder status set error, may not set decoder first");
            }
        }
        else if( operation == DecoderOperation.freeze )
        {
            if( this.decoderState == DecoderState.run )
            {
                this.decoderState = DecoderState.freezed;
            }
            else
            {
                MediaLog.e(TAG, "decoder freeze error, may can not freeze decoder here");
            }
        }
    }

    /**
     * On API 23 and above, every frame is accepted. Below that, frames are accepted in run, or in
     * ready when the frame is an I-frame, which switches to run; in notReady, freezed or attached,
     * frames are dropped.
     */
    private boolean canputFrame(FrameBuffer buffer)
    {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            return true;
        }else
        {
            if( this.decoderState == DecoderState.run )
            {
                return true;
            }
            else if( this.decoderState == DecoderState.ready )
            {
                // decoding starts only at an I-frame
                if( buffer.getIsIFrame() )
                {
                    this.decoderState = DecoderState.run;
                    return true;
                }
                return false;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * On API 23 and above, pausing blocks the caller, polling every 50 ms, until the loop copies
     * the flag into outputRender, the loop exits, or done is set. A loop blocked inside
     * getNextVideoFrame keeps the caller waiting. Interrupts are printed and polling continues,
     * and unpausing returns at once.
     */
    public void setDisplayPaused(boolean displayPaused)
    {
        MediaLog.d(TAG,"setDisplayPaused is "+displayPaused+" outputRender="+outputRender);
        this.displayPaused = displayPaused;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
        {
            if (displayPaused)
            {
                while(outputRender)
                {
                    if(done)
                    {
                        break;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    MediaLog.d(TAG,"test002 sleep setDisplayPaused outputRender="+outputRender);
                }
            }
        }
    }

    public interface PreviewCallback
    {
        public abstract void onPreviewFrame(byte[] data);
    }
}
