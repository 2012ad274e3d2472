/*
 * Runs Screen1 end to end against a local trivia server. The setup starts the server once and
 * routes HTTP through it as a proxy. The main test waits for all eleven replies, then checks the
 * category lists, the picker and the hand-over to Screen3. Screen1FrameTest reuses startServer and
 * loadedScreen1.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.util.JsonUtil;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    /** Starts the stand-in trivia server on a free port and makes it the HTTP proxy. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; this socket is closed before the server binds
        // the port.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The server class is found by name and started through its main method, with the port as
        // its only argument.
        Class.forName("TriviaServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {"" + port});
        // These properties route Java's HTTP connections through the local server, so the trivia
        // requests reach it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
    }

    /** Starts Screen1 and waits until its picker is enabled, with all categories in. */
    static Screen1 loadedScreen1() throws InterruptedException {
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // Polls up to 400 times at 25 ms, about 10 s in all, idling the main looper each time so
        // queued GotText events run. It returns even if the picker never enables, which leaves the
        // check to the caller.
        for (int i = 0; i < 400 && !((ListPicker) screen.environment.get(Screen1.Lit6)).view.isEnabled(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void loadsElevenCategoriesAndOpensTheQuizOnThePickedOne() throws Exception {
        Screen1 screen = loadedScreen1();
        ListPicker picker = (ListPicker) screen.environment.get(Screen1.Lit6);
        assertTrue(picker.view.isEnabled());
        List<?> lists = (List<?>) screen.environment.get(Screen1.Lit5);
        // Every band must hold ten entries whose text names its own category, which shows that the
        // replies stayed in request order.
        for (int band = 0; band < 11; band++) {
            List<?> questions = (List<?>) lists.get(band);
            assertEquals(10, questions.size());
            for (Object entry : questions) {
                assertTrue(((String) ((List<?>) entry).get(0)).startsWith(". (" + Screen1.Lit13.get(band) + ") "));
            }
        }
        picker.view.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            offered.add(dialog.getListView().getItemAtPosition(i).toString());
        }
        System.out.println("CategoryPicker offers: " + offered);
        assertEquals(Screen1.Lit13, offered);
        // Position 2 is 0-based, so this is the third label, Geography; SelectionIndex is then 3,
        // and lists.get(2) should arrive as the start value.
        shadowOf(dialog).clickOnItem(2);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Screen3.class.getName(), started.getComponent().getClassName());
        assertEquals(lists.get(2), JsonUtil.getObjectFromJson(started.getStringExtra("APP_INVENTOR_START")));

        Screen3 quiz = Screen3Test.start(started.getStringExtra("APP_INVENTOR_START"));
        assertTrue(Screen3Test.text(quiz, Screen3.Lit1).startsWith("1. (Geography) What is 22 + "));
        // Ticks the box named by g$correctIndex, so the answer is right however the server
        // shuffled the answers.
        Screen3Test.answer(quiz, Integer.parseInt((String) quiz.environment.get(Screen3.Lit29)));
        assertEquals("1/10", Screen3Test.text(quiz, Screen3.Lit374));
    }
}
