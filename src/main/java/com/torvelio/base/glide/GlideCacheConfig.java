/*
 * Names the image disk cache folder and caps it at 157,286,400 bytes.
 */
package com.torvelio.base.glide;

/**
 * @描述 Glide缓存配置
 */
public class GlideCacheConfig {
    public static final String IMAGE_CATCH_DIR = "imageCatch";
    public static final int GLIDE_CATCH_SIZE = 150 * 1024 * 1024;   //150MB
}
