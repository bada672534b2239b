package com.zenridor.core.services.vm;

import com.zenridor.core.filetype.vm.UdwVmDataObject;

import org.openide.cookies.OpenCookie;

/**
 * Opens the tag tables of a project, each in its own window. Stand-in for the tag table editor:
 * the table opens in a plain text editor window.
 */
public class UdwVariableTableService {

    private static final UdwVariableTableService DEFAULT = new UdwVariableTableService();

    public static UdwVariableTableService getDefault() {
        return DEFAULT;
    }

    public void open(UdwVmDataObject table) {
        table.getLookup().lookup(OpenCookie.class).open();
    }
}
