package com.zenridor.core.project;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Tells the listeners of the program what happened to the open projects. Each event reaches them
 * as a change of the property "projectEvent" whose new value is the event type.
 */
public class LWEProjectEventDispatcher {

    private static final LWEProjectEventDispatcher INSTANCE = new LWEProjectEventDispatcher();
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public static LWEProjectEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    public void fireProjectEvent(LWEProjectEventType type) {
        support.firePropertyChange("projectEvent", null, type);
    }
}
