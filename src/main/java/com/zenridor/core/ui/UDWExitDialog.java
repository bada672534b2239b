package com.zenridor.core.ui;

import com.zenridor.common.LWEI18N;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Asks the user to confirm that the open project is closed.
 */
public class UDWExitDialog {

    /**
     * True when the user confirms.
     */
    public static boolean showDialog() {
        NotifyDescriptor question = new NotifyDescriptor.Confirmation(
                LWEI18N.getInstance().getProperty("i18n.UDWExitDialog.message", "Close the open project?"),
                LWEI18N.getInstance().getProperty("i18n.UDWExitDialog.title", "Close Project"),
                NotifyDescriptor.OK_CANCEL_OPTION);
        return NotifyDescriptor.OK_OPTION.equals(DialogDisplayer.getDefault().notify(question));
    }
}
