/*
 * Drives the new-project wizard panel through its text fields. A blank name must leave the panel
 * invalid and put an error message on the wizard. A name and a folder must make it valid and clear
 * the message, and storing the settings must then give the project directory and a default
 * resolution.
 */
package com.zenridor.project.projectWizard;

import com.zenridor.project.TestServices;

import java.io.File;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;
import org.openide.WizardDescriptor;

import static org.junit.Assert.*;

public class NewProjectWizardPanelTest {

    @Test
    public void emptyNameKeepsFinishDisabledWithAMessageAndAnswersAreStored() {
        NewProjectWizardPanel panel = new NewProjectWizardPanel();
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[]{panel});
        panel.readSettings(wizard);
        List<JTextField> fields = TestServices.textFields(panel.getComponent());

        // A name made only of spaces must still count as empty.
        fields.get(0).setText("   ");
        assertFalse(panel.isValid());
        assertNotNull(wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));

        fields.get(0).setText("shop");
        fields.get(1).setText("/work/projects");
        assertTrue(panel.isValid());
        assertNull(wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));
        panel.storeSettings(wizard);
        // The project directory is the folder joined with the name: /work/projects plus shop gives
        // /work/projects/shop.
        assertEquals(new File("/work/projects", "shop"), wizard.getProperty("projdir"));
        assertEquals("800*600", wizard.getProperty("resolution"));
    }
}
