/*
 * Makes a project folder visible to the platform: its directory, a lookup holding the project
 * itself and its logical view, and a reader that turns project.udw into the model each time it is
 * asked. The logical view builds the root node of the Projects window from the node factories
 * registered under this type's folder, names it after the project folder and offers the actions
 * registered for the type.
 */
package com.zenridor.core.project;

import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TProjectObj;

import java.io.IOException;

import javax.swing.Action;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.CommonProjectActions;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * A UDW project: a folder holding project.udw. The Projects window shows it through its logical
 * view, whose children come from the node factories registered for this project type.
 */
public class UDWProject implements Project {

    /**
     * Also names the layer folder Projects/com-zenridor-udw/Nodes and the common actions used by
     * the logical view, so it must match those registrations.
     */
    public static final String TYPE = "com-zenridor-udw";
    public static final String MAIN_PAGE_NODE_NAME = "main";
    public static final String NAV_PAGE_NODE_NAME = "nav";

    private final FileObject projectDirectory;
    private final Lookup lookup;

    public UDWProject(FileObject projectDirectory, ProjectState state) {
        this.projectDirectory = projectDirectory;
        // The lookup is fixed at creation; the Projects window finds the logical view in it
        // through LogicalViewProvider.
        this.lookup = Lookups.fixed(this, new LogicalView());
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDirectory;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    /**
     * The project.udw of this project as read now, or null when it cannot be read as one.
     */
    public TProjectObj getProjectInfoObject() {
        FileObject file = projectDirectory.getFileObject("project.udw");
        try {
            // The file is read again on each call, so callers see edits made since the project
            // opened; a missing file gives null, and text that does not decode also gives null
            // through convertToJavaBean.
            return file == null ? null : ConverterUtil.convertToJavaBean(file.asText("UTF-8"), TProjectObj.class);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    private final class LogicalView implements LogicalViewProvider {

        @Override
        public Node createLogicalView() {
            AbstractNode root = new AbstractNode(NodeFactorySupport.createCompositeChildren(UDWProject.this,
                    "Projects/" + TYPE + "/Nodes"), Lookups.singleton(UDWProject.this)) {
                @Override
                public Action[] getActions(boolean context) {
                    return CommonProjectActions.forType(TYPE);
                }
            };
            root.setName(projectDirectory.getName());
            root.setIconBaseWithExtension("com/zenridor/common/images/Unknown.png");
            return root;
        }

        @Override
        public Node findPath(Node root, Object target) {
            // Null means this view locates no node for a selected file, so nothing in the tree
            // gets selected.
            return null;
        }
    }
}
