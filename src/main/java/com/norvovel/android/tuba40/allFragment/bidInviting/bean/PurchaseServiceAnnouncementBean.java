/*
 * Holds a level string and a list of HeadsBean items, each of which carries only a title. Both
 * stay null until they are set, so code reading heads must allow for a null list as well as an
 * empty one.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.bean;

import java.util.List;

/**
 * The announcement headlines scrolled on the home screens, and the member's station level.
 */
public class PurchaseServiceAnnouncementBean {

    private String level;
    private List<HeadsBean> heads;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<HeadsBean> getHeads() {
        return heads;
    }

    public void setHeads(List<HeadsBean> heads) {
        this.heads = heads;
    }

    public static class HeadsBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
