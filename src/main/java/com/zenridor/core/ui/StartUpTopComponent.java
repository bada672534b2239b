/*
 * Shows the start page in the editor area at each start, with its tab name and welcome text taken
 * from the translated texts when the bundle holds those keys, and the built-in English text
 * otherwise.
 */
package com.zenridor.core.ui;

import com.zenridor.common.LWEI18N;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.openide.windows.TopComponent;

/**
 * The start page, opened when the program starts. Stand-in: a welcome text only.
 */
@TopComponent.Description(preferredID = "StartUpTopComponent", persistenceType = TopComponent.PERSISTENCE_NEVER)
@TopComponent.Registration(mode = "editor", openAtStartup = true)
public final class StartUpTopComponent extends TopComponent {

    public StartUpTopComponent() {
        LWEI18N i18n = LWEI18N.getInstance();
        // A missing bundle entry falls back to StartPage, so the tab is always named.
        setName(i18n.getProperty("i18n.topComponent.startpage.name", "StartPage"));
        setLayout(new BorderLayout());
        add(new JLabel(i18n.getProperty("i18n.topComponent.startpage.text",
                "<html><h1>Welcome</h1>Create a project with File &gt; New Project, or open one with File &gt; Open Project.</html>"),
                SwingConstants.CENTER), BorderLayout.CENTER);
    }
}
