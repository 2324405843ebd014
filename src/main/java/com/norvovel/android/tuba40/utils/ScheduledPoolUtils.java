/*
 * Lazily creates one shared scheduled executor with four threads, using double-checked locking.
 * The volatile field publishes the finished pool to other threads, and BaseApplication's class
 * object serves as the lock.
 */
package com.norvovel.android.tuba40.utils;

import com.torvelio.base.bases.BaseApplication;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ScheduledPoolUtils {

    private volatile static ScheduledExecutorService threadPool;

    public static ScheduledExecutorService getInstance() {
        if(threadPool == null) {
            synchronized(BaseApplication.class) {
                if(threadPool == null) {
                    threadPool = Executors.newScheduledThreadPool(4);
                }
            }
        }
        return threadPool;
    }

}
