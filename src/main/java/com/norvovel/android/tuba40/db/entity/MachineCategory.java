package com.norvovel.android.tuba40.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.db.constant.Constants;

import java.io.Serializable;

/**
 * A machine category (code and display name), cached in the machine_category table and passed
 * between screens as an extra.
 */
@Entity(tableName = Constants.TABLE_NAME_MACHINE_CATEGORY)
public class MachineCategory implements Serializable {

    /**
     * The code is the primary key, so inserting a known code with REPLACE overwrites that
     * category.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "machine_code")
    private String categoryCode;

    @NonNull
    @ColumnInfo(name = "machine_name")
    private String categoryName;

    /**
     * Room builds rows through this constructor since the fields have no setters; its parameter
     * names must match the field names.
     */
    public MachineCategory(@NonNull String categoryCode, @NonNull String categoryName) {
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
    }

    /**
     * The server's machine type option: its code is the category code, its label the name.
     */
    public static MachineCategory fromMachineTypeBean(MachineTypeBean type) {
        // Both code and label must be set: the columns are NOT NULL and @NonNull is not checked at
        // run time.
        return new MachineCategory(type.getCode(), type.getLabel());
    }

    @NonNull
    public String getCategoryCode() {
        return categoryCode;
    }

    @NonNull
    public String getCategoryName() {
        return categoryName;
    }
}
