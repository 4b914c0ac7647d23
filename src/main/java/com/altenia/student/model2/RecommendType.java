/*
 * Maps string codes "1" to "5" to recommendation sections, and resolves them with fromCode.
 */
package com.altenia.student.model2;

import android.text.TextUtils;

public enum RecommendType{

    SHOU_YE_TUI_JIAN("1", "首页推荐"),
    FU_JIN_JIAN_ZHI("2", "附近兼职"),
    XU_NI_JIAN_ZHI("3", "虚拟兼职"),
    BU_TIE_ZHUAN_QU("4", "补贴专区"),
    JIANZ_ZHI_YE_MIAN("5", "兼职页面");

    public String code;
    public String label;

    private RecommendType(String code, String label){
        this.code = code;
        this.label = label;
    }

    /**
     * Compares codes with equals, so " 1" or "01" matches nothing. An unmatched code returns null,
     * so callers must check the result for null.
     */
    public static RecommendType fromCode(String code){
        // TextUtils.isEmpty returns true for both null and "", so this guard keeps code.equals
        // from ever being called on null.
        if(!TextUtils.isEmpty(code)){
            RecommendType[] types = values();
            for(RecommendType type : types){
                if(code.equals(type.code)){
                    return type;
                }
            }
        }
        return null;
    }
}
