/*
 * The public fields keep the asset's key names, such as image_ratio. The size grid shows only the
 * first ratio of each entry.
 */
package com.braranor.boseai.ui.text2image.model;

import java.util.List;

/** One size choice of the asset text_to_image_ratio.json: its "W*H" ratios and their points per image. */
public class ImageSizeBean {
    public String name;
    public boolean selected;
    public List<ImageRatio> image_ratio;

    public void setSelected(boolean selected) { this.selected = selected; }

    public static class ImageRatio {
        public String ratio;
        public int integral;
    }
}
