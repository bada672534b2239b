/*
 * Checks the page rename action in two ways: the name input line must swallow typed forbidden
 * characters and Escape while letting ordinary letters through, and performing the action on a
 * page node must rename its XML file on disk unless the chosen name is empty. Test services are
 * installed once, before any test in the class runs.
 */
package com.zenridor.project.action;

import com.zenridor.project.TestServices;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class RenamePageActionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUpClass() {
        TestServices.install();
    }

    @Test
    public void inputLineRefusesTheForbiddenCharactersAndEscape() {
        JTextField field = TestServices.textFields((Component) new RenamePageAction.LWEInputLine("Name", "Rename").getMessage()).get(0);
        // Each character is passed straight to every key listener as a KEY_TYPED event. A listener
        // refuses a character by consuming the event, so isConsumed is the pass mark.
        for (char c : "\"/\\<>,.';\u001b".toCharArray()) {
            KeyEvent typed = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
            for (KeyListener l : field.getKeyListeners()) {
                l.keyTyped(typed);
            }
            assertTrue("refused " + c, typed.isConsumed());
        }
        // A plain letter checks that the listeners do not simply consume every key.
        KeyEvent letter = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
        for (KeyListener l : field.getKeyListeners()) {
            l.keyTyped(letter);
        }
        assertFalse(letter.isConsumed());
    }

    @Test
    public void renameChangesThePageFileAndAnEmptyNameChangesNothing() throws Exception {
        File dir = new File(tmp.getRoot(), "rename");
        TestServices.newProject(dir, "800*600");
        Node page = DataObject.find(FileUtil.toFileObject(new File(dir, "main.xml"))).getNodeDelegate();

        // The empty-name case runs first, so the check on main.xml shows nothing moved before the
        // real rename.
        TestServices.newName = "";
        new RenamePageAction().performAction(new Node[]{page});
        assertTrue(new File(dir, "main.xml").isFile());

        TestServices.newName = "home";
        new RenamePageAction().performAction(new Node[]{page});
        assertTrue(new File(dir, "home.xml").isFile());
        assertFalse(new File(dir, "main.xml").exists());
    }
}
