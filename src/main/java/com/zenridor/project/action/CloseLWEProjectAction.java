/*
 * File-menu action that asks for confirmation in the exit dialog before closing anything. It then
 * closes every open project, clears the tag reference maps held by VmReference and fires a CLOSE
 * project event. Listeners therefore hear about the close only after the projects are gone and the
 * maps are empty.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.core.filetype.vm.model.VmReference;
import com.zenridor.core.project.AbstractContextProjectAction;
import com.zenridor.core.project.LWEProjectEventDispatcher;
import com.zenridor.core.project.LWEProjectEventType;
import com.zenridor.core.ui.UDWExitDialog;

import javax.swing.Action;
import javax.swing.Icon;

import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.Lookup;

@ActionID(category = "File", id = "com.zenridor.project.action.CloseLWEProjectAction")
@ActionRegistration(displayName = "#CTL_CloseLWEProjectAction")
@ActionReference(path = "Menu/File", position = 710)
public final class CloseLWEProjectAction extends AbstractContextProjectAction {

    public CloseLWEProjectAction() {
        this(null);
    }

    public CloseLWEProjectAction(Lookup context) {
        super(context);
    }

    @Override
    public void actionPerformed(Lookup context) {
        // If the dialog is declined, nothing is closed and no event is fired.
        if (UDWExitDialog.showDialog()) {
            Project[] projects = OpenProjectList.getDefault().getOpenProjects();
            // All open projects are closed in one call, not only the one in the action's context.
            OpenProjectList.getDefault().close(projects, true);
            VmReference.getInstance().cleanTagRefMaps();
            LWEProjectEventDispatcher.getInstance().fireProjectEvent(LWEProjectEventType.CLOSE);
        }
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new CloseLWEProjectAction(actionContext);
    }

    @Override
    protected String getDisplayName() {
        // Falls back to "Close Project" when the i18n key is not defined.
        return LWEI18N.getInstance().getProperty("i18n.action.closelweproject.displayname", "Close Project");
    }

    @Override
    protected Icon getIcon() {
        return LWEImageUtils.getCompanyScaleIcon("CloseProject", "png", "Unknown.png");
    }
}
