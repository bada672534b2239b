/*
 * Builds the wizard step lazily on the first getComponent, filling the location with the
 * remembered projects folder and offering a fixed list of resolutions. Each edit of the name field
 * fires a change, which makes the wizard call isValid again; isValid both answers and posts or
 * clears the error message. readSettings keeps the wizard so that isValid can post messages, and
 * storeSettings hands the chosen values to the step that creates the project.
 */
package com.zenridor.project.projectWizard;

import com.zenridor.common.LWEI18N;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.netbeans.spi.project.ui.support.ProjectChooser;
import org.openide.WizardDescriptor;
import org.openide.util.ChangeSupport;
import org.openide.util.HelpCtx;

/**
 * The page of the new-project wizard that asks the project name, its location and the page
 * resolution. It stores the project folder as projdir and the resolution, as W*H, as resolution.
 */
public class NewProjectWizardPanel implements WizardDescriptor.Panel<WizardDescriptor>, DocumentListener {

    /**
     * Each entry is width*height in pixels; the combo box keeps this order, so 800*600 is selected
     * at first.
     */
    private static final String[] RESOLUTIONS = {"800*600", "1024*768", "1280*720", "1280*1024", "1920*1080"};
    private final ChangeSupport changes = new ChangeSupport(this);
    private JPanel component;
    private JTextField name;
    private JTextField location;
    private JComboBox<String> resolution;
    private WizardDescriptor wizard;

    @Override
    public Component getComponent() {
        // Built once; later calls return the same panel and the same fields.
        if (component == null) {
            LWEI18N i18n = LWEI18N.getInstance();
            name = new JTextField();
            location = new JTextField(ProjectChooser.getProjectsFolder().getAbsolutePath());
            resolution = new JComboBox<String>(RESOLUTIONS);
            // Only the name is listened to, since it alone decides validity; edits of the location
            // fire nothing.
            name.getDocument().addDocumentListener(this);
            JPanel fields = new JPanel(new GridLayout(3, 2, 6, 6));
            fields.add(new JLabel(i18n.getProperty("i18n.NewProjectWizard.name", "Project Name:")));
            fields.add(name);
            fields.add(new JLabel(i18n.getProperty("i18n.NewProjectWizard.location", "Project Location:")));
            fields.add(location);
            fields.add(new JLabel(i18n.getProperty("i18n.NewProjectWizard.resolution", "Resolution:")));
            fields.add(resolution);
            component = new JPanel(new BorderLayout());
            component.add(fields, BorderLayout.NORTH);
            component.setName(i18n.getProperty("i18n.NewProjectWizard.step", "Name and Location"));
        }
        return component;
    }

    @Override
    public HelpCtx getHelp() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Finish stays disabled, with a message, while the project name is empty.
     */
    @Override
    public boolean isValid() {
        // Makes sure the fields exist, since the wizard may ask for validity before it shows the
        // component.
        getComponent();
        // Spaces alone count as empty: a name of two spaces trims to an empty string and keeps
        // Finish disabled.
        boolean valid = !name.getText().trim().isEmpty();
        // wizard stays null until readSettings runs, so no message is posted before then.
        if (wizard != null) {
            wizard.putProperty(WizardDescriptor.PROP_ERROR_MESSAGE, valid ? null
                    : LWEI18N.getInstance().getProperty("i18n.NewProjectWizard.emptyName", "Enter the project name."));
        }
        return valid;
    }

    @Override
    public void addChangeListener(ChangeListener l) {
        changes.addChangeListener(l);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        changes.removeChangeListener(l);
    }

    @Override
    public void readSettings(WizardDescriptor settings) {
        wizard = settings;
        isValid();
    }

    @Override
    public void storeSettings(WizardDescriptor settings) {
        // For example, location projects and name demo give projects/demo; the folder is not
        // created here.
        settings.putProperty("projdir", new File(location.getText().trim(), name.getText().trim()));
        // The W*H string as selected, such as 1024*768; it is not split into numbers here.
        settings.putProperty("resolution", resolution.getSelectedItem());
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // The three document callbacks do the same thing: fire a change so that the wizard calls
        // isValid again.
        changes.fireChange();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changes.fireChange();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changes.fireChange();
    }
}
