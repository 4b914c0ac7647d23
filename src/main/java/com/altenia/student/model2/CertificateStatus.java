/*
 * Maps certification codes 0 to 3 to their labels, and resolves raw codes with fromCode.
 */
package com.altenia.student.model2;

public enum CertificateStatus{
    UN_CERTIFICATE(0, "未认证"),
    ING_CERTIFICATE(1, "认证中"),
    HAS_CERTIFICATED(2, "已认证"),
    FAIL_CERTIFICATE(3, "未通过");

    public int code;
    public String label;

    private CertificateStatus(int code, String label){
        this.code = code;
        this.label = label;
    }

    /**
     * Any unmatched code, such as -1 or 4, falls back to UN_CERTIFICATE, which cannot be told
     * apart from a real 0.
     */
    public static CertificateStatus fromCode(int code){
        CertificateStatus[] statuses = values();
        for(CertificateStatus status: statuses){
            if(code == status.code){
                return status;
            }
        }
        return UN_CERTIFICATE;
    }
}
