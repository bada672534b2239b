/*
 * Holds the model that ConverterUtil writes to project.udw and reads back as java.beans XML, so
 * each property needs its getter and setter pair.
 */
package com.zenridor.core.project.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of project.udw: the project name, its default resolution and its pages.
 */
public class TProjectObj {

    private String name;
    private TResolution resolution;
    /**
     * Starts empty, so a new model has no pages rather than null; setPages can still put null
     * here.
     */
    private List<TPage> pages = new ArrayList<TPage>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TResolution getResolution() {
        return resolution;
    }

    public void setResolution(TResolution resolution) {
        this.resolution = resolution;
    }

    public List<TPage> getPages() {
        return pages;
    }

    public void setPages(List<TPage> pages) {
        this.pages = pages;
    }
}
