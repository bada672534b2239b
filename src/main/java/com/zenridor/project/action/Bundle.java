/*
 * Typed accessors for the localized action labels of this package. Each method looks up one fixed
 * key in the package's resource bundle through NbBundle, which throws MissingResourceException
 * when the key is absent instead of falling back to the key.
 */
package com.zenridor.project.action;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_CloseLWEProjectAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_CloseLWEProjectAction");
    }

    static String CTL_OpenComponentWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenComponentWindowAction");
    }

    static String CTL_OpenProjectWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenProjectWindowAction");
    }

    static String CTL_OpenPropertiesWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenPropertiesWindowAction");
    }

    static String CTL_OpenStartpageAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenStartpageAction");
    }

    static String LBL_NewProjectAction_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewProjectAction_Name");
    }

    static String LBL_OpenProjectAction_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_OpenProjectAction_Name");
    }

    /**
     * Private so the class is only used through its static accessors.
     */
    private Bundle() {
    }
}
