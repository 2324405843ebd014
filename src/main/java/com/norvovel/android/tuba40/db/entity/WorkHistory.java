package com.norvovel.android.tuba40.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norvovel.android.tuba40.db.constant.Constants;

/**
 * One work (job) recorded on this device: who did it, what work on which plant, with which
 * machine, the area measured and how far its upload has got. Its GPS points and media live in
 * work_gps_history and work_media_history under the same id.
 */
@Entity(tableName = Constants.TABLE_NAME_WORK_HISTORY)
public class WorkHistory {

    /**
     * Upload state of a work record, stored in the status column.
     */
    public enum Status {
        /** Created, work not started yet. */
        DEFAULT(0),
        /** Work in progress. */
        BEGIN(1),
        /** Work finished, waiting to be uploaded. */
        FINISH_TO_UPLOAD(2);

        /**
         * This number, not the ordinal, goes in the status column, so the values must not change
         * once records exist.
         */
        private final int status;

        Status(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Left 0 before insert so Room generates it; GPS and media rows refer to this local id, not to
     * workId.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    /** Server id of the work, once the server has one. */
    @ColumnInfo(name = "work_id")
    public String workId;

    /** Order id. */
    @ColumnInfo(name = "o_id")
    public String oId;

    /** Bid (block) id; null for offline work. */
    @ColumnInfo(name = "bid_id")
    public String bId;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "work_type")
    public int workType;

    @ColumnInfo(name = "plant_type")
    public int plantType;

    /**
     * Column names mix styles, such as machineWidth and calcType; they are part of the schema, so
     * renaming one needs a migration.
     */
    @ColumnInfo(name = "machineWidth")
    public double machineWidth;

    @ColumnInfo(name = "machine_category")
    public String machineCategory;

    @ColumnInfo(name = "machine_id")
    public long machineId;

    /** 0 when the area is calculated as a circle, otherwise 1. */
    @ColumnInfo(name = "calcType")
    public int calcType;

    @ColumnInfo(name = "area")
    public double area;

    @ColumnInfo(name = "work_start_time")
    public long workStartTime;

    @ColumnInfo(name = "work_end_time")
    public long workEndTime;

    /** One of {@link Status#getStatus()}. */
    @ColumnInfo(name = "status")
    public int status;

    /** 1 when the area exceeded the allowed maximum and the upload must be retried. */
    @ColumnInfo(name = "exceed_max_value")
    public int exceedMaxValue;

    /** 1 when the work was recorded by a 4G device. */
    @ColumnInfo(name = "is_4g")
    public int is4G;

    /** 1 when the area is calculated and uploaded later. */
    @ColumnInfo(name = "is_delayed_calculation_upload")
    public int is_delayed_calculation_upload;

    @ColumnInfo(name = "sugarcane_sum")
    public int sugarcane_sum;

    @ColumnInfo(name = "createMeasureLandMap")
    public String createMeasureLandMap;

    public long getId() {
        return id;
    }

    /**
     * Room writes the generated id through setId because the field is private.
     */
    public void setId(long id) {
        this.id = id;
    }
}
