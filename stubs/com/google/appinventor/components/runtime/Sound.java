package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for App Inventor's Sound: a short sound from the app's assets, played through SoundPool. */
public class Sound extends Component {
    final SoundPool pool = new SoundPool.Builder().build();
    int soundId;

    public Sound(ComponentContainer container) {
        super(container);
    }

    public void Source(String path) {
        try (AssetFileDescriptor file = form.getAssets().openFd(path)) {
            soundId = pool.load(file, 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void Play() {
        pool.play(soundId, 1, 1, 0, 0, 1);
    }
}
