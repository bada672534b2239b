package com.zenridor.core.project.model;

/**
 * One page of a project: its file name without extension and its title.
 */
public class TPage {

    private String pageName;
    private String pageTitle;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
