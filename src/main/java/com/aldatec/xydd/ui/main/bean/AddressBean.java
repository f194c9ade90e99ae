/*
 * Holds one page of saved addresses: a lastPage flag plus rows, where each row is one
 * AddressSubBean entry.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 地址
 */
public class AddressBean implements Serializable {
    public boolean lastPage;
    public List<AddressSubBean> rows;

    /**
     * One address entry, where isDefault and type are plain ints with no values checked here, and
     * latitude and longitude are kept as strings, not numbers.
     */
    public class AddressSubBean implements Serializable {
        public String id;
        public int isDefault;
        public int type;

        public String createdId;
        public String nickName;
        public String addressDetail;
        public String addressLatitude;
        public String addressLongitude;
        public String addressName;
        public String addressPhone;
        public String distinguish;
        public String economize;
        public String market;

        /*员工或商家id*/
        public String staffId;
        public String merchantId;
        public String street;
    }
}
