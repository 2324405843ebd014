/*
 * Generic settings row: a type tag plus its content as a JSON string.
 */
package com.norvovel.android.tuba40.db.entity;

public class Param {
    public String paramType = "param_type_default";

    public String paramContent = "{}";
}
