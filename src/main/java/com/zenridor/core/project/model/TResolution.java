package com.zenridor.core.project.model;

/**
 * The page size of a project. Width and height are kept as strings, as project.udw stores them.
 */
public class TResolution {

    private String width;
    private String height;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
