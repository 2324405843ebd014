/*
 * Holds the device groups returned for a member: the number of groups, whether there is more than
 * one, and each group's name, root id and device count.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.bean;

import java.util.List;

public class RiceProcessingListBean {

    public int groupCount;
    public boolean multiGroup;
    public List<GroupsDTO> groups;


    public static class GroupsDTO {

        public String companyGroup;
        public int rootId;
        public int deviceCount;
    }
}
