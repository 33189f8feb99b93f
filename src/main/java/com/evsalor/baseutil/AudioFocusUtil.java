/*
 * Keeps one process-wide holder of an AudioManager and a focus-change listener, and uses them to
 * ask for transient audio focus on the music stream and later give it up. requestAudioFocus builds
 * both fields through requestTheAudioFocus, so releaseAudioFocus has nothing to abandon until a
 * request has run. The listener only logs focus changes and does not pause or resume playback.
 * Because the same listener object is reused, one release abandons the focus gained by any earlier
 * request.
 */
package com.evsalor.baseutil;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

/**
 *
 * description：音频焦点管理类
 *
 */
public class AudioFocusUtil {

    private static final String TAG = AudioFocusUtil.class.getSimpleName();
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    private AudioFocusUtil() {

    }

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AudioFocusUtil audioFocusUtil;

    /**
     * The outer null test skips locking once the instance exists; the inner test stops two threads
     * that both passed the outer test from each creating an instance.
     */
    public static AudioFocusUtil getInstance() {
        if (audioFocusUtil == null) {
            synchronized (AudioFocusUtil.class) {
                if (audioFocusUtil == null) {
                    audioFocusUtil = new AudioFocusUtil();
                }
            }
        }
        Log.d(TAG, "getInstance: ");
        return audioFocusUtil;
    }

    public void requestAudioFocus(Context context) {

        int result = requestTheAudioFocus(context);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "requestAudioFocus: AUDIOFOCUS_REQUEST_GRANTED");
        } else {
            // Any result other than granted, including the failed value returned on old platforms,
            // is shown to the user as a short toast, so the context is used for UI as well as for
            // the system service.
            Toast.makeText(context, "Please close other app playing audio", Toast.LENGTH_SHORT).show();
        }

    }

    public void releaseAudioFocus() {
        // Does nothing until a request has created both the manager and the listener.
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
            Log.d(TAG, "releaseAudioFocus: ");
        }
    }

    private int requestTheAudioFocus(Context context) {
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        // Before FROYO the focus API does not exist, so failure is reported without touching the
        // fields.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return result;
        }
        // The manager and listener are created once and kept; later calls reuse them even if given
        // a different context.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {

                        case AudioManager.AUDIOFOCUS_GAIN:
                            Log.d(TAG, "onAudioFocusChange: GAIN...");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            Log.d(TAG, "onAudioFocusChange: LOSS...");
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            Log.d(TAG, "onAudioFocusChange: GAIN...");
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        // AUDIOFOCUS_GAIN_TRANSIENT asks for short-lived focus; the returned code goes back
        // unchanged to requestAudioFocus.
        result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        return result;
    }


}
