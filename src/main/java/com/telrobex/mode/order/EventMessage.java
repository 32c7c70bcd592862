/*
 * Pairs an EventType with an optional payload of type T. Both are fixed at construction, and the
 * one-argument constructor leaves payload null.
 */
package com.telrobex.mode.order;

public class EventMessage<T> {
    private EventType eventType;
    private T payload;

    public EventMessage(EventType eventType) {
        this.eventType = eventType;
    }

    public T getPayload() {
        return payload;
    }

    public EventType getEventType() {
        return eventType;
    }


    public EventMessage(T payload, EventType eventType) {
        this.payload = payload;
        this.eventType = eventType;
    }
}
