/*
 * Group node labelled "Pages" that also shows and saves the project's default page resolution. The
 * constructor parses the width and height strings from the project info object into a Dimension.
 * The property sheet shows that Dimension as one property; setting it updates the Dimension,
 * stores a new TResolution in the info object and rewrites project.udw from the whole object. The
 * context menu offers one NewPageAction bound to this project and node.
 */
package com.zenridor.project.nodes;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.core.project.model.TResolution;
import com.zenridor.project.action.NewPageAction;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.Action;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.PropertySupport;
import org.openide.nodes.Sheet;
import org.openide.util.Exceptions;

public class PagesNode extends AbstractNode {
    public static final String PAGES = LWEI18N.getInstance().getProperty("i18n.PROJECTNODE_Pages", "Pages");
    private UDWProject project;
    /**
     * This holds the live value behind the sheet property and is kept in step with projectInfo by
     * the setter below.
     */
    private Dimension resolution = new Dimension();
    private TProjectObj projectInfo;
     
    public PagesNode(Children children, UDWProject project) {
        super(children);
        this.project = project;
        
        projectInfo = project.getProjectInfoObject();
        
        // Integer.parseInt throws NumberFormatException for text that is not a plain integer, so a
        // width such as "800px" makes construction fail.
        resolution.setSize(Integer.parseInt(projectInfo.getResolution().getWidth()), 
                           Integer.parseInt(projectInfo.getResolution().getHeight()));
    }
    
    @Override
    public String getName() {
        return PAGES;
    }

    public Image getIcon(int type) {
        return LWEImageUtils.getCompanyScaleIcon("pages", "png", "Unknown.png").getImage();
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }
    
    @Override
    public Action[] getActions(boolean context) {
        NewPageAction action = new NewPageAction(project, this);
        
        return new Action[] {action};
    }
    
    @Override
    protected Sheet createSheet() {
        Sheet sheet = new Sheet();
        Sheet.Set set = Sheet.createPropertiesSet();
        try {
            // Reflection targets the Dimension's size accessors. Both are overridden, so reads
            // return a copy from getSize() and writes go through the save path.
            Node.Property size = new PropertySupport.Reflection(resolution, Dimension.class, "size") {

                @Override
                public Dimension getValue() { return resolution.getSize();}

                @Override
                public void setValue(Object d) {
                    
                    Dimension o = (Dimension)d;
                    
                    resolution.setSize(o);

                    // The numbers are turned back into strings: a value of 1024 by 768 stores
                    // width "1024" and height "768".
                    TResolution tr = new TResolution();
                    tr.setHeight(resolution.getSize().height + "");
                    tr.setWidth(resolution.getSize().width + "");
                    projectInfo.setResolution(tr);
                    
                    saveResolution();
                }
            };
            size.setName("Default Resolution");
            // With this hint set to false the sheet does not offer inline text editing for the
            // value.
            size.setValue("canEditAsText", false);
            set.put(size);
        } catch (NoSuchMethodException ex) {
            // If the accessor lookup fails, the property is left out and the sheet keeps an empty
            // properties set.
            System.out.println(ex.getMessage());
        }
        sheet.put(set);
        return sheet;
    }
    
    /**
     * Serializes all of projectInfo to XML and overwrites project.udw in the project directory.
     * FileWriter uses the platform default charset. A write failure is only reported, and the
     * in-memory values stay changed.
     */
    private void saveResolution(){
        //Generate XML project file content
        String content = ConverterUtil.convertToXml(this.projectInfo);

        //Write to XML
        File f = new File(project.getProjectDirectory().getPath() + File.separator + "project.udw");
        try (FileWriter fileWriter = new FileWriter(f)) {
            fileWriter.write(content);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
