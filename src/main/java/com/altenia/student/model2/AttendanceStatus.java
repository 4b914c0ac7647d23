/*
 * Ties each attendance code to a display label and a color resource, and resolves raw codes
 * through fromCode.
 */
package com.altenia.student.model2;

import com.altenia.student.R;

public enum AttendanceStatus {
    WXG(1, "未开工", R.color.color_6),
    QUE_QIN(2, "缺勤", R.color.color_7),
    BAN_QIN(5, "自定义", R.color.blue),
    QUAN_QIN(4, "全勤", R.color.color_9),
    WEI_CHULI(6, "未处理", R.color.txt_orange);

    public int code;
    public String label;
    public int colorRes;

    private AttendanceStatus(int code, String label, int colorRes) {
        this.code = code;
        this.label = label;
        this.colorRes = colorRes;
    }

    /**
     * Scans values() in declaration order. The defined codes are 1, 2, 5, 4 and 6, so 3 or any
     * other unmatched code returns WXG, the same result as code 1.
     */
    public static AttendanceStatus fromCode(int code) {
        AttendanceStatus[] types = values();

        for (AttendanceStatus type : types) {
            if (code == type.code) {
                return type;
            }
        }

        return WXG;
    }
}
