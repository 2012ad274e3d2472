package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.appinventor.components.runtime.util.JsonUtil;
import org.json.JSONException;

/** Stand-in for App Inventor's TinyDB: values kept as JSON in the app's shared preferences. */
public class TinyDB extends Component {
    final SharedPreferences preferences;

    public TinyDB(ComponentContainer container) {
        super(container);
        // The namespace is fixed at TinyDB1, App Inventor's default, and this stub has no
        // Namespace property to change it.
        preferences = form.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    }

    public void StoreValue(String tag, Object value) {
        preferences.edit().putString(tag, JsonUtil.getJsonRepresentation(value)).commit();
    }

    public Object GetValue(String tag, Object valueIfTagNotThere) throws JSONException {
        String json = preferences.getString(tag, null);
        return json == null ? valueIfTagNotThere : JsonUtil.getObjectFromJson(json);
    }
}
