/*
 * Supplies the VM data nodes shown under the tags group. As in PageNodeFactory, createKeys returns
 * no keys, and ItemNodeFactory calls createNodeForKey directly; its key argument is unused. The
 * method walks the data objects in the project directory, keeps every UdwVmDataObject in folder
 * order with no name filter, and wraps each node delegate in a FilterNode.
 */
package com.zenridor.project.nodes;

import com.zenridor.core.filetype.vm.UdwVmDataObject;
import com.zenridor.core.project.UDWProject;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;

public class TagNodeFactory extends ChildFactory<FileObject> {

    private UDWProject project;

    public TagNodeFactory(UDWProject project) {
        this.project = project;
    }

    @Override
    protected boolean createKeys(List<FileObject> list) {
        return true;
    }

    protected Node[] createNodeForKey(String key) {
        ArrayList<Node> nodeList = new ArrayList<Node>();

        FileObject workFolder = project.getProjectDirectory();
        
        // A missing project directory or an empty folder gives an empty array; other file types
        // are skipped.
        if (workFolder != null) {
            DataFolder folder = DataFolder.findFolder(workFolder);
            DataObject[] children = folder.getChildren();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i] instanceof UdwVmDataObject) {
                        UdwVmDataObject vmDataObject = (UdwVmDataObject) children[i];
                        
                        nodeList.add(new FilterNode(vmDataObject.getNodeDelegate()));
                    }
                }
            }
        }
        
        return nodeList.toArray(new Node[nodeList.size()]);
    }

}
