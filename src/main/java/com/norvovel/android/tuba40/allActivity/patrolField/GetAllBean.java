/*
 * Holds the paging request for patrol record and task queries. agentId and mid say whose data is
 * asked for, and page and pageSize pick the slice.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

/**
 * Request body of the paged patrol record and task queries.
 */
public class GetAllBean {

    private String agentId;
    private String mid;
    /**
     * page and pageSize are ints that default to 0 when never set.
     */
    private int page;
    private int pageSize;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
