package com.zenridor.core.project;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

/**
 * Base of the actions that work on a context: the lookup they were made for, or the global
 * selection when they were made without one.
 */
public abstract class AbstractContextProjectAction extends AbstractAction implements ContextAwareAction {

    private final Lookup context;

    protected AbstractContextProjectAction(Lookup context) {
        this.context = context;
        putValue(NAME, getDisplayName());
        putValue(SMALL_ICON, getIcon());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        actionPerformed(context == null ? Utilities.actionsGlobalContext() : context);
    }

    public abstract void actionPerformed(Lookup context);

    protected abstract String getDisplayName();

    protected abstract Icon getIcon();
}
