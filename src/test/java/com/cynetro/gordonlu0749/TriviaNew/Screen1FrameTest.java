/*
 * Tests Screen1$frame4's procedures directly against the environment of a started Screen1. The
 * tests cover turning a reply's results into entries, building entries with their difficulty and
 * shuffled answers, and sorting positions into category bands. Before each test, every list field
 * of the frame is replaced by an empty list, as sortQuestions does with makeList.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import static org.junit.Assert.assertEquals;

import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screen1$frame4's procedures, called as Screen1 calls them, on a loaded Screen1. */
@RunWith(RobolectricTestRunner.class)
public class Screen1FrameTest {
    final Screen1$frame4 frame = new Screen1$frame4();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server and proxy must be ready before any Screen1 starts, because Screen1 requests
        // its questions as soon as it starts.
        Screen1Test.startServer();
    }

    @Before
    public void startScreen1() throws Exception {
        // A loaded Screen1 gives the runtime a current form, whose environment holds the globals
        // these procedures read and write.
        Screen1Test.loadedScreen1();
        for (Field field : Screen1$frame4.class.getDeclaredFields()) {
            // Matches every field whose name ends in List, including $questionsList; all other
            // fields stay as constructed.
            if (field.getName().endsWith("List")) {
                field.set(frame, new ArrayList<>());
            }
        }
    }

    static Map<String, Object> question(String difficulty) {
        // Copied into a HashMap because Map.of is immutable and the difficulty is added
        // afterwards; a null difficulty leaves the key out.
        Map<String, Object> question = new HashMap<>(Map.of("category", "History", "question", "Who?",
                "correct_answer", "Caesar", "incorrect_answers", List.of("Brutus", "Nero", "Cato")));
        if (difficulty != null) {
            question.put("difficulty", difficulty);
        }
        return question;
    }

    static List<?> entry(Object questions, int index) {
        // Uses Java's 0-based index, unlike the entries' own 1-based correct index.
        return (List<?>) ((List<?>) questions).get(index);
    }

    @Test
    public void resultsBecomeEntriesWhoseIndexPointsAtTheCorrectAnswer() throws Throwable {
        frame.proc$Fn54.apply1(Map.of("results", List.of(question("easy"))));
        List<?> entry = entry(frame.$questionsList, 0);
        assertEquals(". (History) Who?", entry.get(0));
        assertEquals(List.of(Screen1.Lit205, "Easy"), entry.get(1));
        Set<Object> indexes = new HashSet<>();
        // Sixty shuffles make missing any of the four positions very unlikely: the chance is under
        // 4 × 0.75^60, about 1.3 × 10^-7.
        for (int i = 0; i < 60; i++) {
            frame.proc$Fn55.apply1(question("easy"));
            entry = entry(frame.$questionsList, i + 1);
            List<?> answers = (List<?>) entry.get(2);
            assertEquals(Set.of("Caesar", "Brutus", "Nero", "Cato"), new HashSet<>(answers));
            // The index is text from "1" to "4", so 1 is subtracted for Java's 0-based get.
            assertEquals("Caesar", answers.get(Integer.parseInt((String) entry.get(3)) - 1));
            indexes.add(entry.get(3));
        }
        assertEquals(Set.of("1", "2", "3", "4"), indexes);
    }

    @Test
    public void mediumIsMediumAndEveryOtherDifficultyHard() throws Throwable {
        // A capitalised Easy and a missing difficulty both come out as Hard, which shows the match
        // is exact and case-sensitive.
        for (String difficulty : new String[] {"medium", "hard", "Easy", null}) {
            frame.proc$Fn55.apply1(question(difficulty));
        }
        assertEquals(List.of(Screen1.Lit209, "Medium"), entry(frame.$questionsList, 0).get(1));
        for (int i = 1; i < 4; i++) {
            assertEquals(List.of(Screen1.Lit211, "Hard"), entry(frame.$questionsList, i).get(1));
        }
    }

    @Test
    public void responseWithoutResultsAddsNothing() throws Throwable {
        frame.proc$Fn54.apply1(Map.of("response_code", 1));
        assertEquals(List.of(), frame.$questionsList);
    }

    @Test
    public void sorterPutsEachPositionInItsBand() throws Throwable {
        List<Object> all = new ArrayList<>();
        for (int i = 1; i <= 111; i++) {
            all.add("question " + i);
        }
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit16, all);
        // Distinct strings give each item a single position in g$allQuestions; 10 and 11 sit on
        // either side of the first band edge, and 111 lies beyond the last.
        for (String item : new String[] {"question 10", "question 11", "question 111"}) {
            frame.proc$Fn56.apply1(item);
        }
        assertEquals(List.of("question 10"), frame.$historyList);
        assertEquals(List.of("question 11"), frame.$animalList);
        assertEquals(List.of(), frame.$boardGamesList);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownSelectorIsRefused() throws Throwable {
        // The frame's apply1 has no case for selector 8, and the test expects it to refuse the
        // call rather than return a value.
        new ModuleMethod(frame, 8, Screen1.Lit26, 4097).apply1(question("easy"));
    }
}
