/*
 * Adds a page to an open project. It picks an unused page_N name and copies the sample HTML and
 * component files into the project folder under that name. It then appends the page to the page
 * list in project.udw, rewrites that file, generates the runtime .htm sized to the project
 * resolution and initialises the page XML. Finally it opens the new page in its designer and shows
 * it under the given PagesNode. No page files are created when project.udw cannot be parsed into a
 * project object.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.PageFileGenerator;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.core.project.model.TResolution;
import com.zenridor.libs.UdwLocalFileSystem;
import com.zenridor.libs.UdwUtils;
import com.zenridor.project.nodes.PagesNode;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;

import org.apache.commons.io.FileUtils;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class NewPageAction extends AbstractAction {

    private UDWProject project;
    private PagesNode node;
    private final static String NEWPAGE = LWEI18N.getInstance().getProperty("i18n.PAGE_NEWPAGE", "New Page");
    private final String RUNTIMEFILEEXT = ".htm";

    public NewPageAction(UDWProject project, PagesNode node) {
        super(NewPageAction.NEWPAGE);
        this.project = project;
        this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        try {
            String pageName = getNewPageName(project.getProjectDirectory());
            // project.udw is read and rewritten as a whole, so the new page entry is saved
            // together with all existing pages and the resolution.
            String path= project.getProjectDirectory().getPath() + File.separator + "project.udw";
            
            File file=new File(path);
            String content=FileUtils.readFileToString(file);
            TProjectObj projectObj= ConverterUtil.convertToJavaBean(content, TProjectObj.class);
            if(null!=projectObj){
                //create html
              FileObject originalHtmlFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_HTML);
              // FileUtil.copyFile keeps the source's extension, so the sample HTML and the
              // component file both land as pageName plus their own extensions.
              FileUtil.copyFile(originalHtmlFileObj, project.getProjectDirectory(), pageName);
              //create xml
              FileObject originalCompFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_COMP);
              FileObject compFileObj = FileUtil.copyFile(originalCompFileObj, project.getProjectDirectory(), pageName);
            
             TResolution resolution = projectObj.getResolution();
             String height = resolution.getHeight();
             // Width and height are stored as strings and parsed with Integer.parseInt below, so
             // they must be decimal integers.
             String width = resolution.getWidth();
              List<TPage> pages = projectObj.getPages();
              TPage page=new TPage();
              page.setPageName(pageName);
              page.setPageTitle(pageName);
              pages.add(page);
              content=ConverterUtil.convertToXml(projectObj);
               try (FileWriter fileWriter= new FileWriter(file)) {
                 fileWriter.write(content);
               } catch (IOException ex) {
                 Exceptions.printStackTrace(ex);
                 }
              
            //generate page.htm
             PageFileGenerator.getInstance().generatePageHtmlByInit(project.getProjectDirectory().getPath() + File.separator+ pageName+RUNTIMEFILEEXT, Integer.parseInt(width), Integer.parseInt(height));
             UdwUtils.initPageXmlFile(Integer.parseInt(width), Integer.parseInt(height), compFileObj.getPath());
            //open Udw Designer of Page  
              UdwPageDataObject obj = (UdwPageDataObject) DataObject.find(compFileObj);
                OpenCookie cookie = obj.getCookie(OpenCookie.class);
                cookie.open();
                node.getChildren().add(new Node[]{obj.getNodeDelegate()});
            }  

          
          
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Returns the first page_N, counting from 1, for which no child of the folder has that name
     * without its extension. For example, with page_1.htm and page_1.xml present it returns
     * page_2. Files in subfolders are not considered.
     */
    private String getNewPageName(FileObject folder) {
        List<FileObject> files = Arrays.asList(folder.getChildren());
        int i = 1;
        String name;
        boolean isExist = false;
        while (true) {
            name = "page_" + i;
            isExist = false;
            for (int j = 0; j < files.size(); j++) {
                if (files.get(j).getName().equals(name)) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                i++;
                continue;
            }
            break;
        }
        return "page_" + i;
    }
}
