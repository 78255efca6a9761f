// Stand-in for the link SDK's downstream message type.
package com.aliyun.alink.linksdk.cmp.core.base;

/**
 * Stand-in for the link SDK's downstream message type. The gateway stand-in pushes no downstream
 * data to sub-devices, so it carries nothing.
 */
public class AMessage {
}
