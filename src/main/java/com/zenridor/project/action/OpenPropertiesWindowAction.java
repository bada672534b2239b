/*
 * Registered Window-menu action, at position 30, that shows the properties window. Its
 * constructors and createContextAwareInstance follow the same pattern as the other window actions:
 * an optional lookup goes to AbstractContextProjectAction, and the action is set enabled at once.
 * On invocation it looks up the top component with id "properties", opens it and requests
 * activation, whatever the selection. The label comes from the localized key
 * "i18n.window.displayname.properties" and falls back to "Properties".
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
 * open the properties window action. <br>
 */
@ActionID(category = "Window", id = "com.zenridor.project.action.OpenPropertiesWindowAction")
@ActionRegistration(displayName = "#CTL_OpenPropertiesWindowAction")
@ActionReference(path = "Menu/Window", position = 30)
public class OpenPropertiesWindowAction extends AbstractContextProjectAction {

    public OpenPropertiesWindowAction() {
        this(null);
    }

    public OpenPropertiesWindowAction(Lookup context) {
        super(context);
        // setEnabled(true) together with the isEnabled override keeps the entry usable even when
        // the context holds no project.
        setEnabled(true);
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new OpenPropertiesWindowAction(actionContext);
    }

    public void actionPerformed(Lookup context) {
        // The context argument is not read, and a missing "properties" component leaves tc null,
        // which makes the next line throw.
        TopComponent tc = WindowManager.getDefault().findTopComponent("properties");
        tc.open();
        tc.requestActive();
    }

    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.window.displayname.properties", "Properties");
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
