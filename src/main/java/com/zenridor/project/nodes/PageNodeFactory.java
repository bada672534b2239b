/*
 * Supplies the page nodes shown under the Pages group. createKeys adds no keys, so the nodes come
 * from createNodeForKey, which ItemNodeFactory calls directly. That method scans the data objects
 * in the project directory, keeps each UdwPageDataObject whose name does not start with "nav", and
 * wraps its node delegate in a FilterNode. The key argument is never read.
 */
package com.zenridor.project.nodes;

import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.UDWProject;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

public class PageNodeFactory extends ChildFactory<FileObject> {

    private UDWProject project;

    public PageNodeFactory(UDWProject project) {
        this.project = project;
    }

    @Override
    protected boolean createKeys(List<FileObject> list) {
        // Returning true with an empty list tells ChildFactory that key creation is finished and
        // yielded no keys.
        return true;
    }

    protected Node[] createNodeForKey(String key) {
        ArrayList<Node> nodeList = new ArrayList<Node>();

        FileObject workFolder = project.getProjectDirectory();
        
        // With no project directory, or an empty folder, the result is an empty array.
        if (workFolder != null) {
            DataFolder folder = DataFolder.findFolder(workFolder);
            DataObject[] children = folder.getChildren();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof UdwPageDataObject) {
                        UdwPageDataObject pageDataObject = (UdwPageDataObject) children[i];
                        if (!pageDataObject.getName().startsWith("nav")) {
                            // A page named exactly "main" is put at index 0 and the rest are
                            // appended in folder order. For example, "about", "main", "contact"
                            // gives main, about, contact.
                            if (pageDataObject.getName().equals("main")) {
                                nodeList.add(0, new FilterNode(pageDataObject.getNodeDelegate()));
                            }
                            else {
                                nodeList.add(new FilterNode(pageDataObject.getNodeDelegate()));
                            }
                        }
                        
                    }
                }
            }
        }
        
        return nodeList.toArray(new Node[nodeList.size()]);
    }
    
    
    private void resortNodeList(List nodes){
    
    }

}
