package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Stand-in for App Inventor's JsonUtil: values to JSON text and back, objects as maps, arrays as lists. */
public class JsonUtil {
    /**
     * Objects always decode to maps and arrays to lists here. App Inventor's JsonUtil can also
     * give lists of key-value pairs, and it builds YailList values.
     */
    public static Object getObjectFromJson(String text) throws JSONException {
        return fromJson(new JSONTokener(text).nextValue());
    }

    static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    public static String getJsonRepresentation(Object value) {
        Object json = JSONObject.wrap(value);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }
}
