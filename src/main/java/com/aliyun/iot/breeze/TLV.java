package com.aliyun.iot.breeze;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type-length-value list of the Breeze system commands: per element one type byte, one length
 * byte, then length value bytes. For example {02 00 03 02 41 42} holds type 2 with no value and
 * type 3 with "AB".
 */
public class TLV {

    public static class Element {
        public byte type;
        public byte[] value;

        /**
         * @param value null for an element that only names its type (a query)
         */
        public Element(byte type, byte[] value) {
            this.type = type;
            this.value = value;
        }
    }

    /**
     * Elements in the order they appear; a missing value reads as an empty array. Parsing stops at
     * an element whose value runs past the end. Null gives an empty list.
     */
    public static List<Element> parse(byte[] payload) {
        List<Element> elements = new ArrayList<Element>();
        if (payload == null) {
            return elements;
        }
        int pos = 0;
        while (pos + 2 <= payload.length) {
            byte type = payload[pos];
            int length = payload[pos + 1] & 0xff;
            if (pos + 2 + length > payload.length) {
                break;
            }
            elements.add(new Element(type, Arrays.copyOfRange(payload, pos + 2, pos + 2 + length)));
            pos += 2 + length;
        }
        return elements;
    }

    /**
     * Values longer than 255 bytes don't fit the length byte and are refused.
     */
    public static byte[] toPayload(List<Element> elements) {
        int size = 0;
        for (Element e : elements) {
            size += 2 + (e.value == null ? 0 : e.value.length);
        }
        byte[] payload = new byte[size];
        int pos = 0;
        for (Element e : elements) {
            int length = e.value == null ? 0 : e.value.length;
            if (length > 0xff) {
                throw new IllegalArgumentException("value too long:" + length + " type:" + e.type);
            }
            payload[pos] = e.type;
            payload[pos + 1] = (byte) length;
            if (length > 0) {
                System.arraycopy(e.value, 0, payload, pos + 2, length);
            }
            pos += 2 + length;
        }
        return payload;
    }
}
