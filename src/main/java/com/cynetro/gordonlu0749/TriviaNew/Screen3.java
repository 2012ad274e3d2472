/*
 * Runs a quiz over the list of question entries received as the start value. An entry holds, by
 * 1-based position, the question text, a colour-and-name difficulty pair, four answers and the
 * correct answer's index as text. showQuestion reads entries by position and stores the shown
 * number in g$questionNumber and the index in g$correctIndex. Start shows question 1, Check answer
 * runs Screen3$frame2 over the four answer boxes, and Next shows the following question or, after
 * the last one, closes the screen. The end-of-quiz dialog's choice either closes the screen or
 * shares the score.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.youngandroid.runtime;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import gnu.mapping.Procedure;
import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The quiz screen: shows the picked category's questions one by one, checks the chosen answer with
 * Screen3$frame2, keeps the score and ends with a dialog to go home or share the result.
 */
public class Screen3 extends Form {
    static final Object Lit1 = "QuestionLabel";
    static final Object Lit2 = "DifficultyLabel";
    static final Object Lit3 = "g$questions";
    static final Object Lit4 = "g$questionNumber";
    static final Object Lit5 = "Sharing1";
    static final Object Lit7 = "ShareMessage";
    static final Object Lit6 = "g$answerBoxes";
    /**
     * Holds the entry's index as text, for example "2", not as a number.
     */
    static final Object Lit29 = "g$correctIndex";
    static final Object Lit32 = "g$score";
    /**
     * Becomes true when the shown number equals the list length; Next then closes the screen
     * instead of advancing.
     */
    static final Object Lit148 = "g$lastQuestion";
    static final Object Lit200 = "g$quizCompleted";
    static final Object Lit209 = "g$answerAt";
    static final Object Lit23 = "proc";
    static final Object Lit90 = "value";
    static final Object Lit43 = "TinyDB1";
    static final Object Lit56 = "StartButton";
    static final Object Lit63 = "TokensLabel";
    static final Object Lit66 = "AnswersArrangement";
    static final Object Lit68 = "NextButton";
    static final Object Lit69 = "FeedbackLabel";
    static final Object Lit197 = "SubmitButton";
    static final Object Lit374 = "ScoreLabel";
    static final Object Lit471 = "Notifier1";
    static final Object Lit483 = "CorrectSound";
    static final Object Lit488 = "WrongSound";
    static final Object Lit40 = "CheckBox";
    static final Object Lit44 = "StoreValue";
    static final Object Lit45 = "GetValue";
    static final Object Lit57 = "Enabled";
    static final Object Lit58 = "BackgroundColor";
    static final Object Lit61 = "Text";
    static final Object Lit67 = "Visible";
    static final Object Lit91 = "Checked";
    static final Object Lit100 = "TextColor";
    static final Object Lit327 = "ShowChooseDialog";
    static final Object Lit484 = "Play";
    static final Object Lit42 = "boolean", Lit60 = "number", Lit62 = "text";
    /**
     * Lit30 is the starting score; Lit88 is the first question number and the step to the next
     * one.
     */
    static final Object Lit30 = 0, Lit88 = 1, Lit278 = 5;
    /** Green, red and grey. */
    static final Object Lit466 = 0xFF00FF00, Lit482 = Lit466, Lit485 = Lit466, Lit486 = 0xFFFF0000, Lit489 = Lit486,
            Lit478 = 0xFF888888, Lit481 = Lit478;
    /** The argument types of each primitive. */
    static final PairWithPosition Lit462 = new PairWithPosition("any", "list");
    static final PairWithPosition Lit463 = new PairWithPosition("any", "any");
    static final PairWithPosition Lit464 = new PairWithPosition("number", "number"), Lit467 = Lit464,
            Lit469 = Lit464;
    static final PairWithPosition Lit465 = new PairWithPosition("text", "text");
    static final PairWithPosition Lit468 = new PairWithPosition("text", "any"), Lit470 = Lit468, Lit476 = Lit468,
            Lit479 = Lit468;
    static final PairWithPosition Lit472 = new PairWithPosition("text", "text", "text"), Lit474 = Lit472,
            Lit477 = Lit472, Lit480 = Lit472, Lit487 = Lit472;
    static final PairWithPosition Lit473 = new PairWithPosition("text", "text", "text", "text", "boolean"),
            Lit475 = Lit473;

    @Override
    protected void $define() {
        // At first only Start can be used; the answer boxes, Check answer and Next stay hidden
        // until showQuestion reveals them.
        add(Lit56, new Button(this)).Text("Start quiz");
        add(Lit1, new Label(this));
        add(Lit2, new Label(this));
        VerticalArrangement answers = add(Lit66, new VerticalArrangement(this));
        answers.Visible(false);
        // The boxes are named Answer1 to Answer4 so that Initialize can collect them in order; box
        // i shows answer i.
        for (int i = 1; i <= 4; i++) {
            add("Answer" + i, new CheckBox(answers));
        }
        Button submit = add(Lit197, new Button(this));
        submit.Text("Check answer");
        submit.Visible(false);
        add(Lit69, new Label(this));
        Button next = add(Lit68, new Button(this));
        next.Text("Next question");
        next.Visible(false);
        add(Lit374, new Label(this)).Text("0/10");
        add(Lit63, new Label(this));
        add(Lit43, new TinyDB(this));
        add(Lit471, new Notifier(this));
        add(Lit483, new Sound(this)).Source("correct.wav");
        add(Lit488, new Sound(this)).Source("wrong.wav");
        add(Lit5, new Sharing(this));
    }

    @Override
    protected void dispatchEvent(String componentName, String eventName, Object[] args) throws Throwable {
        switch (componentName + "." + eventName) {
            case "Screen3.Initialize":
                runtime.addGlobalVarToCurrentFormEnvironment(Lit3,
                        runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"));
                // The boxes are kept as a list so that the check loop and showQuestion can walk
                // them by index.
                runtime.addGlobalVarToCurrentFormEnvironment(Lit6, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
                        LList.list4(runtime.lookupInCurrentFormEnvironment("Answer1"),
                        runtime.lookupInCurrentFormEnvironment("Answer2"), runtime.lookupInCurrentFormEnvironment("Answer3"),
                        runtime.lookupInCurrentFormEnvironment("Answer4")), Lit463, "make a list"));
                runtime.addGlobalVarToCurrentFormEnvironment(Lit32, Lit30);
                runtime.addGlobalVarToCurrentFormEnvironment(Lit148, Boolean.FALSE);
                runtime.addGlobalVarToCurrentFormEnvironment(Lit200, Boolean.FALSE);
                runtime.addGlobalVarToCurrentFormEnvironment(Lit209, answerAt);
                break;
            case "StartButton.Click":
                // Start is disabled because a second press would call showQuestion(1) again and
                // reset the quiz to question 1.
                runtime.setAndCoerceProperty$Ex(Lit56, Lit57, Boolean.FALSE, Lit42);
                showQuestion(Lit88);
                break;
            case "SubmitButton.Click":
                // A new frame is made for each click; its break continuation lets the loop over
                // the four boxes stop early.
                Screen3$frame2 frame = new Screen3$frame2();
                Continuation yailBreak = new Continuation();
                frame.$Styail$Mnbreak$St = yailBreak;
                try {
                    runtime.yailForEach(frame.proc$Fn128,
                            runtime.lookupGlobalVarInCurrentFormEnvironment(Lit6, runtime.$Stthe$Mnnull$Mnvalue$St));
                } catch (Throwable thrown) {
                    // Kawa's handleException returns when the throwable is this continuation's own
                    // jump out of the loop and rethrows anything else, so real errors still
                    // surface.
                    Continuation.handleException(thrown, yailBreak);
                }
                break;
            case "NextButton.Click":
                // On the last question, Next closes the screen rather than asking for an entry
                // past the end of the list.
                if (runtime.lookupGlobalVarInCurrentFormEnvironment(Lit148, runtime.$Stthe$Mnnull$Mnvalue$St)
                        != Boolean.FALSE) {
                    runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
                } else {
                    // g$questionNumber + 1, for example 3 after question 2.
                    showQuestion(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(
                            runtime.lookupGlobalVarInCurrentFormEnvironment(Lit4, runtime.$Stthe$Mnnull$Mnvalue$St), Lit88),
                            Lit464, "+"));
                }
                break;
            case "Notifier1.AfterChoosing":
                // args[0] is the chosen button's text; only an exact "Go home" closes the screen,
                // and any other choice shares the score.
                if (runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(args[0], "Go home"), Lit465, "text=")
                        != Boolean.FALSE) {
                    runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
                } else {
                    // A score of 5 becomes "My score in the trivia quiz: 5/10", which is handed to
                    // Sharing as plain text.
                    runtime.callComponentMethod(Lit5, Lit7, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
                            LList.list3("My score in the trivia quiz: ",
                            runtime.lookupGlobalVarInCurrentFormEnvironment(Lit32, runtime.$Stthe$Mnnull$Mnvalue$St), "/10"),
                            Lit472, "join")), LList.list1(Lit62));
                }
                break;
        }
    }

    /**
     * Indexes are 1-based: in an entry, item 1 is the question text, 2 the difficulty pair, 3 the
     * answers and 4 the correct index.
     */
    static Object selectListItem(Object list, Object index) throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, index), Lit462,
                "select list item");
    }

    /** Lit209: the text of the answer at an index of the question shown. */
    static final Procedure answerAt = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Finds the question through g$questionNumber, so it returns the current question's
            // answers only after showQuestion has updated that global; args[0] runs from 1 to 4.
            return selectListItem(selectListItem(selectListItem(
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3, runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Lit4, runtime.$Stthe$Mnnull$Mnvalue$St)), 3), args[0]);
        }
    };

    /** Shows question number of the start value's entries, unchecked answers and the submit button. */
    static void showQuestion(Object number) throws Throwable {
        Object questions = runtime.lookupGlobalVarInCurrentFormEnvironment(Lit3, runtime.$Stthe$Mnnull$Mnvalue$St);
        Object entry = selectListItem(questions, number);
        // The pair holds the colour first, then the name, for example green and "Easy".
        Object difficulty = selectListItem(entry, 2);
        // Stored before the box loop, because answerAt reads g$questionNumber to find the answers.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit4, number);
        // Entry texts begin with ". (Category) ", so joining the number gives, for example, "2.
        // (History) Question 2?".
        runtime.setAndCoerceProperty$Ex(Lit1, Lit61, runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(number, selectListItem(entry, 1)), Lit465, "join"), Lit62);
        runtime.setAndCoerceProperty$Ex(Lit2, Lit61, selectListItem(difficulty, 2), Lit62);
        runtime.setAndCoerceProperty$Ex(Lit2, Lit100, selectListItem(difficulty, 1), Lit60);
        runtime.addGlobalVarToCurrentFormEnvironment(Lit29, selectListItem(entry, 4));
        // With ten entries this is true only on question 10.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit148, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(number, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(questions),
                Lit462, "length of list")), Lit463, "="));
        Object boxes = runtime.lookupGlobalVarInCurrentFormEnvironment(Lit6, runtime.$Stthe$Mnnull$Mnvalue$St);
        // Each box gets answer i and is unchecked, so a tick left from the previous question can't
        // be submitted again.
        for (int i = 1; i <= 4; i++) {
            Object box = selectListItem(boxes, i);
            runtime.setAndCoerceProperty$Ex(box, Lit61, Scheme.applyToArgs.apply2(answerAt, i), Lit62);
            runtime.setAndCoerceProperty$Ex(box, Lit91, Boolean.FALSE, Lit42);
        }
        // Shows the answers and an enabled Check answer, hides Next and clears the last feedback,
        // so each question must be checked before moving on.
        runtime.setAndCoerceProperty$Ex(Lit66, Lit67, Boolean.TRUE, Lit42);
        runtime.setAndCoerceProperty$Ex(Lit197, Lit67, Boolean.TRUE, Lit42);
        runtime.setAndCoerceProperty$Ex(Lit197, Lit57, Boolean.TRUE, Lit42);
        runtime.setAndCoerceProperty$Ex(Lit68, Lit67, Boolean.FALSE, Lit42);
        runtime.setAndCoerceProperty$Ex(Lit69, Lit61, "", Lit62);
    }
}
