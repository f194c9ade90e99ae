/*
 * Plain holder for one list page. total and the rows list describe the page, and each
 * MessageSubBean row gives the adapters its title, descr and createTime.
 */
package com.aldatec.xydd.ui.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages or notices. "other" carries the unread count the main screens show as a red
 * dot ("0" when nothing is unread).
 */
public class MessageBean implements Serializable {
    public String other;
    public int total;
    public List<MessageSubBean> rows;

    public static class MessageSubBean implements Serializable {
        public String id;
        public String title;
        public String descr;
        public String createTime;
        public int newsType;
        public int readState;
    }
}
