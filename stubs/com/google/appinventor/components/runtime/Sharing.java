package com.google.appinventor.components.runtime;

import android.content.Intent;

/** Stand-in for App Inventor's Sharing: a message handed to the apps that take text. */
public class Sharing extends Component {
    public Sharing(ComponentContainer container) {
        super(container);
    }

    public void ShareMessage(String message) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        form.startActivity(Intent.createChooser(send, null));
    }
}
