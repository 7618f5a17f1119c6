package com.raldator.bfynewslibrary.request.htto_config;

/**
 * Envelope of the config API: the answer is in data.
 */
public class BaseEntity<T> {

    private T data;

    public T getData() {
        return data;
    }
}
