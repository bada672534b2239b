package com.zenridor.core.filetype.vm.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Which pages refer to each tag of the open project's tag tables, by tag name.
 */
public class VmReference {

    private static final VmReference INSTANCE = new VmReference();
    private final Map<String, Set<String>> tagRefMap = new HashMap<String, Set<String>>();

    public static VmReference getInstance() {
        return INSTANCE;
    }

    public void cleanTagRefMaps() {
        tagRefMap.clear();
    }
}
