/*
 * Node action, labelled with the localized Open text, that opens a page in its designer. It is
 * enabled only when exactly one selected node carries a DataObject. performAction opens that
 * node's UdwPageDataObject on the event thread after closing the start page.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.filetype.page.UdwPageDataObject;

import javax.swing.SwingUtilities;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.cookies.OpenCookie;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CookieAction;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class OpenPageAction extends CookieAction {

    /**
     * Resolved once when the class is initialised; the label is not read again afterwards.
     */
    private static String OPEN = LWEI18N.getInstance().getProperty("i18n.PAGE_OPEN", "Open");

    public String getName() {
        return OPEN;
    }

    @Override
    protected Class[] cookieClasses() {
        return new Class[]{DataObject.class};
    }

    @Override
    protected int mode() {
        return CookieAction.MODE_EXACTLY_ONE;
    }

    @Override
    protected void performAction(final Node[] activatedNodes) {
        if (null == activatedNodes || activatedNodes.length == 0) {
            return;
        }
        // Only the first node is used, and a node whose lookup holds no UdwPageDataObject is
        // silently ignored.
        final UdwPageDataObject page = activatedNodes[0].getLookup().lookup(UdwPageDataObject.class);
        if (page != null) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    closeStartTopComponent();
                    OpenCookie openpage = page.getCookie(OpenCookie.class);
                    openpage.open();
                }
            });
        }
    }

    /**
     * The start page is closed only while at least one project is open and the StartUpTopComponent
     * is currently opened.
     */
    private void closeStartTopComponent() {
        Project[] projects = OpenProjects.getDefault().getOpenProjects();
        if (projects == null || projects.length <= 0) {
            return;
        }
        TopComponent tcomp = WindowManager.getDefault().findTopComponent("StartUpTopComponent");
        if (tcomp != null && tcomp.isOpened()) {
            tcomp.close();
        }
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }
}
