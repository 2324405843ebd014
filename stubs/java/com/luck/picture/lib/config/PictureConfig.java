/*
 * Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls and has clashing signatures, so
 * the whole used API is stood in for. Selection modes; callers also pass 1 and 2 as literals.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
