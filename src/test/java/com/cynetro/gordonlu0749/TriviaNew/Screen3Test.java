/*
 * Drives Screen3 through its buttons, on a ten-question start value shaped like Screen1's output.
 * start, answer and play press the same buttons a user would. play(rightFrom) answers questions
 * before rightFrom with box 1 and the rest with box 2, so the score is 11 − rightFrom. The tests
 * check how questions are shown, scoring and feedback, and both end-of-quiz dialogs with their
 * buttons.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.util.JsonUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Screen3 on a start value of the form Screen1 passes: ten questions whose answer 2 is right. */
@RunWith(RobolectricTestRunner.class)
public class Screen3Test {
    /**
     * JUnit creates a new instance for each test, so every test gets its own started Screen3.
     */
    final Screen3 screen = start(startValue());

    static String startValue() {
        List<Object> entries = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // Entry i has answers ai to di and correct index "2", so box 2 always holds the right
            // answer, bi.
            entries.add(List.of(". (History) Question " + i + "?", List.of(Screen1.Lit205, "Easy"),
                    List.of("a" + i, "b" + i, "c" + i, "d" + i), "2"));
        }
        // Encoded as JSON, the form in which Screen1's start value arrives in the intent.
        return JsonUtil.getJsonRepresentation(entries);
    }

    /** Starts Screen3 on a start value and presses Start. */
    static Screen3 start(String startValue) {
        Intent intent = new Intent().putExtra("APP_INVENTOR_START", startValue);
        Screen3 screen = Robolectric.buildActivity(Screen3.class, intent).setup().get();
        view(screen, Screen3.Lit56).performClick();
        return screen;
    }

    static View view(Screen3 screen, Object name) {
        return ((AndroidViewComponent) screen.environment.get(name)).view;
    }

    static String text(Screen3 screen, Object name) {
        return ((TextView) view(screen, name)).getText().toString();
    }

    /** Checks answer box (1 to 4, 0 for none) and presses Check answer. */
    static void answer(Screen3 screen, int box) {
        if (box > 0) {
            ((CheckBox) view(screen, "Answer" + box)).setChecked(true);
        }
        view(screen, Screen3.Lit197).performClick();
    }

    /** Answers all ten questions, right from question rightFrom on. */
    void play(int rightFrom) {
        for (int i = 1; i <= 10; i++) {
            // For every entry, box 1 is wrong and box 2 is right; for example, play(6) misses
            // questions 1 to 5 and scores 5.
            answer(screen, i < rightFrom ? 1 : 2);
            // There is no Next press after question 10, because g$lastQuestion is then true and
            // Next would close the screen.
            if (i < 10) {
                view(screen, Screen3.Lit68).performClick();
            }
        }
    }

    @Test
    public void startShowsTheFirstQuestionAndNextTheSecond() {
        assertFalse(view(screen, Screen3.Lit56).isEnabled());
        assertEquals("1. (History) Question 1?", text(screen, Screen3.Lit1));
        assertEquals("Easy", text(screen, Screen3.Lit2));
        // 0xFF00FF00 is Screen1.Lit205, the Easy colour taken from the entry.
        assertEquals(0xFF00FF00, ((TextView) view(screen, Screen3.Lit2)).getCurrentTextColor());
        assertEquals("c1", text(screen, "Answer3"));
        answer(screen, 2);
        view(screen, Screen3.Lit68).performClick();
        assertEquals("2. (History) Question 2?", text(screen, Screen3.Lit1));
        assertEquals("b2", text(screen, "Answer2"));
        assertFalse(((CheckBox) view(screen, "Answer2")).isChecked());
        // Next stays hidden until the new question has been checked.
        assertEquals(View.GONE, view(screen, Screen3.Lit68).getVisibility());
    }

    @Test
    public void rightAnswerScoresAndOffersTheNextQuestion() {
        answer(screen, 2);
        assertEquals("1/10", text(screen, Screen3.Lit374));
        // A right answer turns Check answer's background green and hides the answer boxes.
        assertEquals(0xFF00FF00, ((ColorDrawable) view(screen, Screen3.Lit197).getBackground()).getColor());
        assertEquals(View.VISIBLE, view(screen, Screen3.Lit68).getVisibility());
        assertEquals(View.GONE, view(screen, Screen3.Lit66).getVisibility());
    }

    @Test
    public void wrongAnswerNamesTheRightOneAndNoAnswerDoesNothing() {
        // Box 0 ticks nothing, so the check leaves the feedback and Next unchanged.
        answer(screen, 0);
        assertEquals("", text(screen, Screen3.Lit69));
        assertEquals(View.GONE, view(screen, Screen3.Lit68).getVisibility());
        answer(screen, 3);
        // The feedback names b1, the text of box 2.
        assertEquals("Woops! The correct answer is: b1 (3)", text(screen, Screen3.Lit69));
        assertEquals("0/10", text(screen, Screen3.Lit374));
    }

    @Test
    public void scoreOverFiveAddsATokenAndGoHomeClosesTheScreen() {
        // Ten right answers score above five, so the dialog congratulates the player and one token
        // is added.
        play(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations!", shadowOf(dialog).getTitle());
        assertEquals("You have 1 tokens.", text(screen, Screen3.Lit63));
        assertEquals("🔒 Quiz completed!", text(screen, Screen3.Lit56));
        // The positive button carries the Go home choice; the screen closes once the looper has
        // run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scoreOfFiveAddsNoTokenAndShareResultSharesIt() {
        // A score of exactly five does not earn a token.
        play(6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We can try better next time.", shadowOf(dialog).getTitle());
        assertEquals("You have 0 tokens.", text(screen, Screen3.Lit63));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing starts a chooser, and the message is in the wrapped intent stored under
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My score in the trivia quiz: 5/10", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(screen.isFinishing());
    }
}
