/*
 * Rename action for nodes whose dialog blocks certain punctuation as it is typed. performAction
 * takes the first selected node and shows an LWEInputLine prefilled with its display name. On OK
 * it calls setName with the entered text, unless that text is empty. A node marked "slowRename" is
 * first reposted from the event thread to a background RequestProcessor. The labels and the error
 * text come from RenameAction's resource bundle.
 */
package com.zenridor.project.action;

import java.awt.EventQueue;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.actions.RenameAction;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

public class RenamePageAction extends RenameAction {

    /**
     * This is one shared processor for all instances, used only for the slow-rename repost.
     */
    private static final RequestProcessor RP = new RequestProcessor(RenameAction.class);

    protected void performAction(final Node[] activatedNodes) {
        if (activatedNodes != null && activatedNodes.length != 0) {
            final Node n = activatedNodes[0];

            // The method calls itself again on RP; on that worker thread isDispatchThread() is
            // false, so the second pass goes straight to the dialog and does not repost again.
            if (EventQueue.isDispatchThread() && Boolean.TRUE.equals(n.getValue("slowRename"))) {
                RP.post(new Runnable() {
                    public void run() {
                        performAction(activatedNodes);
                    }
                });

                return;
            }
            
            LWEInputLine dlg = new LWEInputLine(NbBundle.getMessage(RenameAction.class, "CTL_RenameLabel"), NbBundle.getMessage(RenameAction.class, "CTL_RenameTitle"));
            dlg.setInputText(n.getDisplayName());
            if (NotifyDescriptor.OK_OPTION.equals(DialogDisplayer.getDefault().notify(dlg))) {
                String newname = null;
                try {
                    newname = dlg.getInputText();
                    // An empty entry leaves the name unchanged; any other text, spaces included,
                    // is passed to setName.
                    if (!newname.equals("")) {
                        n.setName(dlg.getInputText());
                    }
                } catch (IllegalArgumentException e) {
                    // setName may reject a name with IllegalArgumentException. A "bad format"
                    // message naming the old and the attempted name is attached only if the
                    // exception has no localized message yet, and the exception is then reported
                    // through the platform handler.
                    boolean needToAnnotate = Exceptions.findLocalizedMessage(e) == null;
                    if (needToAnnotate) {
                        Exceptions.attachLocalizedMessage(e, NbBundle.getMessage(RenameAction.class, "MSG_BadFormat", n.getName(), newname));
                    }

                    Exceptions.printStackTrace(e);
                }
            }
            
            return;
        }
    }

    public static class LWEInputLine extends NotifyDescriptor.InputLine {

        /**
         * Key-typed events for double and single quotes, forward and back slashes, angle brackets,
         * comma, period, semicolon and the escape character are consumed, so typing those
         * characters puts nothing in the field.
         */
        private KeyListener keyListener = new KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                switch (e.getKeyChar()) {
                    case '\"':
                        e.consume();
                        break;
                    case '/':
                        e.consume();
                        break;
                    case '\\':
                        e.consume();
                        break;
                    case '<':
                        e.consume();
                        break;
                    case '>':
                        e.consume();
                        break;
                    case ',':
                        e.consume();
                        break;
                    case '.':
                        e.consume();
                        break;
                    case '\'':
                        e.consume();
                        break;
                    case KeyEvent.VK_ESCAPE:
                        e.consume();
                        break;
                    case ';':
                        e.consume();
                        break;
                }
            }
        };

        public LWEInputLine(String text, String title) {
            super(text, title);
            // The filter is attached to the inherited textField after the superclass constructor
            // has created it.
            textField.addKeyListener(keyListener);
        }
    }
}
