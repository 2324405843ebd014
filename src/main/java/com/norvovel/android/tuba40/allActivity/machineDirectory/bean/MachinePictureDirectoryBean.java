package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * Result type of MachinePictureDirectoryView; that screen makes no request, so nothing reads a
 * field of it.
 */
public class MachinePictureDirectoryBean {
}
