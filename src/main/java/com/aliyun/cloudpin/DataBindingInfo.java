/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.aliyun.cloudpin;

public class DataBindingInfo {
}
