package com.zenridor.core.project;

/**
 * What happened to the open projects.
 */
public enum LWEProjectEventType {
    CLOSE
}
