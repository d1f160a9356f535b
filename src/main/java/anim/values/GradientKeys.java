/*
 * Holds the six gradient key names for JsonReader option matching.
 */
package anim.values;

import json.JsonReader;

public class GradientKeys {
  public static final JsonReader.JsonReaderOptions KEYS = JsonReader.JsonReaderOptions.of("s", "e", "o", "nm", "m", "hd");
}
