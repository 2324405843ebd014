/*
 * Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls and has clashing signatures, so
 * the whole used API is stood in for. One picked or captured item: the original file path, and
 * the compressed copy when the picker was asked to compress. This picker does not crop, so isCut
 * stays false and cutPath null.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
