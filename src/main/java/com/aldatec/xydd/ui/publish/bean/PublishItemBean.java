/*
 * Serializable named, selectable group whose cellList starts empty rather than null, so cells can
 * be added directly.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishItemBean implements Serializable {

    public String name;
    public boolean isSel;
    public List<PublishItemCellBean> cellList = new ArrayList<>();
}
