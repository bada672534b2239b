/*
 * Window-menu action, at position 40, that reopens the start page. A context-free instance is made
 * for the menu, and createContextAwareInstance returns new instances tied to a given lookup.
 * Invoking it finds the top component registered as "StartUpTopComponent", opens it and activates
 * it; the lookup passed in plays no part. The name is localized from
 * "i18n.topComponent.startpage.name", with "StartPage" as the default, and no icon is supplied.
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
 * open startpage window action. <br>
 */
@ActionID(category = "Window", id = "com.zenridor.project.action.OpenStartpageAction")
@ActionRegistration(displayName = "#CTL_OpenStartpageAction")
@ActionReference(path = "Menu/Window", position = 40)
public class OpenStartpageAction extends AbstractContextProjectAction {

    public OpenStartpageAction() {
        this(null);
    }

    public OpenStartpageAction(Lookup context) {
        super(context);
        // The base class receives the lookup, possibly null; enabling is fixed here and again by
        // isEnabled, which returns true.
        setEnabled(true);
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new OpenStartpageAction(actionContext);
    }

    public void actionPerformed(Lookup context) {
        TopComponent tc = WindowManager.getDefault().findTopComponent("StartUpTopComponent");
        // Calling open() before requestActive() matters: a closed window must be opened before it
        // can take focus.
        tc.open();
        tc.requestActive();
    }

    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.topComponent.startpage.name", "StartPage");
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
