package com.aliyun.iot.breeze.impl;

/**
 * Thrown by an operation the implementation does not offer.
 */
public class NotImplException extends RuntimeException {
    public NotImplException() {
        super("not implemented");
    }
}
