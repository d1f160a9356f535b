package anim.values;

import com.jd.ad.sdk.jad_ud.jad_bo;

import json.JsonReader;

/**
 * Reads one value. An implementation may ignore scale, as ArgbParser does.
 */
public interface ValueParser<T> {
   T parse(JsonReader reader, float scale) throws jad_bo;
}
