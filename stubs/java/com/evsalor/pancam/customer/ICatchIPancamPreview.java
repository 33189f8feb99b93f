// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;

import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Live preview of the simulated camera. It serves MJPG streams only, handed out decoded as RGBA
 * frames (codec 149) of the requested size and rate: a drawn test picture with the time and, while
 * recording, "REC". Frames are either pulled with getNextVideoFrame or, after enableRender, drawn
 * by the preview itself on the given surface.
 */
public class ICatchIPancamPreview {
    private ICatchStreamParam format;
    private boolean paused;
    private long frameNo;
    private long nextDue;
    private Bitmap frame;
    private Surface surface;
    private int viewWidth;
    private int viewHeight;

    /** Draws the simulated camera's picture for frame frameNo, with label as its caption. */
    public static void paintFrame(Bitmap bitmap, long frameNo, String label) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.HSVToColor(new float[]{(frameNo * 2) % 360, 0.45f, 0.55f}));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        float box = h / 4f;
        float x = (frameNo * 6) % (w + box) - box;
        c.drawRect(x, h * 0.45f, x + box, h * 0.45f + box, p);
        p.setTextSize(h / 12f);
        c.drawText(label, h / 20f, h / 8f, p);
    }

    public synchronized boolean start(ICatchStreamParam param, boolean enableAudio) {
        if (format != null || param.getCodec() != 149) {
            return false;
        }
        format = new ICatchStreamParam(149, param.getWidth(), param.getHeight(), Math.max(1, param.getFrameRate()), param.getBitRate());
        frame = Bitmap.createBitmap(param.getWidth(), param.getHeight(), Bitmap.Config.ARGB_8888);
        frameNo = 0;
        paused = false;
        nextDue = System.currentTimeMillis() + ICatchPancamConfig.getInstance().getPreviewCacheTime();
        if (surface != null) {
            startRender();
        }
        return true;
    }

    public synchronized boolean isStreaming() {
        return format != null;
    }

    public synchronized boolean stop() {
        boolean was = format != null;
        format = null;
        notifyAll();
        return was;
    }

    public synchronized boolean pause() {
        paused = true;
        return format != null;
    }

    /** Frames come again after the minimum cache time. */
    public synchronized boolean resume() {
        paused = false;
        nextDue = System.currentTimeMillis() + ICatchPancamConfig.getInstance().getMinCacheTime();
        notifyAll();
        return format != null;
    }

    /** Codec and size of the frames handed out, or null when not streaming. */
    public synchronized ICatchStreamParam getStreamParam() {
        return format;
    }

    /** The simulated camera sends no sound with its preview. */
    public boolean containsAudioStream() {
        return false;
    }

    /**
     * Waits up to 200 ms for the next frame time and writes an RGBA frame into buffer (which must
     * hold width * height * 4 bytes). False when no frame came in that time (buffering, paused)
     * or the stream is stopped; isStreaming tells which.
     */
    public synchronized boolean getNextVideoFrame(ICatchFrameBuffer buffer) {
        long deadline = System.currentTimeMillis() + 200;
        while (format != null && (paused || System.currentTimeMillis() < nextDue)) {
            long wake = paused ? deadline : Math.min(nextDue, deadline);
            long ms = wake - System.currentTimeMillis();
            if (ms <= 0) {
                return false;
            }
            try {
                wait(ms);
            } catch (InterruptedException e) {
                return false;
            }
        }
        if (format == null) {
            return false;
        }
        long n = frameNo++;
        nextDue += 1000 / format.getFrameRate();
        String label = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())
                + (new ICatchCameraControl().isMovieRecording() ? "  REC" : "");
        paintFrame(frame, n, label);
        frame.copyPixelsToBuffer(ByteBuffer.wrap(buffer.getBuffer()));
        buffer.setFrameSize(format.getWidth() * format.getHeight() * 4);
        buffer.setPresentationTime((double) n / format.getFrameRate());
        return true;
    }

    /** The preview draws its frames on surface itself until disableRender or stop. */
    public synchronized void enableRender(Surface surface) {
        this.surface = surface;
        if (format != null) {
            startRender();
        }
    }

    public synchronized void disableRender() {
        surface = null;
    }

    public synchronized void setViewPort(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    private void startRender() {
        final ICatchStreamParam f = format;
        new Thread(() -> {
            ICatchFrameBuffer buf = new ICatchFrameBuffer(new byte[f.getWidth() * f.getHeight() * 4]);
            Bitmap shown = Bitmap.createBitmap(f.getWidth(), f.getHeight(), Bitmap.Config.ARGB_8888);
            while (true) {
                boolean got = getNextVideoFrame(buf);
                Surface s;
                Rect dst;
                synchronized (this) {
                    if (format != f || surface == null) {
                        return;
                    }
                    s = surface;
                    dst = new Rect(0, 0, viewWidth > 0 ? viewWidth : f.getWidth(), viewHeight > 0 ? viewHeight : f.getHeight());
                }
                if (!got) {
                    continue;
                }
                shown.copyPixelsFromBuffer(ByteBuffer.wrap(buf.getBuffer()));
                try {
                    Canvas canvas = s.lockCanvas(null);
                    canvas.drawBitmap(shown, null, dst, null);
                    s.unlockCanvasAndPost(canvas);
                } catch (RuntimeException e) {
                    return;
                }
            }
        }, "sim-preview-render").start();
    }
}
