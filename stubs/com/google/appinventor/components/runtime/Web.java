package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.JsonUtil;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;

/** Stand-in for App Inventor's Web: an HTTP GET of Url off the UI thread, answered by GotText on it. */
public class Web extends Component {
    String url;

    public Web(ComponentContainer container) {
        super(container);
    }

    public void Url(String url) {
        this.url = url;
    }

    public void Get() {
        String url = this.url;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                String type = connection.getContentType();
                try (InputStream body = connection.getInputStream()) {
                    String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
                    form.runOnUiThread(() -> dispatch("GotText", url, code, type, text));
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /**
     * Returns plain Java maps and lists, where App Inventor's Web returns a YailDictionary and
     * YailList.
     */
    public Object JsonTextDecodeWithDictionaries(String text) throws JSONException {
        return JsonUtil.getObjectFromJson(text);
    }
}
