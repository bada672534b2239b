/*
 * Menu action in the Window menu, at position 20, that brings the project tree window to the
 * front. The registration annotations put it in the menu, and createContextAwareInstance builds a
 * fresh copy bound to whatever lookup the platform passes in. When run, it ignores that context,
 * finds the window registered under "projectTabLogical_tc", opens it and focuses it. isEnabled
 * returns true, so the action is enabled in every context.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.project.AbstractContextProjectAction;

import javax.swing.Action;
import javax.swing.Icon;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * 
 * open the project component window action. <br>
 */
@ActionID(category = "Window", id = "com.zenridor.project.action.OpenProjectWindowAction")
@ActionRegistration(displayName = "#CTL_OpenProjectWindowAction")
@ActionReference(path = "Menu/Window", position = 20)
public class OpenProjectWindowAction extends AbstractContextProjectAction {

    public OpenProjectWindowAction() {
        // The menu entry is built with no context, so this passes a null lookup up to the base
        // class.
        this(null);
    }

    public OpenProjectWindowAction(Lookup context) {
        super(context);
        setEnabled(true);
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new OpenProjectWindowAction(actionContext);
    }

    public void actionPerformed(Lookup context) {
        // If no window with this id is registered, findTopComponent gives null and the following
        // call throws.
        TopComponent tc = WindowManager.getDefault().findTopComponent("projectTabLogical_tc");
        // open() places the window in its mode if it is closed, and requestActive() then gives it
        // focus, so the call order matters.
        tc.open();
        tc.requestActive();
    }

    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.window.displayname.project", "Project");
    }

    @Override
    protected Icon getIcon() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
