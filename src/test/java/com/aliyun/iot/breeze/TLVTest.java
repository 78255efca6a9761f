/*
 * Checks the TLV format: toPayload writes each element as a type byte, a length byte and the
 * value, and parse reads them back, stopping at an element whose length runs past the remaining
 * bytes.
 */
package com.aliyun.iot.breeze;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TLVTest {

    @Test
    public void queryAndReplyTravelAsTypeLengthValue() {
        // a query names types only
        byte[] query = TLV.toPayload(Arrays.asList(new TLV.Element((byte) 0x02, null), new TLV.Element((byte) 0x03, null)));
        // A null value is written as length 0 with no value bytes, so a query takes two bytes per
        // type.
        assertArrayEquals(new byte[]{0x02, 0, 0x03, 0}, query);

        byte[] reply = {0x02, 2, 'p', 'k', 0x03, 3, 'd', 'e', 'v'};
        List<TLV.Element> elements = TLV.parse(reply);
        assertEquals(2, elements.size());
        assertEquals(0x02, elements.get(0).type);
        assertEquals("pk", new String(elements.get(0).value));
        assertEquals(0x03, elements.get(1).type);
        assertEquals("dev", new String(elements.get(1).value));
        // Encoding the parsed elements gives back the reply byte for byte.
        assertArrayEquals(reply, TLV.toPayload(elements));
    }

    @Test
    public void parseStopsAtAnElementLongerThanThePayload() {
        // Type 0x09 with length 1 reads the value 0x01. The next element, 0x0A, claims 5 bytes
        // while only 1 remains, so parse returns just the first element.
        List<TLV.Element> elements = TLV.parse(new byte[]{0x09, 1, 0x01, 0x0A, 5, 0x00});
        assertEquals(1, elements.size());
        assertArrayEquals(new byte[]{0x01}, elements.get(0).value);
    }
}
