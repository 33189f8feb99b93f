package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

import java.util.List;

/**
 * 文件列表的实体类
 * {
 * 	"cmd": 3015,
 * 	"total": 4,
 * 	"List": [{
 * 		"fpath": "/mnt/extsd//RES/20211129_102925.png",
 * 		"name": "20211129_102925.png",
 * 		"size": 2256846,
 * 		"time": "2021-11-29 10:29:26",
 * 		"type": 6
 *      }]
 * }
 */
public class FileListBean {
    public int total;
    /**
     * Named List to match the JSON key; getFileList iterates it directly, so it must be present,
     * even if empty.
     */
    public List<FileItem> List;

    public class FileItem{
        public String fpath;
        public String name;
        public String time;
        public long size;
        public int type;//0：视频A，1：视频B，2：视频A SOS，3：视频B SOS，4：视频A停车监控，5：视频B停车监控，6：照片A，7：照片B
    }
}
