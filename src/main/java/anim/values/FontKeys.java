/*
 * Holds the four font key names for JsonReader option matching.
 */
package anim.values;

import json.JsonReader;

public class FontKeys {
  public static final JsonReader.JsonReaderOptions KEYS= JsonReader.JsonReaderOptions.of("fFamily", "fName", "fStyle", "ascent");
}
