package com.zenridor.project.projectWizard;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.junit.Test;
import org.openide.WizardDescriptor;

import static org.junit.Assert.*;

public class NewProjectWizardPanelTest {

    private static void textFields(Component c, List<JTextField> found) {
        if (c instanceof JTextField) {
            found.add((JTextField) c);
        } else if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                textFields(child, found);
            }
        }
    }

    @Test
    public void emptyNameKeepsFinishDisabledWithAMessageAndAnswersAreStored() {
        NewProjectWizardPanel panel = new NewProjectWizardPanel();
        WizardDescriptor wizard = new WizardDescriptor(new WizardDescriptor.Panel[]{panel});
        panel.readSettings(wizard);
        List<JTextField> fields = new ArrayList<JTextField>();
        textFields(panel.getComponent(), fields);

        fields.get(0).setText("   ");
        assertFalse(panel.isValid());
        assertNotNull(wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));

        fields.get(0).setText("shop");
        fields.get(1).setText("/work/projects");
        assertTrue(panel.isValid());
        assertNull(wizard.getProperty(WizardDescriptor.PROP_ERROR_MESSAGE));
        panel.storeSettings(wizard);
        assertEquals(new File("/work/projects", "shop"), wizard.getProperty("projdir"));
        assertEquals("800*600", wizard.getProperty("resolution"));
    }
}
