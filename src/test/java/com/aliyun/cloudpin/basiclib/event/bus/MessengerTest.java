/*
 * Checks the message bus with one recipient registered for Integer messages under one token. The
 * sends vary the payload type and the token, then unregister removes the recipient's consumer.
 */
package com.aliyun.cloudpin.basiclib.event.bus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MessengerTest {

    /**
     * A message reaches the consumers of its token and type only, and none after unregister.
     */
    @Test
    public void sendsByTokenAndTypeUntilUnregistered() {
        Messenger messenger = new Messenger();
        Object recipient = new Object();
        List<Integer> received = new ArrayList<>();
        messenger.register(recipient, "token_logic_pairdev", Integer.class, received::add);

        messenger.send(1, "token_logic_pairdev");
        // A String under the right token is skipped, so the registered class filters messages too.
        messenger.send("text", "token_logic_pairdev");
        messenger.send(2, "token_select_country");
        assertEquals(1, received.size());
        assertEquals(1, (int) received.get(0));

        messenger.unregister(recipient);
        messenger.send(3, "token_logic_pairdev");
        assertEquals(1, received.size());
    }
}
