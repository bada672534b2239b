/*
 * File-chooser accessory that opens a project directly when the user steps from a directory into
 * one of its immediate subdirectories. propertyChange intercepts only directory-change events and
 * builds at most one candidate directory. It resolves that candidate to a Project through
 * OpenProjectList. On a match it moves the chooser back up, cancels the dialog and passes the
 * candidate to OpenUDWProject.openProject; any other event, or a directory that is not a project,
 * goes to the superclass handler.
 */
package com.zenridor.project.action;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.ProjectChooserAccessory;
import org.openide.filesystems.FileUtil;

/*
 * opens a udw project directly when the chooser navigates into a project directory
 */
public class UDWProjectChooserAccessory extends ProjectChooserAccessory {

    public UDWProjectChooserAccessory(JFileChooser chooser, boolean isOpenSubprojects) {
        super(chooser, isOpenSubprojects);
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(e.getPropertyName())) {
            JFileChooser chooser = (JFileChooser) e.getSource();
            File[] projectDirs = new File[1];
            
            File oldValue = new File(((File) e.getOldValue()).getPath());
            File newValue = new File(((File) e.getNewValue()).getPath());
            // Only a one-level step down counts. Going from /work to /work/demo sets
            // projectDirs[0] to /work/demo, while going up or jumping to an unrelated folder
            // leaves the slot null, so the loop finds nothing.
            if (oldValue.isDirectory() && newValue.isDirectory() &&
                    newValue.getParentFile() != null &&
                    newValue.getParentFile().equals(oldValue)) {
                projectDirs[0] = newValue;
            }
            

            List<Project> projects = new ArrayList<Project>(projectDirs.length);

            for (File dir:projectDirs) {
                if (dir == null) {
                    continue;
                }
                // Thread.interrupted() also clears the interrupt flag; returning here skips the
                // superclass handler as well.
                if (Thread.interrupted()) {
                    return;
                }

                // normalize the File instance to collapse with other instances provided by OpenProjectList
                Project project = OpenProjectList.fileToProject(FileUtil.normalizeFile(dir));
                if (project != null) {
                    projects.add(project);
                }
            }
            if (!projects.isEmpty()) {
                // This triggers another directory change, from /work/demo back to /work. In that
                // event the new directory is not a child of the old one, so it falls through to
                // super.propertyChange and does not reopen the project.
                chooser.changeToParentDirectory();
                chooser.cancelSelection();
                OpenUDWProject.openProject(projectDirs, chooser);
                return;
            }
        }
        super.propertyChange(e);
    }
        
    
}
