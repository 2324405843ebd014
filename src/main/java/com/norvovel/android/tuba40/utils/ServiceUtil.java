/*
 * Asks ActivityManager whether a service class or a named process is running. Each check is a
 * linear scan of the list the system returns.
 */
package com.norvovel.android.tuba40.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {

    /**
     * Description: 查看后台服务
     */
    public static boolean isServiceRunning(Context context, String serviceClassPath) {
        boolean isServiceRunning = false;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests the full list, with no cap on entries.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false before any scan.
        if(runningServices.size() <= 0) {
            return false;
        }else {
            for(ActivityManager.RunningServiceInfo s : runningServices) {
                // The match compares only the component's class name, not its package, and must be
                // exact.
                if(serviceClassPath.equals(s.service.getClassName())) {
                    isServiceRunning = true;
                    break;
                }
            }
        }
        return isServiceRunning;
    }


    /**
     * Description: 查看进程是否在运行
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
        boolean isRunning = false;
        // There is no break, so the whole list is scanned; the result is true if any process name
        // matches exactly.
        for(ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
            if(appProcess.processName.equals(processName)){
                isRunning = true;
            }
        }
        return isRunning;
    }
}
