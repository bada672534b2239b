package com.zenridor.common;

import java.awt.Image;

import javax.swing.ImageIcon;

import org.openide.util.ImageUtilities;

/**
 * Loads the program's icons from the images folder of this package, scaled to 16x16.
 */
public class LWEImageUtils {

    private static final String IMAGES = "com/zenridor/common/images/";

    /**
     * Returns the icon name.ext, or the fallback image when there is no such icon.
     */
    public static ImageIcon getCompanyScaleIcon(String name, String ext, String fallback) {
        Image image = ImageUtilities.loadImage(IMAGES + name + "." + ext);
        if (image == null) {
            image = ImageUtilities.loadImage(IMAGES + fallback);
        }
        return new ImageIcon(image.getScaledInstance(16, 16, Image.SCALE_SMOOTH));
    }
}
