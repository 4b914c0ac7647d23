/*
 * Common base holding an error description and a token, inherited by every response class here.
 */
package com.altenia.student.bean;

import java.io.Serializable;

/**
 * BaseBean
 */
public class BaseBean implements Serializable {

    public ErrorDescBean errorDesc;
    public String token;

}
