/*
 * Holds eleven public static final int arrays of ids, attrIds01 to attrIds11, with no logic of its
 * own. The arrays range from one to fifteen values. Each one lists its values in ascending numeric
 * order, with any smaller ids placed before the larger ones.
 */
package com.altenia.student;

/**
 * 声明Java层访问styleable资源的编号
 */
public final class StyleableAttrs {

    /**
     * Twelve consecutive values, from 2130771969 to 2130771980.
     */
    public static final int[] attrIds01 = {
        2130771969,
        2130771970,
        2130771971,
        2130771972,
        2130771973,
        2130771974,
        2130771975,
        2130771976,
        2130771977,
        2130771978,
        2130771979,
        2130771980};

    /**
     * A single value, which is one below the first value in attrIds01.
     */
    public static final int[] attrIds02 = {
        2130771968};

    /**
     * Nine values, with two smaller ids ahead of seven larger ones. The value 16842964 also
     * appears in attrIds04, attrIds09 and attrIds10.
     */
    public static final int[] attrIds03 = {
        16842948,
        16842964,
        2130771993,
        2130771995,
        2130771997,
        2130771998,
        2130771999,
        2130772000,
        2130772001};

    public static final int[] attrIds04 = {
        16842964,
        2130771993,
        2130771994,
        2130771995,
        2130771996,
        2130772002,
        2130772003};

    /**
     * Another one-element array.
     */
    public static final int[] attrIds05 = {
        2130771981};

    /**
     * Eight consecutive values, from 2130772018 to 2130772025.
     */
    public static final int[] attrIds06 = {
        2130772018,
        2130772019,
        2130772020,
        2130772021,
        2130772022,
        2130772023,
        2130772024,
        2130772025};

    public static final int[] attrIds07 = {
        16843037,
        2130771982,
        2130771983,
        2130771984,
        2130771985,
        2130771986};

    public static final int[] attrIds08 = {
        2130772026,
        2130772027,
        2130772028,
        2130772029,
        2130772030};

    /**
     * The largest group, with fifteen values: three smaller ids come before twelve larger ones.
     */
    public static final int[] attrIds09 = {
        16842901,
        16842904,
        16842964,
        2130771994,
        2130772004,
        2130772005,
        2130772006,
        2130772007,
        2130772008,
        2130772009,
        2130772010,
        2130772011,
        2130772012,
        2130772013,
        2130772014};

    public static final int[] attrIds10 = {
        16842964,
        2130771994,
        2130772015,
        2130772016,
        2130772017};

    public static final int[] attrIds11 = {
        2130771987,
        2130771988,
        2130771989,
        2130771990,
        2130771991,
        2130771992};

}
