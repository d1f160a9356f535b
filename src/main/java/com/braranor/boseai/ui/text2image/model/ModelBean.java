/*
 * A mutable holder: the model list marks each bean whose selected flag is true, and code is both
 * its shown name and the model value in task requests.
 */
package com.braranor.boseai.ui.text2image.model;

/** A drawing model as the service lists it; code is what a task names as "model". */
public class ModelBean {
    public String code;
    public boolean selected;

    public ModelBean(String code, boolean selected) {
        this.code = code;
        this.selected = selected;
    }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
