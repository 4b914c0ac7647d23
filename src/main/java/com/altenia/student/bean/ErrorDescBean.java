/*
 * Serializable pair of strings, an error code and its description text.
 */
package com.altenia.student.bean;

import java.io.Serializable;

/**
 * ErrorDescBean
 */
public class ErrorDescBean implements Serializable {

    public String errCode;
    public String errDesc;

}
