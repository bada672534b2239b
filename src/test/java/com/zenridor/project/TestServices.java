/*
 * Replaces two platform services with test versions through MockServices: a dialog displayer that
 * answers each wizard, input line and confirmation from the static fields, and a file locator that
 * looks in the module's resource folder of the source tree. Tests set the fields before an action
 * runs; newProject drives the real new-project action and waits until the project is open.
 */
package com.zenridor.project;

import com.zenridor.core.project.UDWProject;
import com.zenridor.project.action.NewUDWProject;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.netbeans.api.project.ProjectManager;
import org.netbeans.junit.MockServices;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.WizardDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.modules.InstalledFileLocator;

/**
 * What the platform gives the module when it runs: the user's answers to its dialogs, and the
 * files that the module installs, found where the build takes them from.
 */
public class TestServices {

    /**
     * Shared by all tests: a test that sets confirm to false has to set it back, as
     * ProjectActionsTest does in its finally blocks.
     */
    public static boolean confirm = true;
    public static File projectDir;
    public static String resolution = "1024*768";
    public static String newName;

    public static void install() {
        // UdwLocalFileSystem locates its files once, when that class loads, so this has to run
        // before any action touches that class.
        MockServices.setServices(Dialogs.class, Installed.class);
    }

    /**
     * Runs File > New Project, answering the wizard with the folder and the resolution given.
     */
    public static UDWProject newProject(File dir, String answer) throws Exception {
        projectDir = dir;
        resolution = answer;
        new NewUDWProject().actionPerformed(new ActionEvent(TestServices.class, 0, "waitFinished"));
        // Waits on an empty task posted to the queue that opens projects, so the opening requested
        // before it has run when the project is looked up.
        OpenProjectList.OPENING_RP.post(() -> { }).waitFinished();
        // Null when the folder holds no project.
        return (UDWProject) ProjectManager.getDefault().findProject(FileUtil.toFileObject(dir));
    }

    /**
     * The text fields of a dialog's component, in the order they were added.
     */
    public static List<JTextField> textFields(Component c) {
        List<JTextField> found = new ArrayList<JTextField>();
        // Depth-first, children in their order; the children of a text field itself are not
        // searched.
        if (c instanceof JTextField) {
            found.add((JTextField) c);
        } else if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                found.addAll(textFields(child));
            }
        }
        return found;
    }

    public static class Dialogs extends DialogDisplayer {

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            if (descriptor instanceof WizardDescriptor) {
                // A wizard is finished at once without showing its panels; the answers go straight
                // into projdir and resolution, the same properties NewProjectWizardPanel stores.
                descriptor.setValue(WizardDescriptor.FINISH_OPTION);
                ((WizardDescriptor) descriptor).putProperty("projdir", projectDir);
                ((WizardDescriptor) descriptor).putProperty("resolution", resolution);
                return WizardDescriptor.FINISH_OPTION;
            }
            if (descriptor instanceof NotifyDescriptor.InputLine) {
                ((NotifyDescriptor.InputLine) descriptor).setInputText(newName);
            }
            // Each other descriptor, input lines included, gets OK or Cancel according to confirm.
            return confirm ? NotifyDescriptor.OK_OPTION : NotifyDescriptor.CANCEL_OPTION;
        }

        @Override
        public java.awt.Dialog createDialog(DialogDescriptor descriptor) {
            // Tests never build a dialog directly, so a call here fails at once.
            throw new UnsupportedOperationException();
        }
    }

    public static class Installed extends InstalledFileLocator {

        @Override
        public File locate(String relativePath, String codeNameBase, boolean localized) {
            // Resolved against the working directory, so the tests must run from the module root;
            // a missing file gives null, as the platform's locator does.
            File file = new File("src/main/nbm-resources", relativePath);
            return file.exists() ? file.getAbsoluteFile() : null;
        }
    }
}
