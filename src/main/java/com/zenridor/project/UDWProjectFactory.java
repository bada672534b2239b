/*
 * Lets the NetBeans project system recognise a folder as a UDWProject. The factory is registered
 * through the default lookup. isProject checks for a project.udw file directly inside the folder,
 * and loadProject builds the project only when that check passes.
 */
package com.zenridor.project;

import com.zenridor.core.project.UDWProject;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * Define the UDWProject type
 *
 * @see ProjectFactory
 */
@ServiceProvider(service = ProjectFactory.class)
public class UDWProjectFactory implements ProjectFactory {

    @Override
    public boolean isProject(FileObject projectDirectory) {
        boolean isProject = false;
        FileObject[] files = projectDirectory.getChildren();

        if ((null != files) && (files.length > 0)) {
            for (int i = 0; i < files.length; i++) {
                FileObject file = files[i];

                // Matches the full name with its extension, case-sensitively, and only among
                // direct children, so a project.udw in a subfolder does not count.
                if ("project.udw".equals(file.getNameExt())) {
                    isProject = true;
                    break;
                }
            }
        }

        return isProject;
    }

    @Override
    public Project loadProject(FileObject projectDirectory, ProjectState state)
            throws IOException {
        return isProject(projectDirectory) ? new UDWProject(projectDirectory, state)
                : null;
    }

    @Override
    public void saveProject(Project project)
            throws IOException, ClassCastException {
        // Nothing to do
    }
}
