/*
 * Provides a static, argument-less method, declared to throw Exception, whose body does no work.
 */
package com.norvovel.android.tuba40.utils;

public class AmapUtil {

    public static void convertGCJFromGps() throws Exception {

    }

}
