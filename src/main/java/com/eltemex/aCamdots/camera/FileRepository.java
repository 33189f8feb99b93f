/*
 * Holds one static, shared, mutable photo list, which callers must clear or refill themselves.
 */
package com.eltemex.aCamdots.camera;

import com.eltemex.aCamdots.data.bean.FileDomain;

import java.util.ArrayList;

//用于在预览与图片页面传递数据指定缓存
public class FileRepository {
    public static ArrayList<FileDomain> ALL_PHOTO_LIST = new ArrayList<>();
}
