/*
 * Serializable leaf cell holding only a name, listed inside the item and selection beans.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;

public class PublishItemCellBean implements Serializable {

    public String name;

}
