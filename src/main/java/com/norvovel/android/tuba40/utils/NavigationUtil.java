/*
 * Lets the user pick Baidu Maps or AMap from a dialog and then launches that app's navigation
 * toward a destination. showNavDialog checks the three destination strings and calls one of the
 * init methods. Each init method first checks whether the target app's package is installed; if it
 * is not, it shows a toast and opens the app-store page. When the target app expects the other
 * coordinate system, the init method converts the point, then fires a URI intent. The public
 * conversion helpers are plain math on a longitude/latitude pair and return a new array ordered
 * {lon, lat}.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.dialog.CommonDialog;

public class NavigationUtil {


    /**
     * 显示导航窗口
     */


    public static void showNavDialog(final Context context, final String endLongitude, final String endLatitude,
                                     final String endAddress) {
        // The order of items fixes the positions checked in onItemClick: position 0 is Baidu Maps,
        // and any other position is AMap.
        String[] items = {"百度地图", "高德地图"};
        final CommonDialog dialog = new CommonDialog(context, items);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only non-emptiness is checked here. A non-numeric coordinate string still
                // reaches Double.parseDouble inside the init method and throws
                // NumberFormatException there, outside any try block.
                if (StringUtils.isNotEmpty(endLatitude) && StringUtils.isNotEmpty(endLongitude)
                        && StringUtils.isNotEmpty(endAddress)) {
                    if (position == 0) {//百度地图
                        // The destination is taken as Baidu coordinates, so Baidu Maps receives it
                        // unchanged.
                        initBaiduNavigation_BaiduCoordinate(context, endLongitude, endLatitude, endAddress);
                    } else {//高德地图
                        // The same Baidu coordinates are converted to Gaode ones by bdToGcj before
                        // AMap is launched.
                        initAMapNavigation_BaiduCoordinate(context, endLongitude, endLatitude, endAddress);
                    }
                } else {
                    ToastUitl.showShort(context, "终点信息获取失败");
                }
                // The dialog is dismissed in both branches, including after the failure toast.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 初始化百度导航(高德坐标系)
     */
    private static void initBaiduNavigation_GaodeCoordinate(Context context, String lon, String lat,
                                                            String address) {
        // Conversion and launch only happen when the package is found; otherwise isInstallBaiduMap
        // has already sent the user to the store.
        if (isInstallBaiduMap(context)) {
            double[] dd = gcjToBd(Double.parseDouble(lon), Double.parseDouble(lat));
            openBaiduMap(context, dd[0], dd[1], address);
        }
    }


    /**
     * 初始化高德导航(高德坐标系)
     */
    private static void initAMapNavigation_GaodeCoordinate(Context context, String lon, String lat, String address) {
        // Gaode coordinates go to AMap without conversion.
        if (isInstallAMap(context)) {
            openAMap(context, Double.parseDouble(lon), Double.parseDouble(lat), address);
        }
    }


    /**
     * 初始化百度导航(百度坐标系)
     */
    private static void initBaiduNavigation_BaiduCoordinate(Context context, String lon, String lat, String address) {
        if (isInstallBaiduMap(context)) {
            openBaiduMap(context, Double.parseDouble(lon), Double.parseDouble(lat), address);
        }
    }


    /**
     * 初始化高德导航(百度坐标系)
     */
    private static void initAMapNavigation_BaiduCoordinate(Context context, String lon, String lat,
                                                           String address) {
        if (isInstallAMap(context)) {
            double[] dd = bdToGcj(Double.parseDouble(lon), Double.parseDouble(lat));
            openAMap(context, dd[0], dd[1], address);
        }
    }

    /**
     * 调起百度地图APP
     */
    private static void openBaiduMap(Context context, double olon, double olat, String dest) {
        try {
            // The location parameter is written latitude first. For example, olon 113.3 and olat
            // 23.1 give location=23.1,113.3, the reverse of the parameter order.
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?");
            stringBuffer.append("&src=").append("2131755179|2131755179");
            stringBuffer.append("&location=").append(olat + "," + olon);
            // Intent.getIntent parses the URI string into an Intent. Any parse or launch exception
            // is printed and swallowed, so the caller gets no signal of failure.
            Intent intent = Intent.getIntent(stringBuffer.toString());
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起高德地图导航功能
     */
    private static void openAMap(Context context, double slon, double slat, String name) {

        try {
            // Latitude and longitude are passed as separate query parameters, with dev=0 and
            // style=2 appended as fixed values.
            Intent intent = new Intent("android.intent.action.VIEW",
            Uri.parse("androidamap://navi?sourceApplication=2131755179"
            + "&lat=" + slat + "&lon=" + slon + "&dev=0"
            + "&style=" + 2));
            // setPackage limits the VIEW intent to AMap's package, so no other app can resolve it.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测百度地图app
     */
    private static boolean isInstallBaiduMap(Context context) {
        // Installation is judged by the package manager knowing the app's package.
        if(AvilibleUtil.isAvilible(context, "com.baidu.BaiduMap")) {
            // When the package is missing, the method toasts through the application context,
            // opens the store listing and returns false, so the caller skips the launch.
            return true;
        } else {
            try{
                ToastUitl.showShort(BaseApplication.getAppContext(), "未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return false;
            } catch(Exception e){
                // This branch runs when no app handles the market URI and startActivity throws; a
                // second toast asks the user to install the app.
                e.printStackTrace();
                ToastUitl.showShort(BaseApplication.getAppContext(), "请先安装百度地图");
                return false;
            }
        }

    }

    /**
     * 检测高德地图app
     */
    private static boolean isInstallAMap(Context context) {
        // Installation is judged by the package manager knowing the app's package.
        if(AvilibleUtil.isAvilible(context, "com.autonavi.minimap")) {
            return true;
        } else {
            try{
                ToastUitl.showShort(BaseApplication.getAppContext(), "未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                return false;
            }catch(Exception e){
                e.printStackTrace();
                ToastUitl.showShort(BaseApplication.getAppContext(), "请先安装高德地图");
                return false;
            }
        }

    }

    /**
     * 百度 转 高德
     */
    public static double[] bd_decrypt(double bd_lon, double bd_lat) {
        double[] gg = new double[2];
        // The point is shifted by the fixed offsets, then its radius shrinks and its angle turns
        // by small sine/cosine terms, using Math.PI as the factor inside sin and cos.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        gg[0] = z * Math.cos(theta);
        gg[1] = z * Math.sin(theta);
        return gg;
    }

    /**
     * 百度转高德
     */
    public static double[] bdToGcj(double bd_lon, double bd_lat) {

        double[] gg = new double[2];
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        // The steps are the same as in bd_decrypt, but 52.35987755982988 replaces Math.PI as the
        // factor inside sin and cos.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gg[0] = z * Math.cos(theta);
        gg[1] = z * Math.sin(theta);

        return gg;

    }

    /**
     * 高德转百度
     */
    public static double[] gcjToBd(double lon, double lat) {
        double[] gg = new double[2];
        // These are the bdToGcj steps in reverse order: the small terms are added to the radius
        // and angle first, then the fixed offsets are added back.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * 52.35987755982988);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * 52.35987755982988);
        gg[0] = 0.0065 + z * Math.cos(theta);
        gg[1] = 0.006 + z * Math.sin(theta);
        return gg;
    }


}
