package com.telnenor.analytics.model;

import java.util.HashMap;
import java.util.Map;

/** The screen parameters attached to an event. */
public class EventObject {
    private final Map<String, Object> event;

    public EventObject(Map<String, Object> screenEventParams) {
        this.event = screenEventParams == null ? new HashMap<>() : new HashMap<>(screenEventParams);
    }

    public Map<String, Object> getEvent() {
        return event;
    }
}
