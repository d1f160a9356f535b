/*
 * Holds the layer key names for JsonReader option matching.
 */
package anim.values;

import json.JsonReader;

public class LayerKeys {
  public static JsonReader.JsonReaderOptions KEYS = JsonReader.JsonReaderOptions.of("nm", "ind", "ks", "hd");
}
