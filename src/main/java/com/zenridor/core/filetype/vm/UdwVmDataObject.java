/*
 * Gives each .vm file of a project its own data object, so the platform recognizes it by its
 * extension, shows it with the shared icon and opens it in an editor window.
 */
package com.zenridor.core.filetype.vm;

import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;

/**
 * A tag table of a project: a .vm file. Opening it shows the file in an editor window.
 */
@MIMEResolver.ExtensionRegistration(displayName = "UDW Tag Table", mimeType = UdwVmDataObject.MIME_TYPE,
        extension = "vm", position = 110)
@DataObject.Registration(displayName = "UDW Tag Table", mimeType = UdwVmDataObject.MIME_TYPE,
        iconBase = "com/zenridor/common/images/Unknown.png", position = 100)
public class UdwVmDataObject extends MultiDataObject {

    public static final String MIME_TYPE = "text/x-udw-vm";

    public UdwVmDataObject(FileObject file, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(file, loader);
        // registerEditor ties this MIME type to the platform's editor support; false turns off the
        // multiview, so opening shows a single text editor window.
        registerEditor(MIME_TYPE, false);
    }
}
