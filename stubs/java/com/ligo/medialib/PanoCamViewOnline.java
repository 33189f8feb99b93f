// Stand-in for com.ligo.medialib.PanoCamViewOnline of the maker's media library (not served by any
// registry), written from its callers in this app. It renders no video: it opens the stream
// address on a background thread and reports to its listener what it finds there.
package com.ligo.medialib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

/**
 * The live-stream view of the camera preview. startPlay opens the address (rtsp: a TCP connection
 * answered by an RTSP DESCRIBE; other schemes: a URL connection) and reads it until stopPlay.
 * The listener hears, on the main thread: onLoadComplete once the first data arrives, onError when
 * the address cannot be opened, onEnd when an opened stream closes by itself.
 */
public class PanoCamViewOnline extends View {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    public interface OnChangeListener {
        void onLoadComplete();

        void onError(String msg);

        void onEnd();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnChangeListener mListener;
    private String mUrl;
    private volatile Thread mReader;
    private volatile Closeable mConnection;

    public PanoCamViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    public void startPlay(String url) {
        mUrl = url;
        startPlay();
    }

    /** Plays the last address given again; does nothing while playing or before any address. */
    public void startPlay() {
        if (mUrl == null || isPlaying()) {
            return;
        }
        final String url = mUrl;
        Thread reader = new Thread(() -> read(url), "PanoCamViewOnline");
        mReader = reader;
        reader.start();
    }

    /** Closes the stream; no listener call follows. */
    public void stopPlay() {
        mReader = null;
        Closeable connection = mConnection;
        mConnection = null;
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    public boolean isPlaying() {
        return mReader != null;
    }

    public void release() {
        stopPlay();
        mListener = null;
    }

    private void read(String url) {
        Thread self = Thread.currentThread();
        InputStream in;
        try {
            in = open(url);
        } catch (Exception e) {
            finish(self, 0, e.toString());
            return;
        }
        if (mReader != self) {
            close(in);
            return;
        }
        boolean loaded = false;
        byte[] buffer = new byte[8192];
        try {
            while (mReader == self && in.read(buffer) != -1) {
                if (!loaded) {
                    loaded = true;
                    post(self, 1, null);
                }
            }
        } catch (IOException ignored) {
            // the stream was closed: by stopPlay, or by the other side (reported as the end)
        }
        close(in);
        finish(self, 2, null);
    }

    private InputStream open(String url) throws IOException {
        if (url.startsWith("rtsp://")) {
            URI uri = URI.create(url);
            Socket socket = new Socket();
            mConnection = socket;
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 554 : uri.getPort()), CONNECT_TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write(("DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 1\r\nAccept: application/sdp\r\n\r\n").getBytes("US-ASCII"));
            out.flush();
            return socket.getInputStream();
        }
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        if (connection instanceof HttpURLConnection) {
            mConnection = ((HttpURLConnection) connection)::disconnect;
            return connection.getInputStream();
        }
        InputStream in = connection.getInputStream();
        mConnection = in;
        return in;
    }

    private void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }

    /** Ends this reader's run, reporting unless stopPlay or a newer start took over. */
    private void finish(Thread self, int event, String msg) {
        if (mReader == self) {
            mReader = null;
            mConnection = null;
            post(self, event, msg);
        }
    }

    private void post(Thread self, int event, String msg) {
        mMainHandler.post(() -> {
            OnChangeListener listener = mListener;
            // load news is stale once the run stopped; end and error news once a newer run started
            if (listener == null || (event == 1 ? mReader != self : mReader != null)) {
                return;
            }
            if (event == 0) {
                listener.onError(msg);
            } else if (event == 1) {
                listener.onLoadComplete();
            } else {
                listener.onEnd();
            }
        });
    }
}
