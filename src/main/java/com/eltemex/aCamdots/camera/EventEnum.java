package com.eltemex.aCamdots.camera;

/**
 * Connection, recording and preview events exchanged between camera components.
 */
public enum EventEnum {

    CONNECTED,  //连接
    DISCONNECTED,  //断开

    START_RECORD,  //开始录制
    STOP_RECORD,  //停止录制
    CHANGE_TO_RECORD_MODE,  //切换到录制模式
    START_PREVIEW, //开启预览
    STOP_PREVIEW, //关闭预览
}
