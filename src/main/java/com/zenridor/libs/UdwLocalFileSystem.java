package com.zenridor.libs;

import java.io.File;

import org.openide.modules.InstalledFileLocator;

/**
 * The files that this module installs in its cluster: the template of a new project, and the
 * sample html and component files that each new page starts from.
 */
public class UdwLocalFileSystem {

    public static final File TEMPLATE_FOLDER = locate("udw/template");
    public static final File SAMPLE_HTML = locate("udw/sample/sample.html");
    public static final File SAMPLE_COMP = locate("udw/sample/sample.xml");

    private static File locate(String relativePath) {
        return InstalledFileLocator.getDefault().locate(relativePath, "com.zenridor.project", false);
    }
}
