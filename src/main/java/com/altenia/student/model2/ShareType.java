/*
 * Share targets, each with an integer code (1, 2 or 4), a label and a drawable icon resource.
 */
package com.altenia.student.model2;

import com.altenia.student.R;

public enum ShareType{
    WX(1, "微信", R.drawable.share_weixin),
    PYQ(2, "朋友圈", R.drawable.pengyouquan),
    QQ(4, "QQ", R.drawable.share_qq);

    public int code;
    public String label;
    public int iconRes;

    private ShareType(int code, String label, int iconRes){
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }
}
