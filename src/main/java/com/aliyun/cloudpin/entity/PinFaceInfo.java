/*
 * Serializable data holder for one dial face: its ID, image URLs and name, plus a fixed drawable
 * used as the list item background.
 */
package com.aliyun.cloudpin.entity;

import com.aliyun.cloudpin.R;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * @Package: com.aliyun.cloudpin.entity
 * @ClassName: PinFaceInfo
 *
 */
@ToString
@Data
public class PinFaceInfo  implements Serializable {

    /**
     * 表盘ID
     */
    private int pinfaceid;
    /**
     * 表盘原图Url
     */
    private String pinfaceUrl;

    /**
     * 表盘预览图Url
     */
    private String infourl;


    /**
     * 表盘编码后的Url
     */
    private String encodedUrl;

    /**
     * 表盘对应表盘名称
     */
    private String pinfaceName;


    private final int placeHolder = R.drawable.pinface_item_bg;

}
