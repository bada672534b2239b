package com.zenridor.libs;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.openide.util.Exceptions;
import org.w3c.dom.Document;

public class UdwUtils {

    /**
     * Copies everything in the source folder into the target folder; a failure is reported.
     */
    public static void copyDirectory(File source, File target) {
        try {
            FileUtils.copyDirectory(source, target);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Sets the width and height of the page in its component xml; a failure is reported.
     */
    public static void initPageXmlFile(int width, int height, String path) {
        try {
            File file = new File(path);
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            doc.getDocumentElement().setAttribute("width", String.valueOf(width));
            doc.getDocumentElement().setAttribute("height", String.valueOf(height));
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
