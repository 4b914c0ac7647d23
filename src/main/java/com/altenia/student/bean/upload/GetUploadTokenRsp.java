/*
 * Response bean pairing the upload file key with its upload token.
 */
package com.altenia.student.bean.upload;

import com.altenia.student.bean.BaseBean;

public class GetUploadTokenRsp extends BaseBean {
    public String key; //文件名
    public String uploadToken; //上传令牌
}
