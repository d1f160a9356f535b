/*
 * Holds option sets for the "ef" key and the "nm"/"v" keys, plus mutable fields for the five
 * transform values. TransformValues holds the same five values as final fields.
 */
package anim.values;

import json.JsonReader;
import animatable.AnimatablePointValue;
import animatable.AnimatableValue;

public class TransformBuilder
{
    public static final JsonReader.JsonReaderOptions effectKeys = JsonReader.JsonReaderOptions.of("ef");
    public static final JsonReader.JsonReaderOptions valueKeys = JsonReader.JsonReaderOptions.of("nm", "v");
    public AnimatableValue position;
    public AnimatablePointValue anchor;
    public AnimatableValue scale;
    public AnimatableValue rotation;
    public AnimatableValue opacity;
}
