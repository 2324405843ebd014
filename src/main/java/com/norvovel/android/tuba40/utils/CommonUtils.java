/*
 * Static helpers that keep no state of their own: one finds Chinese ideographs in a string, one
 * tests whether a touch lies within a view's on-screen bounds, one matches a whole string against
 * a regex, one compares three-part version strings, and one checks whether an activity is at the
 * top of the running task. No method calls another, except the one-argument isForeground, which
 * passes the activity's own class name to the two-argument form.
 */
package com.norvovel.android.tuba40.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Used only as the log tag when compareVersion fails.
     */
    public static final String TAG = "CommonUtils";
    public static boolean strContainCNChar(String needCheckStr) {
        // Matches one character in the range U+4E00 to U+9FA5, the core CJK Unified Ideographs
        // block.
        String reg = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(reg);
        boolean flag = false;
        // Tests each char as a one-character string, so matches() checks that single char; the
        // loop keeps going after a hit, an empty string returns false and a null string throws.
        for (int i = 0; i < needCheckStr.length(); i++) {
            String target = String.valueOf(needCheckStr.charAt(i));
            boolean flag1 = p.matcher(target).matches();
            if (flag1) flag = true;
        }
        return flag;
    }
    public static boolean inRangeOfView(View view, MotionEvent ev){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // The bounds are inclusive: for a view at (100, 200) that is 50 wide, x = 150 is inside
        // and x = 150.5 is outside.
        if(ev.getX() < x
                || ev.getX() > (x + view.getWidth())
                || ev.getY() < y
                || ev.getY() > (y + view.getHeight())){
            return false;
        }
        return true;
    }
    public static boolean match(String regex, String str) {
        // A null str gives false; matches() needs the whole string to match, not just a substring.
        if (str != null) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        } else {
            return false;
        }
    }
    /**
     * 比较版本号大小，格式须为三段式 x.y.z
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 1 大于，0 相等，-1 小于，-2 版本号格式错误
     */
    public static Integer compareVersion(String version1, final String version2) {
        // The catch turns null input, a wrong part count or a non-numeric part into -2.
        try {

            if (version1 == null || version2 == null) {

                throw new IllegalArgumentException("Bad version number");

            }
            // split drops trailing empty strings, so "1.2.3." still gives three parts, while "1.2"
            // gives two and is rejected.
            String[] s1 = version1.split("\\.");
            String[] s2 = version2.split("\\.");

            //版本位数统一是3位
            if (s1.length != 3 || s2.length != 3) {

                throw new IllegalArgumentException("Bad version number");

            }

            Integer result = null;
            //版本长度始终为3
            for (int i = 0; i < 3; i++) {

                // Parts compare as numbers: "1.10.0" against "1.9.5" is equal at 1, then 10 - 9 =
                // 1 gives result 1 and stops.
                Integer diff = Integer.parseInt(s1[i]) - Integer.parseInt(s2[i]);
                //0 diff == 0, 1 diff > 0, -1 diff < 0
                result = Integer.compare(diff, 0);
                if (result != 0) break;
            }
            return result;
        } catch (Exception e) {
            Log.e(TAG, "Error to compare version", e);
        }
        return -2;
    }
    public static boolean isForeground(Activity activity) {
        return isForeground(activity, activity.getClass().getName());
    }
    public static boolean isForeground(Activity activity, String className) {
        if (activity == null || TextUtils.isEmpty(className)) {
            return false;
        }
        // getRunningTasks(1) returns at most the most recent task; since Android 5.0 it mostly
        // covers the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskList = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (taskList != null && taskList.size() > 0) {
            if (className.equals(taskList.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
