package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

/**
 * sdk卡的属性
 *
 * Cmd	1013
 * disk_num	int	磁盘数量
 * disk_id	int	磁盘id
 * disk_type	int	磁盘类型(0:8a, 1:8aaa, 2:8ab, 3:8ac…… )
 * disk_status	int	磁盘状态(0:离线, 1:在线)
 * capacity	int	磁盘总容量,单位MByte
 * free_space	int	磁盘空闲容量,单位MByte
 */
public class SdcardStatusBean {


    /**
     * disk_num : 1
     * disk_id : 0
     * disk_type : 2
     * disk_status : 1
     * capacity : 58252
     * free_space : 14294
     */

    public int disk_num;
    public int disk_id;
    public int disk_type;
    public int disk_status;
    /**
     * Both in MByte, e.g. capacity 58252 with free_space 14294 is about 25% free.
     */
    public long capacity;
    public long free_space;
}
