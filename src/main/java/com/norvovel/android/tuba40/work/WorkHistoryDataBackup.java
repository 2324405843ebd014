/*
 * Abstract base whose subclasses identify themselves by an integer from getType.
 */
package com.norvovel.android.tuba40.work;

/**
 * 作业过程中的历史数据备份
 */
abstract class WorkHistoryDataBackup {
    abstract int getType();
}
