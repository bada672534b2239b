package com.zenridor.common.action;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Base of the program's plain actions: the name and icon come from the subclass.
 */
public abstract class AbstractLWEBasicAction extends AbstractAction {

    protected AbstractLWEBasicAction() {
        putValue(NAME, getDisplayName());
        putValue(SMALL_ICON, getIcon());
    }

    protected abstract String getDisplayName();

    protected abstract Icon getIcon();
}
