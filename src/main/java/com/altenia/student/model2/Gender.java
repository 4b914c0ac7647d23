/*
 * Gender constants, each with a code, a label and a display label.
 */
package com.altenia.student.model2;

public enum  Gender{

    MAN(2, "男"),
    WOMAN(1, "女"),
    ALL(0, "不限");

    public int code;
    public String label;
    /**
     * The constructor starts this with the same value as label. It is public and non-final, so a
     * change made anywhere is seen by every user of that constant.
     */
    public String displayLabel;

    private Gender(int code, String label){
        this.code = code;
        this.label = label;
        this.displayLabel = label;
    }

    /**
     * Unmatched codes return ALL, the same result as code 0.
     */
    public static Gender fromCode(int code){
        Gender[] genders = values();
        for(Gender gender : genders){
            if(code == gender.code){
                return gender;
            }
        }
        return ALL;
    }
}
