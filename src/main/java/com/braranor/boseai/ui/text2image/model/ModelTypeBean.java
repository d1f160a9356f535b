/*
 * A mutable holder for the type row. index starts at 1, matching the tapped position plus one that
 * TextToImageFragment selects, and the title view shows the selected flag.
 */
package com.braranor.boseai.ui.text2image.model;

/** One entry of R.array.ModelTypeArray; index is the 1-based model type id. */
public class ModelTypeBean {
    public String title;
    public boolean selected;
    public int index;

    public ModelTypeBean(String title, boolean selected, int index) {
        this.title = title;
        this.selected = selected;
        this.index = index;
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
