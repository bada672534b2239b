/*
 * Builds the top-level children of a UDW project's logical view. createNodes gets the UDWProject
 * from the project's lookup and wraps it in ItemNodeList. Its keys() returns, in order: a Pages
 * group node filled by PageNodeFactory, a tags group node filled by TagNodeFactory, and then every
 * page in the project folder whose name starts with "nav". The keys are finished nodes, which
 * node() only wraps. The listener and notify methods keep no state, so this list itself never
 * signals a change.
 */
package com.zenridor.project.nodes;

import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.UDWProject;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeListener;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.nodes.Children;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

/**
 * 
 * Creates the top-level nodes of a UDW project: pages, tags and nav pages. <br>
 */
@NodeFactory.Registration(projectType = UDWProject.TYPE)
public class ItemNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        UDWProject p = project.getLookup().lookup(UDWProject.class);
        return new ItemNodeList(p);
    }
    
    /**
     * Holds only the project; every call to keys() rebuilds all the nodes from the folder contents
     * at that moment.
     */
    private class ItemNodeList implements NodeList<Node> {

        private UDWProject project;

        public ItemNodeList(UDWProject project) {
            this.project = project;
        }

        @Override
        public List<Node> keys() {
            FileObject workFolder = project.getProjectDirectory();
            
            List<Node> result = new ArrayList<Node>();

            //page node
            PageNodeFactory pageFactory = new PageNodeFactory(this.project);
            // The child factory's createKeys supplies no keys. The page nodes are instead produced
            // by calling createNodeForKey directly and adding the result; its "page" argument is
            // not read.
            PagesNode pagesNode = new PagesNode(Children.create(pageFactory, true), this.project);
            pagesNode.getChildren().add(pageFactory.createNodeForKey("page"));
            result.add(pagesNode);

            //tag node
            TagNodeFactory tagFactory = new TagNodeFactory(this.project);
            // Unlike PagesNode, the tags node gets no project reference and offers no actions or
            // editable properties.
            TagsNode tagsNode = new TagsNode(Children.create(tagFactory, true));
            tagsNode.getChildren().add(tagFactory.createNodeForKey("tag"));
            result.add(tagsNode);
            
            //nav
            Node nav = null;

            // Only pages whose names start with "nav" appear here, at top level. PageNodeFactory
            // skips exactly those names, so a page "navbar" shows at the root and "main" shows
            // under Pages, never both.
            if (workFolder != null) {
                DataFolder folder = DataFolder.findFolder(workFolder);
                DataObject[] dataobjects = folder.getChildren();
                if (dataobjects != null && dataobjects.length > 0) {
                    for (int i = 0; i < dataobjects.length; i++) {
                        if (dataobjects[i] instanceof UdwPageDataObject) {
                            UdwPageDataObject pageDataObject = (UdwPageDataObject) dataobjects[i];
                            if (pageDataObject.getName().startsWith("nav")) {
                                result.add(pageDataObject.getNodeDelegate());
                            }
                        }
                    }
                }
            }
            
            return result;
        }
        
        
        @Override
        public void addChangeListener(ChangeListener l) {
        }

        @Override
        public void removeChangeListener(ChangeListener l) {
        }

        @Override
        public Node node(Node key) {
            // The empty anonymous subclass is just a FilterNode; each call makes a new wrapper
            // around the same key node.
            return new FilterNode(key) {};
        }

        @Override
        public void addNotify() {}

        @Override
        public void removeNotify() {}

    }
}
