/*
 * Holds a person's application to join. It covers identity and contact data, ID card and photo
 * fields, body measurements, working details, and a position given as lat and lon doubles.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

/**
 * 个人入驻item
 */
public class PersonalSettledBean implements Serializable {

    public String avatar;
    public String aliasName;
    public String idName;
    public int sex;
    /**
     * acceptanceDistance is a float, with no unit stated here.
     */
    public float acceptanceDistance;
    public int age;
    public String workInQualification;
    public String businessLicense;
    public float weight;
    public float height;
    public String idNumber;
    public String contactNumber;
    public String frontOfIDCard;
    public String reverseOfIDCard;
    public String workHours;
    public String distinguish;
    public String market;
    public String economize;
    public String other;
    public String label;
    public String descr;
    public String lifePhotos;
    /**
     * lat and lon default to 0.0 until set.
     */
    public double lat;
    public double lon;
	public String orderReceivingAddress;


}
