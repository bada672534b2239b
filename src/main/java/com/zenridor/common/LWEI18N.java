package com.zenridor.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * The program's translated texts. A key is looked up in the localized bundle of this package; a
 * key that no bundle holds gives the caller's default text.
 */
public class LWEI18N {

    private static final LWEI18N INSTANCE = new LWEI18N();
    private ResourceBundle bundle;

    private LWEI18N() {
        try {
            bundle = NbBundle.getBundle(LWEI18N.class);
        } catch (MissingResourceException e) {
            bundle = null;
        }
    }

    public static LWEI18N getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key, String defaultValue) {
        if (bundle != null && bundle.containsKey(key)) {
            return bundle.getString(key);
        }
        return defaultValue;
    }
}
