/*
 * Runs the module's project actions against the test services in temporary folders and checks
 * their effects on disk, in project.udw and in the list of open projects. Each test makes its own
 * project through TestServices.newProject; the confirm flag and the event listener are restored in
 * finally blocks because they are shared by all tests. The last test checks the fallback texts of
 * the bundles.
 */
package com.zenridor.project.action;

import com.zenridor.core.project.LWEProjectEventDispatcher;
import com.zenridor.core.project.LWEProjectEventType;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.project.BundleUtil;
import com.zenridor.project.TestServices;
import com.zenridor.project.nodes.PagesNode;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ui.OpenProjects;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

import static org.junit.Assert.*;

public class ProjectActionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUpClass() {
        // Once per class, before any action class locates its installed files.
        TestServices.install();
    }

    private static TProjectObj read(File dir) throws Exception {
        String xml = new String(Files.readAllBytes(new File(dir, "project.udw").toPath()), StandardCharsets.UTF_8);
        // Decodes through the same converter the module uses, so the test sees project.udw as the
        // module does.
        return ConverterUtil.convertToJavaBean(xml, TProjectObj.class);
    }

    private static List<String> pageNames(TProjectObj project) {
        List<String> names = new ArrayList<String>();
        for (TPage page : project.getPages()) {
            names.add(page.getPageName());
        }
        return names;
    }

    @Test
    public void newProjectBuildsTheFolderAndOpensTheProject() throws Exception {
        File dir = new File(tmp.getRoot(), "demo");
        UDWProject project = TestServices.newProject(dir, "1024*768");

        TProjectObj info = read(dir);
        assertEquals("demo", info.getName());
        // The W*H answer is split into strings: 1024*768 gives width 1024 and height 768.
        assertEquals("1024", info.getResolution().getWidth());
        assertEquals("768", info.getResolution().getHeight());
        // A new project lists three pages in this order, the tag table among them.
        assertEquals(Arrays.asList("main", "nav", "tagtable"), pageNames(info));
        // main.htm is read and checked below, so it is left out of this loop.
        for (String name : new String[]{"main.xml", "nav.xml", "tagtable.vm", "nav.htm"}) {
            assertTrue(name, new File(dir, name).isFile());
        }
        String main = new String(Files.readAllBytes(new File(dir, "main.htm").toPath()), StandardCharsets.UTF_8);
        // The main page is written at the project resolution, in the style that
        // generatePageHtmlByInit writes.
        assertTrue(main, main.contains("width:1024px;height:768px"));
        assertNotNull(project);
        // openProjects() returns a future; get() waits until pending opens are done.
        assertTrue(Arrays.asList(OpenProjects.getDefault().openProjects().get()).contains(project));
    }

    @Test
    public void projectIsAFolderHoldingProjectUdw() throws Exception {
        File dir = tmp.newFolder("plain");
        // An empty folder is no project.
        assertNull(ProjectManager.getDefault().findProject(FileUtil.toFileObject(dir)));
        Files.write(new File(dir, "project.udw").toPath(), ConverterUtil.convertToXml(new TProjectObj()).getBytes());
        // The file was written through java.io, so the platform's view of the folder is refreshed
        // and the manager's record that this folder is no project is cleared; without both,
        // findProject could still answer null.
        FileUtil.refreshFor(dir);
        ProjectManager.getDefault().clearNonProjectCache();
        assertTrue(ProjectManager.getDefault().findProject(FileUtil.toFileObject(dir)) instanceof UDWProject);
    }

    @Test
    public void openProjectOpensTheChosenProjectFolderOnly() throws Exception {
        File dir = new File(tmp.getRoot(), "other");
        UDWProject project = TestServices.newProject(dir, "800*600");
        // Closes the project the wizard opened, so the next check counts only what openProject
        // opens.
        OpenProjects.getDefault().close(OpenProjects.getDefault().getOpenProjects());

        // The first folder is empty and is passed over; only the second holds project.udw.
        OpenUDWProject.openProject(new File[]{tmp.newFolder("notAProject"), dir}, new JFileChooser(tmp.getRoot()));
        // Exactly one project is open, the one in dir.
        assertEquals(Arrays.asList(project), Arrays.asList(OpenProjects.getDefault().openProjects().get()));
    }

    @Test
    public void newPageAddsPageFilesSizedToTheProject() throws Exception {
        File dir = new File(tmp.getRoot(), "pages");
        UDWProject project = TestServices.newProject(dir, "1280*720");
        // An empty child factory serves as the children of the pages node.
        PagesNode node = new PagesNode(Children.create(new org.openide.nodes.ChildFactory<Object>() {
            @Override
            protected boolean createKeys(List<Object> list) {
                return true;
            }
        }, false), project);

        // A null event is enough here; the action works from the project and the node it was
        // given.
        new NewPageAction(project, node).actionPerformed(null);

        // The first new page is named page_1 and is appended after the three starting pages.
        assertEquals(Arrays.asList("main", "nav", "tagtable", "page_1"), pageNames(read(dir)));
        String xml = new String(Files.readAllBytes(new File(dir, "page_1.xml").toPath()), StandardCharsets.UTF_8);
        // Both the component xml and the htm take the project resolution, 1280 by 720.
        assertTrue(xml, xml.contains("width=\"1280\"") && xml.contains("height=\"720\""));
        String htm = new String(Files.readAllBytes(new File(dir, "page_1.htm").toPath()), StandardCharsets.UTF_8);
        assertTrue(htm, htm.contains("width:1280px;height:720px"));
        // The new page shows up as the first child of the node.
        assertEquals("page_1", node.getChildren().getNodes()[0].getName());
    }

    @Test
    public void newPageChangesNothingWhenProjectUdwDoesNotConvert() throws Exception {
        File dir = new File(tmp.getRoot(), "broken");
        UDWProject project = TestServices.newProject(dir, "800*600");
        // A leaf node is enough, since the action is expected to stop before it adds anything.
        PagesNode node = new PagesNode(Children.LEAF, project);
        // Text that does not decode makes getProjectInfoObject return null.
        Files.write(new File(dir, "project.udw").toPath(), "not a project".getBytes());
        List<String> before = Arrays.asList(dir.list());

        new NewPageAction(project, node).actionPerformed(null);
        // The same file names as before: no page files were written.
        assertEquals(before, Arrays.asList(dir.list()));
    }

    @Test
    public void closeAllClosesEveryProjectAfterTheConfirmation() throws Exception {
        TestServices.newProject(new File(tmp.getRoot(), "one"), "800*600");
        final List<Object> events = new ArrayList<Object>();
        PropertyChangeListener listener = e -> events.add(e.getNewValue());
        LWEProjectEventDispatcher.getInstance().addPropertyChangeListener(listener);
        try {
            // With Cancel answered, nothing closes and no event fires.
            TestServices.confirm = false;
            // Lookup.EMPTY: closing all projects does not depend on the context.
            new CloseLWEProjectAction().actionPerformed(Lookup.EMPTY);
            assertEquals(1, OpenProjects.getDefault().getOpenProjects().length);
            assertTrue(events.isEmpty());

            TestServices.confirm = true;
            new CloseLWEProjectAction().actionPerformed(Lookup.EMPTY);
            // get() waits until the close has finished before counting.
            assertEquals(0, OpenProjects.getDefault().openProjects().get().length);
            // Exactly one event, of type CLOSE.
            assertEquals(Arrays.asList(LWEProjectEventType.CLOSE), events);
        } finally {
            // Restored even when an assertion fails, since the flag is static and later tests rely
            // on OK.
            TestServices.confirm = true;
            LWEProjectEventDispatcher.getInstance().removePropertyChangeListener(listener);
        }
    }

    @Test
    public void closeThisProjectClosesItOnlyAfterTheConfirmation() throws Exception {
        UDWProject project = TestServices.newProject(new File(tmp.getRoot(), "two"), "800*600");
        try {
            TestServices.confirm = false;
            // The project reaches the action through the lookup it is given.
            new CloseUDWProject().actionPerformed(Lookups.singleton(project));
            assertTrue(OpenProjects.getDefault().isProjectOpen(project));

            TestServices.confirm = true;
            new CloseUDWProject().actionPerformed(Lookups.singleton(project));
            assertFalse(OpenProjects.getDefault().isProjectOpen(project));
        } finally {
            TestServices.confirm = true;
        }
    }

    @Test
    public void messagesFallBackToTheKey() {
        // The module name comes from the bundle, and an unknown key comes back as itself.
        assertEquals("UDW Project", BundleUtil.getString("OpenIDE-Module-Name"));
        assertEquals("no.such.key", BundleUtil.getString("no.such.key"));
        // The generated Bundle methods give the English texts of the action names.
        assertEquals("Close Project", Bundle.CTL_CloseLWEProjectAction());
        assertEquals("Component", Bundle.CTL_OpenComponentWindowAction());
        assertEquals("Project", Bundle.CTL_OpenProjectWindowAction());
        assertEquals("Properties", Bundle.CTL_OpenPropertiesWindowAction());
        assertEquals("StartPage", Bundle.CTL_OpenStartpageAction());
        assertEquals("New Project", Bundle.LBL_NewProjectAction_Name());
        assertEquals("Open Project", Bundle.LBL_OpenProjectAction_Name());
    }
}
