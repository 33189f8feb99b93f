/*
 * Meant to run on its own thread: run() builds an AudioTrack from the provider's MAudioFormat,
 * then pulls frames in a loop and writes them to the track. stop() may be called from any thread;
 * it only sets a flag that the loop checks between frames. Audio focus is requested on the main
 * thread through a Handler once the track has started, and released there after the track is
 * released.
 */
package com.pelnotix.libmediacomponent.engine.streaming.render;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.evsalor.baseutil.AudioFocusUtil;
import com.pelnotix.libmediacomponent.engine.streaming.IStreamProvider;
import com.pelnotix.libmediacomponent.engine.streaming.exception.TryAgainException;
import com.pelnotix.libmediacomponent.engine.streaming.type.FrameBuffer;
import com.pelnotix.libmediacomponent.engine.streaming.type.MAudioFormat;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

/**
 * Plays the provider's PCM audio frames on an AudioTrack, holding audio focus, until stop() is
 * called, the provider returns false, or an unexpected exception occurs. The track is then
 * stopped and released.
 */
public class AudioPlayThread implements Runnable {
    private static final String TAG = "AudioPlayThread";
    /**
     * 64 KiB, or 65536 bytes, per frame; the provider copies each frame into this one reused
     * buffer.
     */
    private static final int FRAME_BUFFER_SIZE = 64 * 1024;

    private final Context context;
    private final IStreamProvider stream;
    private final int audioSessionId;
    private final int audioBufferSize;
    /**
     * Volatile so that a stop() from another thread is seen by the loop on its next pass.
     */
    private volatile boolean done = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context         used to take audio focus (on the main thread) while playing
     * @param audioSessionId  a negative id lets the system generate one
     * @param audioBufferSize the AudioTrack buffer size; a value of 0 or below (no saved format)
     *                        means the minimum size for the stream's format is used
     */
    public AudioPlayThread(Context context, IStreamProvider stream, int audioSessionId, int audioBufferSize) {
        this.context = context;
        this.stream = stream;
        this.audioSessionId = audioSessionId;
        this.audioBufferSize = audioBufferSize;
    }

    public void stop() {
        MediaLog.d(TAG, "stop audio thread");
        done = true;
    }

    @Override
    public void run() {
        MAudioFormat format = stream.getAudioFormat();
        // Without a format the thread returns before creating a track or taking focus.
        if (format == null) {
            MediaLog.e(TAG, "no audio format");
            return;
        }
        MediaLog.d(TAG, "start audio thread format=" + format);
        // Two channels give stereo and any other count mono; 16 sample bits give 16-bit PCM and
        // anything else 8-bit.
        int channelConfig = format.getNChannels() == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int encoding = format.getSampleBits() == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT;
        // Example: with no saved size (0) and a 44100 Hz stereo 16-bit stream,
        // AudioTrack.getMinBufferSize for those values is used.
        int bufferSize = audioBufferSize > 0 ? audioBufferSize
                : AudioTrack.getMinBufferSize(format.getFrequency(), channelConfig, encoding);
        int sessionId = audioSessionId >= 0 ? audioSessionId : AudioManager.AUDIO_SESSION_ID_GENERATE;
        AudioTrack track;
        try {
            // The constructor throws for unsupported parameters; the catch below then ends the
            // thread without focus taken.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, format.getFrequency(), channelConfig, encoding,
                    bufferSize, AudioTrack.MODE_STREAM, sessionId);
            track.play();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioFocusUtil.getInstance().requestAudioFocus(context);
                }
            });
        } catch (Exception e) {
            MediaLog.e(TAG, "create AudioTrack Exception: " + e.getClass().getSimpleName() + ", " + e.getMessage());
            return;
        }
        FrameBuffer buffer = new FrameBuffer(FRAME_BUFFER_SIZE);
        while (!done) {
            try {
                if (!stream.getNextAudioFrame(buffer)) {
                    break;
                }
                // Empty frames are skipped; write in stream mode blocks until the data is queued,
                // which paces the loop to playback speed.
                if (buffer.getFrameSize() > 0) {
                    track.write(buffer.getBuffer(), 0, buffer.getFrameSize());
                }
            } catch (TryAgainException e) {
                // No frame yet: asks again at once, with no wait, until a frame arrives or stop()
                // is called.
                continue;
            } catch (Exception e) {
                MediaLog.e(TAG, "audio frame get err: " + e.getClass().getSimpleName() + ", " + e.getMessage());
                break;
            }
        }
        try {
            track.stop();
        } catch (IllegalStateException e) {
            MediaLog.e(TAG, "AudioTrack stop: " + e.getMessage());
        }
        track.release();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AudioFocusUtil.getInstance().releaseAudioFocus();
            }
        });
        MediaLog.d(TAG, "audio thread exit");
    }
}
