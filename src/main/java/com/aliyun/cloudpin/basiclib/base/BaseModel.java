package com.aliyun.cloudpin.basiclib.base;

/**
 * Data source of a BaseViewModel.
 */
public class BaseModel {
}
