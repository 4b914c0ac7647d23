/*
 * Settlement periods, each with a code, a unit label and a payment rule text. fromCode maps
 * unmatched codes to the NULL constant.
 */
package com.altenia.student.model2;

public enum SettlementType{
    HOUR(1, "时", "当天结账"),
    DAY(2, "天", "当天结账"),
    WEEK(3, "周", "按周支付"),
    MONTH(4, "月", "按月支付"),
    NUMBER(5, "次", "按次支付"),
    /**
     * The fallback constant, with code 0 and empty label and rule. For example, fromCode(7)
     * returns this constant rather than Java null.
     */
    NULL(0, "", "");

    public int code;
    public String label;
    public String settleRule;

    private SettlementType(int code, String label, String settleRule){
        this.code = code;
        this.label = label;
        this.settleRule = settleRule;
    }

    public static SettlementType fromCode(int code){
        SettlementType[] settlements = values();
        for(SettlementType settlement : settlements){
            if(code == settlement.code){
                return settlement;
            }
        }
        return NULL;
    }
}
