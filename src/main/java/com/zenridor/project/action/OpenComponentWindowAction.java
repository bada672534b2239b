/*
 * Window-menu action that shows the component palette. Once the main window is ready, it finds the
 * palette action among the Actions/Window config entries and runs it. It then renames the
 * CommonPalette top component to the localized Component label, opens it and activates it. The
 * action stays enabled regardless of context.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.project.AbstractContextProjectAction;

import javax.swing.Action;
import javax.swing.Icon;

import org.openide.ErrorManager;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

@ActionID(category = "Window", id = "com.zenridor.project.action.OpenComponentWindowAction")
@ActionRegistration(displayName = "#CTL_OpenComponentWindowAction")
@ActionReference(path = "Menu/Window", position = 10)
public class OpenComponentWindowAction extends AbstractContextProjectAction {

    public OpenComponentWindowAction() {
        this(null);
    }
    public OpenComponentWindowAction(Lookup context) {
        super(context);
        setEnabled(true);
    }
    
    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new OpenComponentWindowAction(actionContext);
    }

    @Override
    public void actionPerformed(Lookup context) {
        // Everything below runs only after the main window is ready, not at the moment the action
        // fires.
        WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
            @Override
            public void run() {
                Action a = findAction("ShowPaletteAction");
                a.actionPerformed(null);
                TopComponent palette = WindowManager.getDefault().findTopComponent("CommonPalette");
                // The display name and the tooltip use the same i18n key, defaulting to
                // "Component".
                palette.setDisplayName(LWEI18N.getInstance().getProperty("i18n.topComponent.palette.component.name", "Component"));
                palette.setToolTipText(LWEI18N.getInstance().getProperty("i18n.topComponent.palette.component.name", "Component"));
                palette.open();
                palette.requestActive();
            }
        });
    }

    /**
     * Scans the direct children of the Actions/Window config folder for a name containing
     * actionName and returns the first entry whose InstanceCookie creates an Action. Matching
     * entries without a cookie, or with a non-Action instance, are passed over. Any exception
     * during lookup or creation is reported as a warning and ends the search with null.
     */
    private Action findAction(String actionName) {
        FileObject myActionsFolder = FileUtil.getConfigFile("Actions/Window");
        FileObject[] myActionsFolderKids = myActionsFolder.getChildren();
        Action a = null;
        for (FileObject fo : myActionsFolderKids) {
            if (fo.getName().contains(actionName)) {
                try {
                    DataObject dob = DataObject.find(fo);
                    InstanceCookie ic = dob.getLookup().lookup(InstanceCookie.class);
                    if (ic == null) {
                        continue;
                    }
                    Object instance = ic.instanceCreate();
                    if (!(instance instanceof Action)) {
                        continue;
                    }
                    a = (Action) instance;
                } catch (Exception e) {
                    ErrorManager.getDefault().notify(ErrorManager.WARNING, e);
                    return null;
                }
                return a;
            }
        }
        return null;
    }

    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.window.displayname.component", "Component");
    }

    @Override
    protected Icon getIcon() {
        return null;
    }

    /**
     * Overrides the context-based enablement so the menu item is always available, in line with
     * the setEnabled(true) call in the constructor.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
