package com.zenridor.project;

import java.util.MissingResourceException;

import org.openide.util.NbBundle;

public class BundleUtil {

    /**
     * Returns the bundle message for the key, or the key itself when it is missing.
     */
    public static String getString(String key) {
        String value = null;
        // A missing key is swallowed here so the check below returns the key text instead.
        try {
            value = NbBundle.getMessage(BundleUtil.class, key);
        } catch (MissingResourceException e) {
        }
        if (value == null) {
            return key;
        }
        return value;
    }
}
