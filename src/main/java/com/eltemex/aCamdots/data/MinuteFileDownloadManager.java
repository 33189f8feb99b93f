package com.eltemex.aCamdots.data;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.data.bean.MinuteFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads camera files over HTTP into the app's download folders (videos to
 * Constant.FilePath.VIDEO_PATH, photos to PHOTO_PATH), one MinuteFile at a time in request order.
 * A paused or failed download resumes from its partial file. Downloads run only while
 * CameraManager.allowDownloads is set; the file screens clear it when they close, which pauses
 * the running download. Observers are called on the download thread.
 */
public class MinuteFileDownloadManager {
    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DONE = 4;
    public static final int STATE_FAILED = 5;

    /** True while any download is waiting or running. */
    public static volatile boolean isDownloading;

    private static final MinuteFileDownloadManager INSTANCE = new MinuteFileDownloadManager();

    private final Map<Integer, MinuteFileDownloadInfo> mInfos = new ConcurrentHashMap<>();
    // Held weakly: view holders register themselves and are never removed.
    private final Set<DownloadObserver> mObservers = Collections.newSetFromMap(new WeakHashMap<>());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final OkHttpClient mClient = new OkHttpClient();

    public interface DownloadObserver {
        void onDownloadStateChanged(MinuteFileDownloadInfo info);
    }

    public static MinuteFileDownloadManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(DownloadObserver observer) {
        synchronized (mObservers) {
            mObservers.add(observer);
        }
    }

    /**
     * Registers the file if it is not known yet, and returns its info. A file whose copies all
     * exist already starts as downloaded.
     */
    public MinuteFileDownloadInfo addInfo(MinuteFile minuteFile) {
        int key = minuteFile.hashCode();
        MinuteFileDownloadInfo known = mInfos.get(key);
        if (known != null) return known;
        MinuteFileDownloadInfo info = new MinuteFileDownloadInfo();
        info.key = key;
        boolean allExist = !minuteFile.fileDomains.isEmpty();
        for (FileDomain fileDomain : minuteFile.fileDomains) {
            MinuteFileDownloadInfo.FileDownloadInfo item = new MinuteFileDownloadInfo.FileDownloadInfo();
            item.url = fileDomain.getDownloadPath();
            item.savePath = fileDomain.getSavePath();
            item.size = fileDomain.getSize();
            info.allDownloadInfos.add(item);
            allExist &= new File(item.savePath).exists();
        }
        if (allExist) {
            info.state = STATE_DONE;
            info.progress = 100;
        }
        mInfos.put(key, info);
        return info;
    }

    public MinuteFileDownloadInfo getMinuteFileDownloadInfo(MinuteFile minuteFile) {
        return addInfo(minuteFile);
    }

    /**
     * Null when the file was never registered.
     */
    public MinuteFileDownloadInfo getMinuteFileDownloadInfoCache(MinuteFile minuteFile) {
        return mInfos.get(minuteFile.hashCode());
    }

    /**
     * Queues the file. Files already waiting, running or downloaded are left alone.
     */
    public void download(MinuteFile minuteFile) {
        MinuteFileDownloadInfo info = getMinuteFileDownloadInfo(minuteFile);
        synchronized (info) {
            if (info.state == STATE_WAITING || info.state == STATE_DOWNLOADING || info.state == STATE_DONE) return;
            setState(info, STATE_WAITING);
        }
        mExecutor.execute(() -> run(info));
    }

    /**
     * Stops a waiting or running download; its partial file is kept for resuming.
     */
    public void pause(MinuteFile minuteFile) {
        pause(getMinuteFileDownloadInfo(minuteFile));
    }

    private void pause(MinuteFileDownloadInfo info) {
        synchronized (info) {
            if (info.state == STATE_WAITING || info.state == STATE_DOWNLOADING) setState(info, STATE_PAUSED);
        }
    }

    /**
     * Drops a waiting or running download and its partial files.
     */
    public void cancel(MinuteFile minuteFile) {
        MinuteFileDownloadInfo info = getMinuteFileDownloadInfo(minuteFile);
        synchronized (info) {
            if (info.state != STATE_WAITING && info.state != STATE_DOWNLOADING) return;
            info.progress = 0;
            setState(info, STATE_NONE);
        }
        for (MinuteFileDownloadInfo.FileDownloadInfo item : info.allDownloadInfos) {
            new File(item.savePath + ".part").delete();
        }
    }

    private void run(MinuteFileDownloadInfo info) {
        synchronized (info) {
            if (info.state != STATE_WAITING) return;
            if (!CameraManager.allowDownloads) {
                setState(info, STATE_PAUSED);
                return;
            }
            setState(info, STATE_DOWNLOADING);
        }
        try {
            int count = info.allDownloadInfos.size();
            for (int i = 0; i < count; i++) {
                if (!downloadFile(info, info.allDownloadInfos.get(i), i, count)) return;
            }
            synchronized (info) {
                if (info.state != STATE_DOWNLOADING) return;
                info.progress = 100;
                setState(info, STATE_DONE);
            }
        } catch (IOException e) {
            synchronized (info) {
                if (info.state == STATE_DOWNLOADING) setState(info, STATE_FAILED);
            }
        }
    }

    /**
     * Downloads one file into "savePath.part", continuing a partial file with a Range request, and
     * renames it when complete. Returns false when the download was stopped.
     */
    private boolean downloadFile(MinuteFileDownloadInfo info, MinuteFileDownloadInfo.FileDownloadInfo item,
                                 int index, int count) throws IOException {
        File target = new File(item.savePath);
        if (target.exists()) return true;
        File part = new File(item.savePath + ".part");
        part.getParentFile().mkdirs();
        long done = part.length();
        Request.Builder request = new Request.Builder().url(item.url);
        if (done > 0) request.header("Range", "bytes=" + done + "-");
        try (Response response = mClient.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            boolean append = response.code() == 206;
            if (!append) done = 0;
            long total = body.contentLength() < 0 ? item.size : done + body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (info.state != STATE_DOWNLOADING) return false;
                    if (!CameraManager.allowDownloads) {
                        pause(info);
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int filePercent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                    int progress = (index * 100 + filePercent) / count;
                    if (progress != info.progress) {
                        info.progress = progress;
                        notifyObservers(info);
                    }
                }
            }
        }
        if (!part.renameTo(target)) throw new IOException("rename failed: " + target);
        return true;
    }

    private void setState(MinuteFileDownloadInfo info, int state) {
        info.state = state;
        boolean busy = false;
        for (MinuteFileDownloadInfo each : mInfos.values()) {
            busy |= each.state == STATE_WAITING || each.state == STATE_DOWNLOADING;
        }
        isDownloading = busy;
        notifyObservers(info);
    }

    private void notifyObservers(MinuteFileDownloadInfo info) {
        DownloadObserver[] observers;
        synchronized (mObservers) {
            observers = mObservers.toArray(new DownloadObserver[0]);
        }
        for (DownloadObserver observer : observers) {
            observer.onDownloadStateChanged(info);
        }
    }
}
