/*
 * Extends the base fields with one public field whose type is set by T.
 */
package com.altenia.student.bean;

/**
 * ModelBean
 */
public class ModelBean<T> extends BaseBean {

    public T extraobj;

}
