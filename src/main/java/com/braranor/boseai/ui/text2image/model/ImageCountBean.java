/*
 * Selection is a plain mutable flag; keeping a single choice marked is left to whoever updates the
 * beans.
 */
package com.braranor.boseai.ui.text2image.model;

/** A choice of how many images a task makes; title is the count as text. */
public class ImageCountBean {
    public String title;
    public boolean selected;

    public ImageCountBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public void setSelected(boolean selected) { this.selected = selected; }
}
