/*
 * Group node, labelled by the localized "Global Tags" text, under which the VM nodes sit. Its
 * children come from the caller. It uses the tag image for both closed and opened states, and its
 * sheet holds only an empty standard properties set.
 */
package com.zenridor.project.nodes;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;

import java.awt.Image;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Sheet;

public class TagsNode extends AbstractNode {
    public static final String TAGS = LWEI18N.getInstance().getProperty("i18n.PROJECTNODE_Tags", "Global Tags");
    
    public TagsNode(Children children) {
        super(children);
    }
    
    @Override
    public String getName() {
        return TAGS;
    }

    public Image getIcon(int type) {
        // The opened icon is the same image.
        return LWEImageUtils.getCompanyScaleIcon("tag", "png", "Unknown.png").getImage();
    }
    
    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    protected Sheet createSheet() {
        // The set is empty, so the properties view shows no entries for this node.
        Sheet sheet = new Sheet();
        Sheet.Set set = Sheet.createPropertiesSet();
        sheet.put(set);
        return sheet;
    }
}
