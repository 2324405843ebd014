/*
 * A device entry as the search returns it. It has no setters and exposes only its id, alias_name,
 * a display line and an online flag.
 */
package com.norvovel.android.tuba40.allActivity.yuyang.bean;

import java.io.Serializable;

public class YuyangDevice implements Serializable {

    private static final long serialVersionUID = -4239995353964407018L;
    private int id;
    private String user_id;
    private String code;//设备SN码
    private String desc;
    private String alias_name;
    private int status;
    private String update_time;

    public int getId() {
        return id;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public String getItemShow(){
        // Gives code, a dash, desc, a line break and then the operator label with alias_name. For
        // code "A1", desc "X" and alias "B" it yields "A1—X \n操作员：B". A null field prints as
        // "null".
        return String.format("%s—%s \n操作员：%s",code, desc,alias_name);
    }

    /**
     * Only status 1 counts as online.
     */
    public boolean isDeviceOnline() {
        return status == 1;
    }
}
