/*
 * Builds the camera's photo or video list and hands it to a GetFileListCallback. When the version
 * held by AllWinnerCamera starts with "v535" in any case, the list comes from the file list
 * command. Otherwise the camera's media SQLite database is downloaded into the cache directory and
 * queried. Both paths produce FileDomain entries with a download URL, size, time, numeric type,
 * picture flag and a thumbnail URL built from the file path, and both report failure through
 * onFailed with the same message.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.file;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetFileListCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.FileListBean;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.util.FileUtils;
import com.eltemex.aCamdots.util.httputils.HttpUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过HTTP请求到相机的一个sqllite数据库读取到视频文件
 */
public class FileManager {
    /**
     * Name of the database file, used both on the camera under /tmp/sqlite/ and in the local cache
     * directory.
     */
    private static final String DB_NAME = "sunxi.db";
    /**
     * Table and column names of the camera's media database; only file, time, type and size are
     * read below.
     */
    private static final String TABLE_NAME = "MediaFile";
    private static final String COLUMN_FILE = "file";
    private static final String COLUMN_LOCK = "Lock";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_SIZE = "size";
    private static final String COLUMN_LOCK_TIME = "LockTime";
    private static final String COLUMN_ORDER_NUM = "orderNum";
    private static final String COLUMN_CHECKSTATE = "checkstate";
    private static final String COLUMN_INFO = "info";
    private static final String COLUMN_KEY_STRING = "keyString";
    private static final SimpleDateFormat dateFormat;
    /**
     * Parses the time text of file list items, e.g. "2021-11-29 10:29:26".
     */
    private static final SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Parses the stamp embedded in database file paths, e.g. "20211129_102925".
     */
    private static final SimpleDateFormat allWinnerFileTimeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    static {
        dateFormat = (SimpleDateFormat) SimpleDateFormat.getInstance();
        dateFormat.applyPattern("yyyyMMdd_HHmmss");
    }

    /**
     * Finds a date_time stamp in a path: six to eight digits, an underscore, then three to six
     * digits. Greedy matching takes the full 20211129_102925 when it is present.
     */
    private static Pattern pattern = Pattern.compile("[0-9]{4}[0-9]{1,2}[0-9]{1,2}[_][0-9]{1,2}[0-9]{1,2}[0-9]{1,2}");

    /**
     * type 为 32 时取照片，为 88 时取视频
     */
    public static void getFileList(int type, GetFileListCallback getFileListCallback) {
        // Case-insensitive prefix check; a null or empty version takes the database path.
        if(!TextUtils.isEmpty(AllWinnerCamera.getInstance().version) &&
                AllWinnerCamera.getInstance().version.toLowerCase().startsWith("v535")) {
            AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_FILE_LIST, FileListBean.class, new GetCallback<FileListBean>() {
                @Override
                public void onSuccess(int cmd, FileListBean fileListBean) {
                    ArrayList<FileDomain> fileDomains = new ArrayList<>();
                    // Expects the reply to carry List; each item becomes one FileDomain before it
                    // is filtered by the requested type.
                    for (FileListBean.FileItem fileItem : fileListBean.List) {
                        FileDomain fileDomain = new FileDomain();
                        fileDomain.fpath = fileItem.fpath;
                        // The download URL is the camera's HTTP base plus the device path, e.g.
                        // base + "/mnt/extsd//RES/20211129_102925.png".
                        fileDomain.setDownloadPath(API.httpBase() + fileItem.fpath);
                        fileDomain.name = fileItem.name;
                        fileDomain.size = fileItem.size;
                        try {
                            // If the time text does not parse, the stack trace is printed and this
                            // item does not set timeCode.
                            fileDomain.timeCode = fileTimeFormat.parse(fileItem.time).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        fileDomain.baseUrl = API.httpBase();
                        fileDomain.type = fileItem.type;
                        // Types 0, 1, 4 and 5 are videos whose thumbnail replaces the extension
                        // with _ths.jpg, so X.mp4 gives X_ths.jpg.
                        if(fileDomain.type==0 || fileDomain.type==1 || fileDomain.type==4 || fileDomain.type==5){
                            fileDomain.isPicture = false;
                            String downloadPath = fileDomain.getDownloadPath();
                            fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf("."))+"_ths.jpg");
                        } else if(fileDomain.type==2 || fileDomain.type==3){
                            fileDomain.isPicture = false;
                            String downloadPath = fileDomain.getDownloadPath();
                            fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf(".")).replace("_SOS","_ths_SOS.jpg"));
                        } else if(fileDomain.type==6 || fileDomain.type==7){
                            fileDomain.isPicture = true;
                            String downloadPath = fileDomain.getDownloadPath();
                            fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf("."))+"_ths.jpg");
                        }
                        // Filtering happens after mapping: 32 keeps photos, 88 keeps non-photos,
                        // and any other type value yields an empty list.
                        if(type == 32 && fileDomain.isPicture){
                            fileDomains.add(fileDomain);
                        } else if(type == 88 && !fileDomain.isPicture){
                            fileDomains.add(fileDomain);
                        }
                    }
                    if(getFileListCallback != null){
                        getFileListCallback.onSuccess(fileDomains);
                    }
                }

                @Override
                public void onFailed(int cmd, String errMsg) {
                    if(getFileListCallback != null){
                        // The command failure is reported with the database-download message, not
                        // with errMsg.
                        getFileListCallback.onFailed("download file db failed");
                    }
                }
            });

        } else {
            // Removes any earlier copy at the download target before a fresh one is fetched.
            File testDownload = new File(FileUtils.getCachePath()+"/"+DB_NAME);
            if(testDownload.exists())testDownload.delete();
            // Fetches the camera database from its HTTP base at /tmp/sqlite/; progress updates are
            // ignored.
            HttpUtil.getInstance().downloadFile(API.httpBase() + "/tmp/sqlite/" + DB_NAME, FileUtils.getCachePath()+"/"+DB_NAME, new HttpUtil.DownloadCallback() {
                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadComplete(String downloadFilePath) {
                    // Opened through openOrCreateDatabase and closed below, after the cursor has
                    // been read.
                    final SQLiteDatabase database = openDatabase(downloadFilePath);
                    Cursor cursor = null;
                    // Default query for any type other than 32 or 88: every row, newest time
                    // first.
                    String sql = "select * from " + TABLE_NAME + " order by " + COLUMN_TIME + " desc";
                    String[] args = null;
                    if(type == 88){
                        // Filters by the type column in SQL; the twelve placeholders are bound in
                        // order to the twelve names in args.
                        sql = "select * from " + TABLE_NAME + " where " + COLUMN_TYPE + " in (?,?,?,?,?,?,?,?,?,?,?,?)" + " order by " + COLUMN_TIME + " desc";
                        args = new String[]{"video_A","video_B","video_C","videoA_SOS","videoB_SOS","videoC_SOS","videoA_PARK","videoB_PARK","videoC_PARK","video_D","videoD_SOS","videoD_PARK"};
                    }
                    if(type == 32){
                        // The four placeholders bind to the four photo type names.
                        sql = "select * from " + TABLE_NAME + " where " + COLUMN_TYPE + " in (?,?,?,?)" + " order by " + COLUMN_TIME + " desc";
                        args = new String[]{"photo_A", "photo_B", "photo_C", "photo_D"};
                    }
                    cursor = database.rawQuery(sql, args);
                    ArrayList<FileDomain> fileDomains = new ArrayList<>();
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            FileDomain fileDomain = new FileDomain();
                            // Columns are looked up by name; file holds the device path used for
                            // both the URL and the name.
                            String fileName = cursor.getString(cursor.getColumnIndex(COLUMN_FILE));
                            long time = cursor.getLong(cursor.getColumnIndex(COLUMN_TIME));
                            String fileType = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
                            long size = cursor.getLong(cursor.getColumnIndex(COLUMN_SIZE));
                            fileDomain.fpath=fileName;
                            fileDomain.setDownloadPath(API.httpBase() + fileName);
                            // The name is the part after the last slash, or the whole path if it
                            // has none.
                            fileDomain.name = fileName.substring(fileName.lastIndexOf("/")+1);
                            try {
                                // Prefers the stamp in the path over the time column:
                                // .../20211129_102925.png gives 2021-11-29 10:29:25 in local time.
                                // With no stamp, or one that fails to parse, the column's seconds
                                // are multiplied by 1000 to get milliseconds.
                                Matcher matcher = pattern.matcher(fileDomain.fpath);
                                if(matcher.find()){
                                    String group = matcher.group(0);
                                    fileDomain.timeCode = allWinnerFileTimeFormat.parse(group).getTime();
                                } else {
                                    fileDomain.timeCode = time*1000;
                                }
                            } catch (ParseException e) {
                                fileDomain.timeCode = time*1000;
                                e.printStackTrace();
                            }
                            fileDomain.size = size;
                            fileDomain.baseUrl = API.httpBase();
                            // Maps database type names to the numeric codes used by the file list
                            // path (0 to 7, as in FileListBean) and adds 8 to 15 for the _C and _D
                            // names. An unlisted name leaves type unchanged.
                            switch (fileType){
                                case "photo_A" :
                                        fileDomain.type = 6;
                                    break;
                                case "photo_B" :
                                        fileDomain.type = 7;
                                    break;
                                case "video_A" :
                                        fileDomain.type = 0;
                                    break;
                                case "video_B" :
                                        fileDomain.type = 1;
                                    break;
                                case "videoA_SOS" :
                                        fileDomain.type = 2;
                                    break;
                                case "videoB_SOS" :
                                        fileDomain.type = 3;
                                    break;
                                case "videoA_PARK" :
                                        fileDomain.type = 4;
                                    break;
                                case "videoB_PARK" :
                                        fileDomain.type = 5;
                                    break;
                                case "photo_C" :
                                        fileDomain.type = 11;
                                    break;
                                case "video_C" :
                                        fileDomain.type = 8;
                                    break;
                                case "videoC_SOS" :
                                        fileDomain.type = 9;
                                    break;
                                case "videoC_PARK" :
                                        fileDomain.type = 10;
                                    break;
                                case "photo_D" :
                                        fileDomain.type = 15;
                                    break;
                                case "video_D" :
                                        fileDomain.type = 12;
                                    break;
                                case "videoD_SOS" :
                                        fileDomain.type = 13;
                                    break;
                                case "videoD_PARK" :
                                        fileDomain.type = 14;
                                    break;
                            }
                            // Same thumbnail rules as the file list path, widened to the C and D
                            // codes: plain and parking videos get X_ths.jpg, SOS videos get
                            // X_ths_SOS.jpg, and photos get X_ths.jpg with isPicture set to true.
                            if(fileDomain.type==0 || fileDomain.type==1 || fileDomain.type==4 || fileDomain.type==5  || fileDomain.type==8 || fileDomain.type==10 || fileDomain.type==14 || fileDomain.type==12){
                                fileDomain.isPicture = false;
                                String downloadPath = fileDomain.getDownloadPath();
                                fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf("."))+"_ths.jpg");
                            } else if(fileDomain.type==2 || fileDomain.type==3 || fileDomain.type==9 || fileDomain.type==13){
                                fileDomain.isPicture = false;
                                String downloadPath = fileDomain.getDownloadPath();
                                fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf(".")).replace("_SOS","_ths_SOS.jpg"));
                            } else if(fileDomain.type==6 || fileDomain.type==7 || fileDomain.type==11 || fileDomain.type==15){
                                fileDomain.isPicture = true;
                                String downloadPath = fileDomain.getDownloadPath();
                                fileDomain.setThumbnailUrl(downloadPath.substring(0,downloadPath.lastIndexOf("."))+"_ths.jpg");
                            }
                            // Every row is added, because the SQL has already filtered by type,
                            // unlike the file list path.
                            fileDomains.add(fileDomain);
                        }
                        cursor.close();
                    }
                    // The cursor and the database are both closed before the callback runs.
                    database.close();
                    if(getFileListCallback != null){
                        getFileListCallback.onSuccess(fileDomains);
                    }
                }

                @Override
                public void onDownloadFail() {
                    if(getFileListCallback != null){
                        getFileListCallback.onFailed("download file db failed");
                    }
                }
            });
        }

    }

    /**
     * Opens the file at path, creating it if absent, with the default cursor factory.
     */
    public static SQLiteDatabase openDatabase(String path) {
        return SQLiteDatabase.openOrCreateDatabase(path, null);
    }
}
