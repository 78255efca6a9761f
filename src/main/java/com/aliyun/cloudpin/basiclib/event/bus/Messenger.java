/*
 * Process-wide message bus. register pairs a recipient, a token and a message type with a
 * consumer, send delivers a message to the entries that match, and unregister drops a recipient's
 * entries.
 */
package com.aliyun.cloudpin.basiclib.event.bus;

import com.aliyun.cloudpin.basiclib.binding.command.BindingConsumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息总线: hands a message sent under a token to every consumer registered for that token and
 * the message's type. Recipients are held weakly and drop out by unregister or when collected.
 */
public class Messenger {

    private static final Messenger defaultInstance = new Messenger();

    /**
     * The copy-on-write list lets send and unregister iterate over a snapshot while consumers
     * register or unregister during delivery.
     */
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return defaultInstance;
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> consumer) {
        // Duplicates are not checked: registering the same recipient, token and type twice runs
        // the consumer twice for each send.
        registrations.add(new Registration(recipient, token, tClass, consumer));
    }

    /**
     * Consumers run on the sender's thread, in registration order.
     */
    @SuppressWarnings("unchecked")
    public void send(Object message, Object token) {
        List<Registration> stale = new ArrayList<>();
        for (Registration registration : registrations) {
            // Entries whose recipient was collected are gathered during the loop and removed after
            // it.
            if (registration.recipient.get() == null) {
                stale.add(registration);
            } else if (registration.token.equals(token) && registration.tClass.isInstance(message)) {
                ((BindingConsumer<Object>) registration.consumer).call(message);
            }
        }
        registrations.removeAll(stale);
    }

    public void unregister(Object recipient) {
        List<Registration> removed = new ArrayList<>();
        for (Registration registration : registrations) {
            Object target = registration.recipient.get();
            // Also sweeps out the entries of recipients that were collected.
            if (target == null || target == recipient) {
                removed.add(registration);
            }
        }
        registrations.removeAll(removed);
    }

    private static class Registration {
        /**
         * Only the recipient is weak; the consumer is held strongly, so a consumer that captures
         * its recipient keeps it reachable, and its entry leaves only through unregister.
         */
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> tClass;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> tClass, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.tClass = tClass;
            this.consumer = consumer;
        }
    }
}
