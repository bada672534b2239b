/*
 * Creates a project from the New Project wizard. actionPerformed only schedules doPerform on its
 * own request processor. doPerform shows a one-panel wizard, and on Finish initProject writes the
 * project folder: a template copy, project.udw listing the main, nav and tagtable pages, and
 * generated main.htm and nav.htm. initProject returns the folder plus its page objects. doPerform
 * then offers to close each open project, opens the new project and, after a delay, selects it and
 * opens the returned page files. The resolution chosen in the wizard, a string like 1024*768, sets
 * the page size throughout.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.common.action.AbstractLWEBasicAction;
import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.filetype.vm.model.VmReference;
import com.zenridor.core.project.PageFileGenerator;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.core.project.model.TResolution;
import com.zenridor.core.ui.UDWExitDialog;
import com.zenridor.libs.UdwLocalFileSystem;
import com.zenridor.libs.UdwUtils;
import com.zenridor.project.projectWizard.NewProjectWizardPanel;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.api.project.ui.OpenProjects;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.ProjectTab;
import org.netbeans.modules.project.ui.ProjectUtilities;
import org.netbeans.spi.project.ui.support.ProjectChooser;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.WizardDescriptor;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.Exceptions;
import org.openide.util.RequestProcessor;

@ActionID(category = "File", id = "com.zenridor.project.action.NewUDWProject")
@ActionRegistration(displayName = "#LBL_NewProjectAction_Name")
@ActionReference(path = "Menu/File", position = 110)
public class NewUDWProject extends AbstractLWEBasicAction {
    /**
     * File names, relative to the new project folder, of the generated main and navigation pages.
     */
    private final String TEMPLATEPAGEHTML="main.htm";
    private final String TEMPLATENAVHTML="nav.htm";

    /**
     * The wizard work runs on a dedicated RequestProcessor, not on the thread that delivers the
     * action event.
     */
    private RequestProcessor.Task bodyTask = new RequestProcessor("NewProjectBody").create(new Runnable() {
        @Override
        public void run() {
            doPerform();
        }
    });

    @Override
    public void actionPerformed(ActionEvent evt) {
        // Runs the task as soon as possible. When the command is "waitFinished", the caller blocks
        // until the whole flow, including the wizard, has ended.
        bodyTask.schedule(0);
        if ("waitFinished".equals(evt.getActionCommand())) {
            bodyTask.waitFinished();
        }
    }

    private void doPerform() {
        List<WizardDescriptor.Panel<WizardDescriptor>> panels = new ArrayList<WizardDescriptor.Panel<WizardDescriptor>>();

        panels.add(new NewProjectWizardPanel());

        String[] steps = new String[panels.size()];

        // Each panel's component gets the standard wizard client properties: its index, the array
        // of all step names and auto wizard style. This lets the wizard show the step list and
        // subtitles.
        for (int i = 0; i < panels.size(); i++) {
            Component c = panels.get(i).getComponent();

            steps[i] = c.getName();

            if (c instanceof JComponent) { // assume Swing components
                JComponent jc = (JComponent) c;

                // Sets step number of a component
                jc.putClientProperty("WizardPanel_contentSelectedIndex", i);

                // Sets the step names
                jc.putClientProperty("WizardPanel_contentData", steps);

                // Turn on subtitle creation on each step
                jc.putClientProperty("WizardPanel_autoWizardStyle", true);
            }
        }

        WizardDescriptor wiz = new WizardDescriptor(new WizardDescriptor.ArrayIterator<WizardDescriptor>(panels));
        // The {0} format makes the dialog title just the text set below.
        wiz.setTitleFormat(new MessageFormat("{0}"));
        wiz.setTitle(
                LWEI18N.getInstance().getProperty("i18n.NewUDWProject.Title", "New Project"));

        if (DialogDisplayer.getDefault().notify(wiz) == WizardDescriptor.FINISH_OPTION) {
            // The project files are written before the non-project cache is cleared, so
            // findProject can afterwards recognise the new folder as a project.
            Set newObjects = this.initProject(wiz);
            ProjectManager.getDefault().clearNonProjectCache();
            ProjectUtilities.WaitCursor.show();
            // An empty result means initProject could not write project.udw or create the folder,
            // and then only the wait cursor is hidden.
            if (newObjects != null && !newObjects.isEmpty()) {
                Project[] projects = OpenProjects.getDefault().getOpenProjects();
                if (null != projects && projects.length > 0) {
                    for (int i = 0; i < projects.length; i++) {
                        // Each open project is cast to UDWProject and closed only if the user
                        // confirms in the exit dialog, which is shown once per open project. The
                        // tag reference maps are cleared after each close.
                        UDWProject opened = (UDWProject) projects[i];
                        if (UDWExitDialog.showDialog()) {
                            OpenProjectList.getDefault().close(new Project[]{opened}, true);
                            VmReference.getInstance().cleanTagRefMaps();
                        }                        
                    }
                }                
                LinkedList<DataObject> filesToOpen = new LinkedList<DataObject>();
                List<Project> projectsToOpen = new LinkedList<Project>();
                // Sorts the results. Folders that ProjectManager recognises become projects to
                // open, and other folders and plain files become files to open. Objects that are
                // neither DataObject nor FileObject, or whose lookup fails, are logged and
                // skipped.
                final Iterator it = newObjects.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    FileObject newFo;
                    DataObject newDo;
                    if (obj instanceof DataObject) {
                        newDo = (DataObject) obj;
                        newFo = newDo.getPrimaryFile();
                    } else if (obj instanceof FileObject) {
                        newFo = (FileObject) obj;
                        try {
                            newDo = DataObject.find(newFo);
                        } catch (DataObjectNotFoundException e) {
                            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                            continue;
                        }
                    } else {
                        ErrorManager.getDefault().log(ErrorManager.WARNING, "Found unrecognized object " + obj + " in result set from instantiate()");
                        continue;
                    }
                    if (newFo.isFolder()) {
                        try {
                            Project p = ProjectManager.getDefault().findProject(newFo);
                            if (p != null) {
                                projectsToOpen.add(p);
                            } else {
                                filesToOpen.add(newDo);
                            }
                        } catch (IOException e) {
                            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
                            continue;
                        }
                    } else {
                        filesToOpen.add(newDo);
                    }
                }
                    // Last prepare final finishing work.
                    final Project lastProject = projectsToOpen.size() > 0 ? projectsToOpen.get(0) : null;

                    if (lastProject != null) {
                        OpenProjectList.getDefault().open(new Project[]{ lastProject }, false, true);
                    }

                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {                            
                           ProjectUtilities.makeProjectTabVisible();
                        }
                    });
                    // Selecting the project and opening the page files are posted to the project
                    // tab's processor with a 500 ms delay, separately from making the tab visible
                    // on the event thread.
                    ProjectTab.RP.post(new Runnable() {
                        @Override
                        public void run() {
                            if (lastProject != null) {
                                ProjectUtilities.selectAndExpandProject(lastProject);
                            }
                            for (DataObject d : filesToOpen) {
                                ProjectUtilities.openAndSelectNewObject(d);
                            }
                        }
                    }, 500);
            }
            // Reached only on the Finish path, matching the show call above; a cancelled wizard
            // never shows the wait cursor.
            ProjectUtilities.WaitCursor.hide();
        }
    }

    /**
     * Returns an insertion-ordered set whose first element is the project folder, followed by its
     * page data objects except nav. If writing project.udw or creating the folder fails, it
     * returns the set empty.
     */
    private Set initProject(WizardDescriptor wiz) {
        Set<DataObject> resultSet = new LinkedHashSet<DataObject>();
        File dirF = FileUtil.normalizeFile((File) wiz.getProperty("projdir"));
        String resolution = (String) wiz.getProperty("resolution");
        // mkdirs creates the folder together with any missing parents before the template is
        // copied into it.
        dirF.mkdirs();
        UdwUtils.copyDirectory(UdwLocalFileSystem.TEMPLATE_FOLDER,dirF);
        
        // The resolution string is split at the first '*': for "1024*768" the width is 1024 and
        // the height 768. A string without '*' or with non-numeric parts throws.
        int width = getPageWidthFromResolution(resolution);
        int height = getPageHeightFromResolution(resolution);
        
        //write project.udw.
        TProjectObj projectObj = new TProjectObj();
        // The project name is the last path segment of the folder, e.g. "demo" for a folder ending
        // in /demo.
        projectObj.setName(this.getProjectName(dirF));
        TResolution res = new TResolution();
        res.setHeight(height+"");
        res.setWidth(width+"");
        projectObj.setResolution(res); 
        List<TPage> pages = new ArrayList<TPage>();
        // Three pages are registered: main and nav with titles from UDWProject's node name
        // constants, and tagtable titled with its own name.
        TPage main = new TPage();
        main.setPageName("main");
        main.setPageTitle(UDWProject.MAIN_PAGE_NODE_NAME);
        pages.add(main);
        TPage nav = new TPage();
        nav.setPageName("nav");
        nav.setPageTitle(UDWProject.NAV_PAGE_NODE_NAME);
        pages.add(nav);
        TPage tag = new TPage();
        tag.setPageName("tagtable");
        tag.setPageTitle("tagtable");
        pages.add(tag);
        projectObj.setPages(pages);
        String content = ConverterUtil.convertToXml(projectObj);
         // project.udw is written before the HTML pages are generated, and a write failure returns
         // here without generating them.
         File f=new File(dirF.getPath()+File.separator+"project.udw");
           try (FileWriter fileWriter = new FileWriter(f)) {
             fileWriter.write(content);
           } catch (IOException ex) {
                 Exceptions.printStackTrace(ex);
                 return resultSet;
                }
       // main.htm gets the chosen page size; nav.htm is generated with a null argument.
       PageFileGenerator.getInstance().generatePageHtmlByInit(dirF.getPath()+File.separator+TEMPLATEPAGEHTML, width, height);
       PageFileGenerator.getInstance().generateNavHtml(dirF.getPath()+File.separator+TEMPLATENAVHTML, null);
        FileObject dir = null;
        try {
            // Obtains the FileObject for the folder, creating it if it is still missing, so the
            // loaders can see the new files.
            dir = FileUtil.createFolder(dirF);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            return resultSet;
        }
        DataFolder folder = DataFolder.findFolder(dir);
        resultSet.add(folder);
        // Each page data object other than nav is flagged as newly created and given the
        // resolution string and the working folder before it is added for opening.
        DataObject[] children = folder.getChildren();
        if(null!=children && children.length>0){
            for(int i=0; i<children.length; i++){
                if(children[i] instanceof UdwPageDataObject){
                    UdwPageDataObject pageDataObject=(UdwPageDataObject)children[i];
                    if(pageDataObject.getName().equals("nav")){
                        continue;
                    }
                    pageDataObject.setNewCreated(true);
                    pageDataObject.setResolution(resolution);
                    pageDataObject.setWorkingDir(dirF);
                    resultSet.add(pageDataObject);
                }
            }
        }
        // The parent folder becomes the default location that the project chooser offers next
        // time.
        File parent = dirF.getParentFile();
        if (parent != null && parent.exists()) {
            ProjectChooser.setProjectsFolder(parent);
        }        
        return resultSet;
    }
    private String getProjectName(File projectDir) {
        String projectPath = projectDir.getAbsolutePath();
        return projectPath.substring(projectPath.lastIndexOf(File.separator) + 1);
    }
    private int getPageWidthFromResolution(String resolution){
        return Integer.parseInt(resolution.substring(0,resolution.indexOf("*")));
    }
    private int getPageHeightFromResolution(String resolution){
        return Integer.parseInt(resolution.substring(resolution.indexOf("*")+1,resolution.length()));
    }
    @Override
    protected String getDisplayName() {
        return LWEI18N.getInstance().getProperty("i18n.Action.NewUDWProject", "New Project");
    }

    @Override
    protected Icon getIcon() {
        return LWEImageUtils.getCompanyScaleIcon("New", "png", "Unknown.png");
    }
}
