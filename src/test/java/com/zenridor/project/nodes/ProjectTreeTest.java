/*
 * Builds the project tree for a newly created project and checks its shape and one of its
 * properties. The first test reads the top-level nodes from the node list made by ItemNodeFactory.
 * It expects the pages group, then the tag tables group, then the nav page, with the pages listed
 * under the first group and the tag tables under the second. The second test checks that changing
 * the pages node's resolution property is written into the project's info object.
 */
package com.zenridor.project.nodes;

import com.zenridor.core.project.UDWProject;
import com.zenridor.project.TestServices;

import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class ProjectTreeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUpClass() {
        TestServices.install();
    }

    /**
     * Names are collected in node order, so the list assertions also check the ordering.
     */
    private static List<String> names(Node[] nodes) {
        List<String> names = new ArrayList<String>();
        for (Node node : nodes) {
            names.add(node.getName());
        }
        return names;
    }

    @Test
    public void treeListsPagesThenTagTablesThenNavPages() throws Exception {
        File dir = new File(tmp.getRoot(), "tree");
        UDWProject project = TestServices.newProject(dir, "800*600");
        // A copy of nav.xml named about.xml adds a second page. The refresh lets the file system
        // see the new file before the nodes are built.
        FileUtils.copyFile(new File(dir, "nav.xml"), new File(dir, "about.xml"));
        FileUtil.refreshFor(dir);

        @SuppressWarnings("unchecked")
        NodeList<Node> list = (NodeList<Node>) new ItemNodeFactory().createNodes(project);
        List<Node> top = new ArrayList<Node>();
        // Each key maps to one top-level node, and the key order is kept.
        for (Node key : list.keys()) {
            top.add(list.node(key));
        }
        assertEquals(Arrays.asList(PagesNode.PAGES, TagsNode.TAGS, "nav"), names(top.toArray(new Node[0])));
        // getNodes(true) asks for the full child list, so lazily computed children are included.
        assertEquals(Arrays.asList("main", "about"), names(top.get(0).getChildren().getNodes(true)));
        assertEquals(Arrays.asList("tagtable"), names(top.get(1).getChildren().getNodes(true)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void defaultResolutionIsWrittenBackToProjectUdw() throws Exception {
        File dir = new File(tmp.getRoot(), "size");
        UDWProject project = TestServices.newProject(dir, "800*600");
        // The resolution is taken as the first property of the first property set, so reordering
        // those sets breaks this lookup.
        Node.Property<?> size = new PagesNode(Children.LEAF, project).getPropertySets()[0].getProperties()[0];

        assertEquals(new Dimension(800, 600), size.getValue());
        ((Node.Property<Object>) size).setValue(new Dimension(1280, 1024));
        // The resolution is stored as width and height strings, so 1280 by 1024 reads back as
        // "1280" and "1024".
        assertEquals("1280", project.getProjectInfoObject().getResolution().getWidth());
        assertEquals("1024", project.getProjectInfoObject().getResolution().getHeight());
    }
}
