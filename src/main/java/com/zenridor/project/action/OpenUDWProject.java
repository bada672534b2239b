/*
 * Adds Open Project to the File menu: it shows the platform's project chooser with this module's
 * accessory, then turns the chosen folder into a project and opens it. openProject can also be
 * called directly; it opens only folders that resolve to a project, and when at least one does, it
 * remembers the chooser's folder and brings the Projects tab forward.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.common.action.AbstractLWEBasicAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFileChooser;

import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.ProjectChooserAccessory;
import org.netbeans.modules.project.ui.ProjectUtilities;
import org.netbeans.spi.project.ui.support.ProjectChooser;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileUtil;
import org.openide.windows.WindowManager;

/**
 * Shows a folder chooser and opens the UDW project that the user chooses or steps into.
 */
@ActionID(category = "File", id = "com.zenridor.project.action.OpenUDWProject")
@ActionRegistration(displayName = "#LBL_OpenProjectAction_Name")
@ActionReference(path = "Menu/File", position = 510)
public class OpenUDWProject extends AbstractLWEBasicAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser chooser = ProjectChooserAccessory.createProjectChooser(false);
        // The platform's accessory is unregistered as a listener of the chooser before it is
        // replaced, so only UDWProjectChooserAccessory reacts to selection changes.
        chooser.removePropertyChangeListener((PropertyChangeListener) chooser.getAccessory());
        chooser.setAccessory(new UDWProjectChooserAccessory(chooser, false));
        if (chooser.showOpenDialog(WindowManager.getDefault().getMainWindow()) == JFileChooser.APPROVE_OPTION) {
            openProject(new File[]{chooser.getSelectedFile()}, chooser);
        }
    }

    /**
     * Opens the projects in the given folders; a folder that is no project is passed over. The
     * chooser's folder becomes the default folder of the next chooser.
     */
    public static void openProject(File[] projectDirs, JFileChooser chooser) {
        List<Project> projects = new ArrayList<Project>();
        for (File dir : projectDirs) {
            // A null entry, or a folder that fileToProject cannot resolve, gives null and is
            // dropped; the folder is normalized before lookup.
            Project project = dir == null ? null : OpenProjectList.fileToProject(FileUtil.normalizeFile(dir));
            if (project != null) {
                projects.add(project);
            }
        }
        if (!projects.isEmpty()) {
            // For example, folders {empty folder, project folder} leave a one-element array here,
            // so only that project opens.
            OpenProjectList.getDefault().open(projects.toArray(new Project[projects.size()]), false, true);
            // Runs only when something opened, so a choice holding no project leaves the
            // remembered folder as it was.
            ProjectChooser.setProjectsFolder(chooser.getCurrentDirectory());
            ProjectUtilities.makeProjectTabVisible();
        }
    }

    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.Action.OpenUDWProject", "Open Project");
    }

    @Override
    protected Icon getIcon() {
        // Open.png from the images folder, or Unknown.png when that is missing, scaled to 16x16.
        return LWEImageUtils.getCompanyScaleIcon("Open", "png", "Unknown.png");
    }
}
