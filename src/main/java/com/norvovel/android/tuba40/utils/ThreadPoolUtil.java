/*
 * Holds one lazily created cached thread pool behind double-checked locking. shutdownNow
 * interrupts running tasks and clears the field, so the next getInstance call builds a fresh pool.
 */
package com.norvovel.android.tuba40.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtil {

    private volatile static ExecutorService threadPool;

    public static ExecutorService getInstance() {
        if(threadPool == null) {
            synchronized(ThreadPoolUtil.class) {
                if(threadPool == null) {
                    threadPool = Executors.newCachedThreadPool();
                }
            }
        }
        return threadPool;
    }

    public static void shutdownNow() {
        if(threadPool != null) {
            threadPool.shutdownNow();
            threadPool = null;
        }
    }

}
