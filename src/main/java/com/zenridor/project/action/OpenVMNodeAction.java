/*
 * Node action, labelled with the localized "Open" text, that opens the variable table of a VM data
 * object. Through cookieClasses and mode, the action applies only when exactly one selected node
 * carries a DataObject. performAction reads that node's lookup for a UdwVmDataObject and, when it
 * finds one, passes it to UdwVariableTableService on the Swing event thread.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.filetype.vm.UdwVmDataObject;
import com.zenridor.core.services.vm.UdwVariableTableService;

import javax.swing.SwingUtilities;

import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CookieAction;

public class OpenVMNodeAction extends CookieAction {

    /**
     * The label is read once, when the class loads.
     */
    private static String OPEN = LWEI18N.getInstance().getProperty("i18n.VM_OPEN", "Open");

    public String getName() {
        return OPEN;
    }

    @Override
    protected Class[] cookieClasses() {
        return new Class[] {DataObject.class};
    }

    @Override
    protected void performAction(Node[] activatedNodes) {

        if (null == activatedNodes || activatedNodes.length == 0) {
            return;
        }

        // Only the first node is used, matching MODE_EXACTLY_ONE; a node whose data object is of
        // another type makes the action do nothing.
        final UdwVmDataObject vmDataObject = activatedNodes[0].getLookup().lookup(UdwVmDataObject.class);

        if (vmDataObject != null) {
            // invokeLater defers opening until after the current event has been handled, and it
            // runs on the Swing thread.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    UdwVariableTableService.getDefault().open(vmDataObject);
                }
            });
        }
    }

    @Override
    protected int mode() {
        return CookieAction.MODE_EXACTLY_ONE;
    }

    public HelpCtx getHelpCtx() {
        return null;
    }
}
