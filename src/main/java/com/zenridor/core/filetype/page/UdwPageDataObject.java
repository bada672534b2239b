package com.zenridor.core.filetype.page;

import java.io.File;
import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;

/**
 * A page of a project: its component xml, whose root element is page. Stand-in for the page
 * designer: opening a page shows its xml in a plain text editor window, and what the new-project
 * action sets here is kept for the designer.
 */
@MIMEResolver.NamespaceRegistration(displayName = "UDW Page", mimeType = UdwPageDataObject.MIME_TYPE,
        elementName = "page", acceptedExtension = "xml", position = 100)
@DataObject.Registration(displayName = "UDW Page", mimeType = UdwPageDataObject.MIME_TYPE,
        iconBase = "com/zenridor/common/images/Unknown.png", position = 100)
public class UdwPageDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "text/x-udw-page+xml";
    private boolean newCreated;
    private String resolution;
    private File workingDir;

    public UdwPageDataObject(FileObject file, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(file, loader);
        registerEditor(MIME_TYPE, false);
    }

    public void setNewCreated(boolean newCreated) {
        this.newCreated = newCreated;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setWorkingDir(File workingDir) {
        this.workingDir = workingDir;
    }
}
