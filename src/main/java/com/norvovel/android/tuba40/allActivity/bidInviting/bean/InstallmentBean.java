/*
 * Holds up to three installment stages, each a time string and a percent string, and derives a
 * stage count, a percent total and two text forms from them. A stage counts only when both its
 * time and percent pass StringUtils.isEmpty as non-empty, and every derived method applies that
 * same test. removeUselessData clears the stages that fail it. The Parcelable code writes the six
 * strings in a fixed order that the Parcel constructor reads back in the same order.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvelio.base.utils.StringUtils;

public class InstallmentBean implements Parcelable {

    /**
     * Percent fields must hold integer text, because getTotalPercent parses them with
     * Integer.parseInt.
     */
    private String oneTime;
    private String onePercent;
    private String twoTime;
    private String twoPercent;
    private String threeTime;
    private String threePercent;

    public String getOneTime() {
        return oneTime;
    }

    public void setOneTime(String oneTime) {
        this.oneTime = oneTime;
    }

    public String getOnePercent() {
        return onePercent;
    }

    public void setOnePercent(String onePercent) {
        this.onePercent = onePercent;
    }

    public String getTwoTime() {
        return twoTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }

    public String getTwoPercent() {
        return twoPercent;
    }

    public void setTwoPercent(String twoPercent) {
        this.twoPercent = twoPercent;
    }

    public String getThreeTime() {
        return threeTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }

    public String getThreePercent() {
        return threePercent;
    }

    public void setThreePercent(String threePercent) {
        this.threePercent = threePercent;
    }


    /**
     * 返回分期期数
     */
    public String getTotalPeriods() {
        // For example, stages one and three complete and stage two with a time but no percent
        // gives "2".
        int stage = 0;
        if (!StringUtils.isEmpty(oneTime) && !StringUtils.isEmpty(onePercent)) {
            stage += 1;
        }
        if (!StringUtils.isEmpty(twoTime) && !StringUtils.isEmpty(twoPercent)) {
            stage += 1;
        }
        if (!StringUtils.isEmpty(threeTime) && !StringUtils.isEmpty(threePercent)) {
            stage += 1;
        }
        return String.valueOf(stage);
    }

    /**
     * 返回该分期总的百分比
     */
    public String getTotalPercent() {
        // For example, complete stages with percents 30, 30 and 40 give "100". A non-integer
        // percent such as "33.5" on a complete stage makes Integer.parseInt throw
        // NumberFormatException, and nothing here checks that the sum equals 100.
        int total = 0;
        if (!StringUtils.isEmpty(oneTime) && !StringUtils.isEmpty(onePercent)) {
            total += Integer.parseInt(onePercent);
        }
        if (!StringUtils.isEmpty(twoTime) && !StringUtils.isEmpty(twoPercent)) {
            total += Integer.parseInt(twoPercent);
        }
        if (!StringUtils.isEmpty(threeTime) && !StringUtils.isEmpty(threePercent)) {
            total += Integer.parseInt(threePercent);
        }
        return String.valueOf(total);
    }

    /**
     * 移除无用数据
     */
    public void removeUselessData() {
        // A pair that fails the check is nulled together, so afterwards each stage has both fields
        // set or both null.
        if (StringUtils.isEmpty(this.oneTime) || StringUtils.isEmpty(this.onePercent)) {
            this.oneTime = null;
            this.onePercent = null;
        }
        if (StringUtils.isEmpty(this.twoTime) || StringUtils.isEmpty(this.twoPercent)) {
            this.twoTime = null;
            this.twoPercent = null;
        }
        if (StringUtils.isEmpty(this.threeTime) || StringUtils.isEmpty(this.threePercent)) {
            this.threeTime = null;
            this.threePercent = null;
        }
    }

    /**
     * 处理分期数据给View显示，每期一行：
     * 期 / 时间 / 比例 % ；
     */
    public String useShowToView() {
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(oneTime) && !StringUtils.isEmpty(onePercent)) {
            sb.append("1期 / " + oneTime + " / " + onePercent + " % ；");
        }
        if (!StringUtils.isEmpty(twoTime) && !StringUtils.isEmpty(twoPercent)) {
            // The newline goes before stages two and three, so there is no trailing newline, but
            // the text starts with a newline when stage one is incomplete. With only stages one
            // and two set to a/30 and b/70, the result is the line "1期 / a / 30 % ；" followed by
            // "2期 / b / 70 % ；".
            sb.append("\n");
            sb.append("2期 / " + twoTime + " / " + twoPercent + " % ；");
        }
        if (!StringUtils.isEmpty(threeTime) && !StringUtils.isEmpty(threePercent)) {
            sb.append("\n");
            sb.append("3期 / " + threeTime + " / " + threePercent + " % ；");
        }
        return sb.toString();
    }

    /**
     * 处理分期数据给网络请求传参，各期以逗号分隔：
     * 期/时间/比例
     */
    public String useNetworkRequest() {
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(oneTime) && !StringUtils.isEmpty(onePercent)) {
            sb.append("1"
                    + "/" + oneTime + "/" + onePercent);
        }
        if (!StringUtils.isEmpty(twoTime) && !StringUtils.isEmpty(twoPercent)) {
            // The comma goes before stages two and three, so all three stages give
            // "1/a/30,2/b/30,3/c/40", but when stage one is incomplete the string starts with a
            // comma, as in ",2/b/50".
            sb.append(",");
            sb.append("2"
                    + "/" + twoTime + "/" + twoPercent);
        }
        if (!StringUtils.isEmpty(threeTime) && !StringUtils.isEmpty(threePercent)) {
            sb.append(",");
            sb.append("3"
                    + "/" + threeTime + "/" + threePercent);
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the Parcel constructor to match would restore
        // values into the wrong fields.
        dest.writeString(this.oneTime);
        dest.writeString(this.onePercent);
        dest.writeString(this.twoTime);
        dest.writeString(this.twoPercent);
        dest.writeString(this.threeTime);
        dest.writeString(this.threePercent);
    }

    public InstallmentBean() {
    }

    protected InstallmentBean(Parcel in) {
        this.oneTime = in.readString();
        this.onePercent = in.readString();
        this.twoTime = in.readString();
        this.twoPercent = in.readString();
        this.threeTime = in.readString();
        this.threePercent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<InstallmentBean> CREATOR = new Creator<InstallmentBean>() {
        @Override
        public InstallmentBean createFromParcel(Parcel source) {
            return new InstallmentBean(source);
        }

        @Override
        public InstallmentBean[] newArray(int size) {
            return new InstallmentBean[size];
        }
    };
}
