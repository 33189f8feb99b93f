// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.pancam.customer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceHolder;

import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.control.customer.type.ICatchCamEvent;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a video of the simulated camera: a clock runs over the file's length and a drawn picture
 * with the file name and position goes to the surface. Events (id: values):
 * 33 cache state (1 buffering, 2 ready), 69 first frame (1 loading, 2 shown),
 * 71 cache progress (percent, cached position in 1/100 s), 67 position (double seconds),
 * 34 play completed, 72 stream closed.
 */
public class ICatchIPancamVideoPlayback {
    /** Files with no readable duration are taken as recorded at 1 MB per second. */
    private static final long BYTES_PER_SECOND = 1024 * 1024;
    private final Map<Integer, List<ICatchCameraListener>> listeners = new HashMap<>();
    private volatile Thread player;
    private volatile boolean paused;
    private volatile double length;
    private volatile double position;
    private SurfaceHolder holder;
    private int viewWidth;
    private int viewHeight;

    public void addEventListener(int eventId, ICatchCameraListener listener) {
        ICatchCameraControl.add(listeners, eventId, listener);
    }

    public void delEventListener(int eventId, ICatchCameraListener listener) {
        ICatchCameraControl.remove(listeners, eventId, listener);
    }

    private void raise(int id, int v1, int v2, double d) {
        ICatchCameraControl.dispatch(listeners, id, new ICatchCamEvent(id, v1, v2, d));
    }

    public synchronized void setSurface(SurfaceHolder holder, int width, int height) {
        this.holder = holder;
        setViewPort(width, height);
    }

    public synchronized void setViewPort(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public synchronized void removeSurface() {
        holder = null;
    }

    /** Plays from the start; a file that is not a video cannot be rendered. */
    public boolean play(ICatchFile file, boolean disableAudio, boolean remote) throws IchGLFormatNotSupportedException {
        if (file.getFileType() != ICatchFile.TYPE_VIDEO) {
            throw new IchGLFormatNotSupportedException("not a video: " + file.getFileName());
        }
        File local = new File(file.getFilePath());
        if (!local.isFile()) {
            return false;
        }
        stop();
        length = duration(local);
        position = 0;
        paused = false;
        Thread t = new Thread(() -> run(file), "sim-playback");
        player = t;
        t.start();
        return true;
    }

    private static double duration(File f) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(f.getPath());
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                return Long.parseLong(ms) / 1000.0;
            }
        } catch (RuntimeException ignored) {
            // not readable media: estimated from the size below
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
        return Math.max(1, f.length() / BYTES_PER_SECOND);
    }

    private boolean sleep(long ms) {
        try {
            Thread.sleep(ms);
            return player == Thread.currentThread();
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void run(ICatchFile file) {
        raise(33, 1, 0, 0);
        raise(69, 1, 0, 0);
        if (!sleep(ICatchPancamConfig.getInstance().getPreviewCacheTime())) {
            return;
        }
        raise(33, 2, 0, 0);
        raise(69, 2, 0, 0);
        raise(71, 100, (int) (length * 100), 0);
        Bitmap frame = Bitmap.createBitmap(Math.max(2, file.getFileWidth() / 4), Math.max(2, file.getFileHeight() / 4), Bitmap.Config.ARGB_8888);
        long last = System.currentTimeMillis();
        long n = 0;
        while (sleep(200)) {
            long now = System.currentTimeMillis();
            if (!paused) {
                position = Math.min(length, position + (now - last) / 1000.0);
            }
            last = now;
            raise(67, 0, 0, position);
            draw(frame, n++, file.getFileName() + "  " + (int) position + "/" + (int) length + " s");
            if (position >= length) {
                player = null;
                raise(34, 0, 0, 0);
                return;
            }
        }
    }

    private synchronized void draw(Bitmap frame, long n, String label) {
        if (holder == null) {
            return;
        }
        ICatchIPancamPreview.paintFrame(frame, n, label);
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, viewWidth, viewHeight), null);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** True also when nothing was playing. */
    public boolean stop() {
        Thread t = player;
        player = null;
        if (t != null) {
            t.interrupt();
            raise(72, 0, 0, 0);
        }
        return true;
    }

    public boolean pause() {
        paused = true;
        return player != null;
    }

    public boolean resume() {
        paused = false;
        return player != null;
    }

    /** Moves to pts seconds; the cache is reported ready again at once. */
    public boolean seek(double pts) {
        if (player == null || pts < 0 || pts > length) {
            return false;
        }
        position = pts;
        raise(33, 2, 0, 0);
        return true;
    }

    /** In seconds. */
    public double getLength() {
        return length;
    }

    public void release() {
        stop();
        removeSurface();
    }
}
