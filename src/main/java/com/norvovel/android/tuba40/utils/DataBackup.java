/*
 * Writes a per-task line log to a text file and later turns such files into upload requests: one
 * JSON header line, then "type&value" records. In write mode (isWrite true), the writeHead
 * overloads, writeGpsToFile and replaceContent share one lazily opened BufferedWriter, which stays
 * open between calls until closeWriteFile. In read mode (isWrite false), filePath names a
 * directory instead. There, retryUpload scans the directory and resend parses each matching file
 * into an ActualBlockDiagramAutoBean, computes the work area, posts the bean, and deletes the file
 * once the server accepts it. Files renamed with a "c_" prefix by replaceContent skip parsing and
 * are posted as their stored JSON line.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelio.base.network.RxHelper;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FormulaMode;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 记录GPS轨迹点文件
 */

public class DataBackup {

    /**
     * 文件路径
     */
    private String filePath = null;
    /**
     * 是否写入数据
     */
    private boolean isWrite = true;

    /**
     * Shared writer for every write method. Null means it was never opened or was closed by
     * closeWriteFile; the next write then reopens the file from its start, replacing whatever was
     * there.
     */
    private BufferedWriter bw = null;


    /**
     * isWrite picks the mode: true enables the write methods and disables retryUpload, false does
     * the reverse. filePath is a file in write mode and a directory in retry mode.
     */
    public DataBackup(String filePath, boolean isWrite) {
        this.filePath = filePath;
        this.isWrite = isWrite;
    }

    /**
     * Writes the header line, a JSON object with the logged-in user's id, workId, workType, areaId
     * and workStart. resend reads it back as the first line starting with "{". Any record line
     * placed before the header is parsed before calcType is known.
     */
    public void writeHead(Context context, String workId, String workType,
                          String areaId, String workStart) {
        // A disabled instance or an empty path turns every write into a no-op, so callers need no
        // mode check of their own.
        if (!isWrite || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            if (bw == null) {
                File filename = new File(filePath);
                // createNewFile only makes an empty file. The FileOutputStream below opens without
                // append, so opening it truncates an existing file.
                if (!filename.exists() || !filename.isFile()) {
                    filename.createNewFile();
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename)));
            }
            Map<String, Object> headMap = new HashMap<>();
            headMap.put("uid", UserLoginBiz.getInstance(context).readUserInfo().getId());
            headMap.put("workId", workId);
            headMap.put("workType", workType);
            headMap.put("areaId", areaId);
            headMap.put("workStart", workStart);
            String headStr = new Gson().toJson(headMap);
            bw.write(headStr);
            bw.newLine();
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeWriteFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same header plus plotPlants, calcType and machineWidth. resend uses calcType to choose
     * between the width-based area and the polygon area of the GPS points, and passes machineWidth
     * to AreaWideUtils.
     */
    public void writeHead(Context context, String workId, int plotPlants, String workType,
                          String areaId, String workStart, String calcType, double width) {
        if (!isWrite || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            if (bw == null) {
                File filename = new File(filePath);
                if (!filename.exists() || !filename.isFile()) {
                    filename.createNewFile();
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename)));
            }
            Map<String, Object> headMap = new HashMap<>();
            headMap.put("uid", UserLoginBiz.getInstance(context).readUserInfo().getId());
            headMap.put("workId", workId);
            // Gson writes this int as a JSON number, which comes back as a Double when read into a
            // map; that is why resend converts it back through Double.
            headMap.put("plotPlants", plotPlants);
            headMap.put("workType", workType);
            headMap.put("areaId", areaId);
            headMap.put("workStart", workStart);
            headMap.put("calcType", calcType);
            headMap.put("machineWidth", width);
            String headStr = new Gson().toJson(headMap);
            bw.write(headStr);
            bw.newLine();
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeWriteFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the previous overload plus machId, which resend copies into the bean's mid field.
     */
    public void writeHead(Context context, String workId, int plotPlants, String workType,
                          String areaId, String workStart, String calcType, double width, String machId) {
        if (!isWrite || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            if (bw == null) {
                File filename = new File(filePath);
                if (!filename.exists() || !filename.isFile()) {
                    filename.createNewFile();
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename)));
            }
            Map<String, Object> headMap = new HashMap<>();
            headMap.put("uid", UserLoginBiz.getInstance(context).readUserInfo().getId());
            headMap.put("workId", workId);
            headMap.put("plotPlants", plotPlants);
            headMap.put("workType", workType);
            headMap.put("areaId", areaId);
            headMap.put("workStart", workStart);
            headMap.put("calcType", calcType);
            headMap.put("machineWidth", width);
            headMap.put("machId", machId);
            String headStr = new Gson().toJson(headMap);
            bw.write(headStr);
            bw.newLine();
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeWriteFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one record line. resend expects "type&value", with type one of the RECORD_TYPE
     * constants, or "&area" for a precomputed area. Each line is flushed at once, so lines already
     * written reach the file even if the writer is never closed.
     */
    public void writeGpsToFile(String str) {
        if (!isWrite || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            if (bw == null) {
                File filename = new File(filePath);
                if (!filename.exists() || !filename.isFile()) {
                    filename.createNewFile();
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename)));
            }
            bw.write(str);
            bw.newLine();
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeWriteFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes and forgets the writer; calling it again does nothing while no writer is open.
     */
    public void closeWriteFile() {
        try {
            if (bw != null) {
                bw.close();
                bw = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新文件内容
     *
     * @param str 新的文件内容
     */
    public void replaceContent(String str) {
        // The writer is closed before anything else, even when the checks below return early. An
        // empty str therefore leaves the file closed but untouched.
        closeWriteFile();
        if (!isWrite || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(str)) {
            return;
        }
        File oldFile = new File(filePath);
        // Example: dir/GPS_1.txt becomes dir/c_GPS_1.txt. The "c_" prefix tells resend to post the
        // content as it is, and the rest of the name is kept, so a name that matched retryUpload's
        // filter still matches.
        String newName = oldFile.getParent() + File.separator + "c_" + oldFile.getName();
        File newFile = new File(newName);
        // filePath switches to the new name and gets written only when the old file was deleted.
        // If deletion fails, nothing is written and filePath still names the old file.
        if (FileUtils.deleteFile(filePath)) {
            filePath = newName;

            try {
                if (bw == null) {
                    if (!newFile.exists() || !newFile.isFile()) {
                        newFile.createNewFile();
                    }
                    bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile)));
                }
                bw.write(str);
                bw.newLine();
                bw.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                closeWriteFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除
     */
    public void deleteFile() {
        // Deletes whatever filePath currently names, which after a successful replaceContent is
        // the "c_" file.
        FileUtils.deleteFile(filePath);
    }

    /**
     * 重发文件
     */
    public void retryUpload() {
        // Runs only in read mode, and filePath must name an existing directory; otherwise nothing
        // happens.
        if (isWrite || TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            File dir = new File(filePath);
            if (!dir.exists() || !dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    // Only .txt files whose names contain "GPS" are resent, including "c_" files
                    // renamed from such names.
                    return name.contains("GPS") && name.endsWith(".txt");
                }
            });
            if (files.length <= 0) {
                return;
            }
            // Each file goes out in its own request. The catch blocks sit outside the loop, so an
            // exception from one file stops the loop, and the remaining files wait for the next
            // call.
            for (File file : files) {
                resend(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one log file into an ActualBlockDiagramAutoBean and posts it, deleting the file on
     * success. Network results arrive asynchronously, so the method returns before the file is
     * deleted.
     */
    private void resend(final File file) throws IOException {
        final ActualBlockDiagramAutoBean actualBlockDiagramAutoBean = new ActualBlockDiagramAutoBean();
        List<String> gps = new ArrayList<>();
        List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();
        List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();
        if (file.exists() && file.isFile()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String str = "";
            String fileName = file.getName();
            boolean isComplete = false;
            // A "c_" prefix marks content written by replaceContent. Its first non-empty line is
            // posted as the request body, and the rest of the file is not read.
            if (!TextUtils.isEmpty(fileName) && fileName.startsWith("c_")) {
                isComplete = true;
            }
            Gson gson = new Gson();
            AreaWideUtils areaWideUtils = new AreaWideUtils();
            double area = 0;
            Map<String, Object> headMap = null;
            actualBlockDiagramAutoBean.gps = gps;
            actualBlockDiagramAutoBean.photos = photos;
            actualBlockDiagramAutoBean.videos = videos;
            long workEnd = 0;
            List<LatLng> points = new ArrayList<>();
            while ((str = reader.readLine()) != null) {
                if (!TextUtils.isEmpty(str)) {
                    if (isComplete) {
                        // c_开头的文件直接post内容，内容为照片/视频记录则删除文件
                        if (str.startsWith("1&") || str.startsWith("2&")) {
                            file.delete();
                            return;
                        }
                        Api.getInstance().service.uploadAutoForensics(
                                RequestBody.create(MediaType.parse("application/json"), str))
                                .compose(RxHelper.<String>handleResult())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        //删除文件
                                        file.delete();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        LogUtil.eSuper(throwable);
                                        //超过14天，删除文件
                                        if (System.currentTimeMillis() - file.lastModified() >= 14 * 24 * 60 * 60 * 1000L) {
                                            file.delete();
                                        }
                                    }
                                });
                        return;
                    }
                    // Only the first line starting with "{" is taken as the header; later "{"
                    // lines are not parsed again. String.valueOf turns a missing key into the text
                    // "null" rather than an empty string.
                    if (headMap == null && str.startsWith("{")) {
                        headMap = gson.fromJson(str, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        actualBlockDiagramAutoBean.uid = String.valueOf(headMap.get("uid"));
                        actualBlockDiagramAutoBean.workId = String.valueOf(headMap.get("workId"));
                        actualBlockDiagramAutoBean.mid = String.valueOf(headMap.get("machId"));
                        Object plotPlants = headMap.get("plotPlants");
                        if (plotPlants != null) {
                            // Gson reads JSON numbers into an Object map as Double, so a stored 12
                            // arrives as 12.0. Going through the string "12.0" and Double gives
                            // back the int 12.
                            actualBlockDiagramAutoBean.plotPlants =
                                    Double.valueOf(String.valueOf(plotPlants)).intValue();
                        } else {
                            actualBlockDiagramAutoBean.plotPlants = 0;
                        }
                        actualBlockDiagramAutoBean.workType = String.valueOf(headMap.get("workType"));
                        actualBlockDiagramAutoBean.areaId = String.valueOf(headMap.get("areaId"));
                        actualBlockDiagramAutoBean.workStart = StringUtils.strToLong(String.valueOf(headMap.get("workStart")));
                        //结束保存时间
                        workEnd = actualBlockDiagramAutoBean.workStart;
                        // An explicit workStatus in the header wins, and status 2 also carries the
                        // server id. Without it, any non-empty workType other than drying gets
                        // status 1. Drying, or no workType at all, leaves workStatus as the bean
                        // starts it, which fails the upload check after the loop unless that value
                        // is positive.
                        if (!StringUtils.isEmpty((String) headMap.get("workStatus"))) {
                            actualBlockDiagramAutoBean.workStatus = Integer.valueOf(String.valueOf(headMap.get("workStatus")));
                            if (actualBlockDiagramAutoBean.workStatus == 2) {
                                actualBlockDiagramAutoBean.id = String.valueOf(headMap.get("id"));
                            }
                        } else if (!StringUtils.isEmpty(actualBlockDiagramAutoBean.workType) &&
                                !actualBlockDiagramAutoBean.workType.equals(WorkTypeEnum.DRYING.getValue())) {
                            actualBlockDiagramAutoBean.workStatus = 1;
                        }

                        // machineWidth is parsed without its own null check whenever calcType is
                        // present. It also configures the width-based area accumulator.
                        if (headMap.get("calcType") != null) {
                            String calcType = String.valueOf(headMap.get("calcType"));
                            double machineWidth = Double.valueOf(String.valueOf(headMap.get("machineWidth")));
                            actualBlockDiagramAutoBean.calcType = calcType;
                            actualBlockDiagramAutoBean.width = machineWidth;
                            areaWideUtils.setMachineWidth(machineWidth);
                        }
                    }
                    // Records have the form "type&value"; a leading "&" instead carries a
                    // precomputed area.
                    int index = str.indexOf("&");
                    if (index == 0) {
                        // At least two characters must follow "&": "&12" gives area 12, while "&5"
                        // is ignored.
                        if ((index + 1) < str.length() - 1) {
                            String areaStr = str.substring((index + 1));
                            if (!StringUtils.isEmpty(areaStr)) {
                                area = Double.valueOf(areaStr);
                            }
                        }
                    }
                    if (index > 0) {
                        // The same two-character minimum applies to the value: "0&ab" is read,
                        // while "0&a" is skipped.
                        if ((index + 1) < str.length() - 1) {
                            String key = str.substring(0, index);
                            String value = str.substring(index + 1);
                            int type = StringUtils.strToInt(key);
                            if (!TextUtils.isEmpty(value)) {
                                if (type == RECORD_TYPE_GPS) {
                                    // GPS values are "|"-separated with at least six fields:
                                    // latitude at 0, longitude at 1, speed at 3 and a timestamp at
                                    // 5. Fields 2 and 4 are not used here, and the raw value is
                                    // kept in gps in either area mode.
                                    String[] array = value.split("\\|");
                                    if (array.length >= 6) {
                                        double lat = StringUtils.strToDouble(array[0]);
                                        double lng = StringUtils.strToDouble(array[1]);
                                        double speed = StringUtils.strToDouble(array[3]);
                                        long time = StringUtils.strToLong(array[5]);
                                        workEnd = Math.max(workEnd, time);
                                        gps.add(value);
                                        // In width mode, points feed AreaWideUtils only while area
                                        // is still zero, since a precomputed area replaces the
                                        // accumulated one. In every other mode, points go to the
                                        // polygon list.
                                        if (!StringUtils.isEmpty(actualBlockDiagramAutoBean.calcType) &&
                                                String.valueOf(FormulaMode.WIDE.getValue()).equals(actualBlockDiagramAutoBean.calcType)) {
                                            Location location = new Location("");
                                            location.setLongitude(lng);
                                            location.setLatitude(lat);
                                            location.setSpeed((float) speed);
                                            if (area == 0) {
                                                areaWideUtils.handleRealTimeArea(location);
                                            }
                                        } else {
                                            points.add(new LatLng(lat, lng));
                                        }
                                    }
                                } else if (type == RECORD_TYPE_PIC) {
                                    ActualBlockDiagramAutoBean.Photo photo = gson.fromJson(value, ActualBlockDiagramAutoBean.Photo.class);
                                    if (photo != null) {
                                        photos.add(photo);
                                    }
                                } else if (type == RECORD_TYPE_VIDEO) {
                                    ActualBlockDiagramAutoBean.Video video = gson.fromJson(value, ActualBlockDiagramAutoBean.Video.class);
                                    if (video != null) {
                                        videos.add(video);
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // A file lacking a user, a positive workStatus or an areaId cannot be uploaded, so it
            // is deleted without posting.
            if (TextUtils.isEmpty(actualBlockDiagramAutoBean.uid) || actualBlockDiagramAutoBean.workStatus <= 0 ||
                    TextUtils.isEmpty(actualBlockDiagramAutoBean.areaId)) {
                getStringFromFile(file);
                file.delete();
            } else {
                actualBlockDiagramAutoBean.workEnd = workEnd;
                if (actualBlockDiagramAutoBean.workStatus == 1) {
                    // Locale.US fixes "." as the decimal separator so strToDouble can parse the
                    // formatted text; values are rounded HALF_UP to five places. Example: a
                    // calculated area of 1000.001 gives 1000.001*3/2000 = 1.5000015, formatted as
                    // "1.50000" and stored as 1.5.
                    DecimalFormat df2 = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
                    df2.setRoundingMode(RoundingMode.HALF_UP);
                    // Having no calcType and having any calcType other than width mode both use
                    // the polygon area of the collected points.
                    if (StringUtils.isEmpty(actualBlockDiagramAutoBean.calcType)) {
                        actualBlockDiagramAutoBean.workArea = StringUtils.strToDouble(df2.format((CalculateAreaUtil.calculateArea(points) * 3) / 2000));
                    } else if (String.valueOf(FormulaMode.WIDE.getValue()).equals(actualBlockDiagramAutoBean.calcType)) {
                        // Width mode prefers a precomputed "&area" value and falls back to
                        // AreaWideUtils' accumulated area while area is zero.
                        actualBlockDiagramAutoBean.workArea = StringUtils.strToDouble(df2.format(((area == 0 ? areaWideUtils.getArea() : area) * 3) / 2000));
                    } else {
                        actualBlockDiagramAutoBean.workArea = StringUtils.strToDouble(df2.format((CalculateAreaUtil.calculateArea(points) * 3) / 2000));
                    }
                }
                String json = gson.toJson(actualBlockDiagramAutoBean);
                if (!TextUtils.isEmpty(json)) {
                    Api.getInstance().service.uploadAutoForensics(
                            RequestBody.create(MediaType.parse("application/json"), json))
                            .compose(RxHelper.<String>handleResult())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    //删除文件
                                    file.delete();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtil.eSuper(throwable);
                                    // On failure, the file stays on disk for a later retryUpload.
                                    getStringFromFile(file);
                                }
                            });
                }
            }
            reader.close();
        }
    }

    /**
     * Reads the whole file as UTF-8, trimming each line and joining the lines with no separator,
     * so lines " a " and "b" give "ab". Any open or read error returns an empty string.
     */
    public String getStringFromFile(File file) {
        String ret = "";
        try {
            FileInputStream inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            while (line != null) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                result.append(line.trim());
            }
            bufferedReader.close();
            ret = result.toString();
            result.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return ret;
    }

    /**
     * Record type numbers that resend matches against the text before "&" in each line.
     */
    public static final int RECORD_TYPE_GPS = 0;
    public static final int RECORD_TYPE_PIC = 1;
    public static final int RECORD_TYPE_VIDEO = 2;
}
