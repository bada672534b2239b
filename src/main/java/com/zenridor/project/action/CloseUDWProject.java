/*
 * Wraps the platform's CloseProject action so the close only proceeds after the user confirms in
 * UDWExitDialog. Context-aware copies are created as the same subclass, so they keep that
 * confirmation.
 */
package com.zenridor.project.action;

import com.zenridor.core.ui.UDWExitDialog;

import javax.swing.Action;

import org.netbeans.modules.project.ui.actions.CloseProject;
import org.openide.util.Lookup;

public class CloseUDWProject extends CloseProject {

    public CloseUDWProject() {
        this(null);
    }

    public CloseUDWProject(Lookup context) {
        super(context);
        refresh(getLookup(), true);
    }

    @Override
    protected void actionPerformed(Lookup context) {
        if (UDWExitDialog.showDialog()) {
            super.actionPerformed(context);
        }
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new CloseUDWProject(actionContext);
    }
}
