/*
 * Serializable holder that IdFrontParser fills; fields stay null, 0 or false when nothing was
 * recognized.
 */
package com.aldatec.xydd.ui.mine.settled.tools;

import java.io.Serializable;

public class IdFrontResult implements Serializable {
    public String name;        // 姓名
    public String gender;      // "男"/"女"
    public String birth;       // "YYYY-MM-DD"
    public int    age;         // 岁（按出生日期推算）
    public String idNumber;    // 18/15位身份证（纠正后的）
    public boolean idValid;    // 识别到有效的身份证号
    public boolean idChecksumValid; // 仅18位有校验位
}
