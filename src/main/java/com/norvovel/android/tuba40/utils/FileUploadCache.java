/*
 * Process-wide holder for one upload flag, false until setUpload changes it; all callers share it
 * through getInstance().
 */
package com.norvovel.android.tuba40.utils;

/**
 * 上传文件缓存,
 * 记录上传状态
 */
public class FileUploadCache {

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    boolean isUpload;

    public static FileUploadCache instance;

    private FileUploadCache() {

    }

    /**
     * Created lazily; the lock and the second null check keep two threads from each constructing
     * one.
     */
    public static FileUploadCache getInstance() {
        if (instance == null) {
            synchronized (FileUploadCache.class) {
                if (instance == null) {
                    instance = new FileUploadCache();
                }
            }
        }
        return instance;
    }
}
