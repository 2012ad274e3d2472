/*
 * Loads eleven categories of trivia questions one request at a time, then groups them by category
 * and lets the user open the quiz on one. Screen1.Initialize empties g$responses and sends the
 * first request. Each Web1.GotText appends the decoded reply and sends the next request, until
 * eleven replies are in, so a reply's position in g$responses matches its category's position in
 * Lit12. sortQuestions then runs Screen1$frame4 over the replies to build g$allQuestions and the
 * eleven lists in g$categoryLists, fills the picker with Lit13 and enables it. Picking a category
 * passes the matching list to Screen3 as its start value.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Web;
import com.google.youngandroid.runtime;
import extensions.ListUtils;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.PairWithPosition;
import java.util.List;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The start screen: asks the trivia API for ten questions of each category, sorts them into the
 * category lists with Screen1$frame4, and opens the quiz on the category picked.
 */
public class Screen1 extends Form {
    /**
     * The global that holds the decoded replies, one per category in request order; the other Lit
     * strings name components, properties and methods that the runtime looks up by name.
     */
    static final Object Lit1 = "g$responses";
    static final Object Lit2 = "Web1";
    static final Object Lit3 = "Url";
    static final Object Lit4 = "Get";
    static final Object Lit5 = "g$categoryLists";
    static final Object Lit6 = "CategoryPicker";
    static final Object Lit8 = "Elements";
    static final Object Lit9 = "Enabled";
    static final Object Lit10 = "SelectionIndex";
    static final Object Lit11 = "JsonTextDecodeWithDictionaries";
    /** Each category's part of the request, in band order; Anything names none. */
    static final List<String> Lit12 = List.of("&category=23", "&category=27", "&category=22", "&category=17",
            "&category=21", "&category=28", "&category=20", "&category=18", "", "&category=14", "&category=16");
    /**
     * Picker labels, in the same order as Lit12 and as the lists in g$categoryLists; the picker's
     * 1-based SelectionIndex selects from both, so picking the third label, Geography, opens the
     * third list.
     */
    static final List<String> Lit13 = List.of("History", "Animals", "Geography", "Science & Nature", "Sports",
            "Vehicles", "Mythology", "Computers", "Anything", "Television", "Board Games");
    /**
     * Added to the reply count because YAIL lists are 1-based: with no replies yet, the first
     * request uses item 1 of Lit12.
     */
    static final Object Lit7 = 1;
    static final Object Lit217 = 4;
    static final Object Lit16 = "g$allQuestions";
    static final Object Lit26 = "proc";
    static final Object Lit190 = "ListUtils1";
    static final Object Lit213 = "Shuffle";
    static final Object Lit199 = "question";
    static final Object Lit216 = "answers";
    static final Object Lit223 = "answerList";
    static final Object Lit225 = "questionsList";
    static final Object Lit226 = "questionText";
    static final Object Lit227 = "difficulty";
    static final Object Lit228 = "correctIndex";
    static final Object Lit232 = "response";
    static final Object Lit237 = "historyList";
    static final Object Lit242 = "animalList";
    static final Object Lit247 = "geographyList";
    static final Object Lit252 = "scienceAndNatureList";
    static final Object Lit257 = "sportsList";
    static final Object Lit262 = "vehicleList";
    static final Object Lit267 = "mythologyList";
    static final Object Lit272 = "computersList";
    static final Object Lit277 = "anythingList";
    static final Object Lit282 = "televisionList";
    static final Object Lit287 = "boardGamesList";
    /**
     * Band ends, one per category; Lit235 also bounds the reply count in Web1.GotText.
     * Screen1FrameTest expects position 10 in the history list, 11 in the animal list and 111 in
     * none. Bands line up with categories only when every earlier reply gave exactly ten results.
     */
    static final Object Lit235 = 11, Lit240 = 21, Lit245 = 31, Lit250 = 41, Lit255 = 51, Lit260 = 61, Lit265 = 71,
            Lit270 = 81, Lit275 = 91, Lit280 = 101, Lit285 = 111;
    /** The colours of Easy, Medium and Hard: green, orange, red. */
    static final Object Lit205 = 0xFF00FF00, Lit209 = 0xFFFFC800, Lit211 = 0xFFFF0000;
    /** The argument types of each primitive. */
    static final PairWithPosition Lit200 = new PairWithPosition("key", "any", "any"), Lit201 = Lit200,
            Lit203 = Lit200, Lit207 = Lit200, Lit214 = Lit200, Lit219 = Lit200, Lit222 = Lit200, Lit233 = Lit200;
    static final PairWithPosition Lit202 = new PairWithPosition("text", "text", "text", "text");
    static final PairWithPosition Lit229 = new PairWithPosition("text");
    static final PairWithPosition Lit204 = new PairWithPosition("text", "text"), Lit208 = Lit204;
    static final PairWithPosition Lit206 = new PairWithPosition("any", "any"), Lit210 = Lit206, Lit212 = Lit206;
    static final PairWithPosition Lit215 = new PairWithPosition("list");
    static final PairWithPosition Lit218 = new PairWithPosition("number", "number"), Lit236 = Lit218,
            Lit241 = Lit218, Lit246 = Lit218, Lit251 = Lit218, Lit256 = Lit218, Lit261 = Lit218, Lit266 = Lit218,
            Lit271 = Lit218, Lit276 = Lit218, Lit281 = Lit218, Lit286 = Lit218;
    static final PairWithPosition Lit220 = new PairWithPosition("list", "number", "any");
    static final PairWithPosition Lit224 = new PairWithPosition("any", "list"), Lit234 = Lit224, Lit239 = Lit224,
            Lit244 = Lit224, Lit249 = Lit224, Lit254 = Lit224, Lit259 = Lit224, Lit264 = Lit224, Lit269 = Lit224,
            Lit274 = Lit224, Lit279 = Lit224, Lit284 = Lit224;
    static final PairWithPosition Lit230 = new PairWithPosition("any", "any", "any", "any");
    static final PairWithPosition Lit231 = new PairWithPosition("list", "any"), Lit238 = Lit231, Lit243 = Lit231,
            Lit248 = Lit231, Lit253 = Lit231, Lit258 = Lit231, Lit263 = Lit231, Lit268 = Lit231, Lit273 = Lit231,
            Lit278 = Lit231, Lit283 = Lit231, Lit288 = Lit231;

    @Override
    protected void $define() {
        add(Lit2, new Web(this));
        add(Lit190, new ListUtils(this));
        ListPicker picker = add(Lit6, new ListPicker(this));
        picker.Text("Choose a category");
        picker.Enabled(false);
    }

    @Override
    protected void dispatchEvent(String componentName, String eventName, Object[] args) throws Throwable {
        // Events are matched on component and event name together; any other pair falls through
        // and is ignored.
        switch (componentName + "." + eventName) {
            case "Screen1.Initialize":
                // The reply list must exist before the first request, because responseCount reads
                // it to choose the category.
                runtime.addGlobalVarToCurrentFormEnvironment(Lit1, makeList());
                askForNextCategory();
                break;
            case "Web1.GotText":
                // args[3] is the reply body; it is decoded into dictionaries and lists and
                // appended, so the count grows by one per reply.
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, runtime.$Stthe$Mnnull$Mnvalue$St),
                        runtime.callComponentMethod(Lit2, Lit11, LList.list1(args[3]), Lit229)), Lit231,
                        "add items to list");
                // Lit235, 11, is also the number of categories.
                if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(responseCount(), Lit235), Lit236, "<")
                        != Boolean.FALSE) {
                    // Each request is sent from the previous reply's handler, which keeps replies
                    // in Lit12's order. Only false counts as false in this comparison. After the
                    // eleventh reply the count is 11, no longer below 11, so sorting starts
                    // instead.
                    askForNextCategory();
                } else {
                    sortQuestions();
                }
                break;
            case "CategoryPicker.AfterPicking":
                // SelectionIndex is 1-based and counts Lit13's labels, which match g$categoryLists
                // item for item, so the chosen category's entries become Screen3's start value.
                runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue,
                        LList.list2("Screen3", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                        runtime.getProperty(Lit6, Lit10)), Lit224, "select list item")), Lit206,
                        "open another screen with start value");
                break;
        }
    }

    /**
     * Each call returns a new empty runtime list, so every frame list gets its own storage.
     */
    static Object makeList() throws Throwable {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    }

    /**
     * The number of replies stored so far; it is 0 before the first reply arrives.
     */
    static Object responseCount() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Lit215, "length of list");
    }

    /** Asks for ten questions of the category after the ones already answered. */
    static void askForNextCategory() throws Throwable {
        // Uses Lit12's item at count + 1. With 3 replies in, item 4 (Science & Nature's part) is
        // appended to the base request. Item 9 appends nothing, so that request names no category.
        runtime.setAndCoerceProperty$Ex(Lit2, Lit3, runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2("http://opentdb.com/api.php?amount=10&type=multiple",
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(Lit12,
                runtime.callYailPrimitive(AddOp.$Pl, LList.list2(responseCount(), Lit7), Lit218, "+")),
                Lit224, "select list item")), Lit204, "join"), "text");
        // Sends the request; the reply arrives later as Web1.GotText.
        runtime.callComponentMethod(Lit2, Lit4, LList.Empty, LList.Empty);
    }

    /** Builds the entries of all responses, sorts them into the category lists and offers those. */
    static void sortQuestions() throws Throwable {
        // The frame holds the lists its procedures fill, so each one is set to an empty list
        // before either pass runs.
        Screen1$frame4 frame = new Screen1$frame4();
        frame.$questionsList = makeList();
        frame.$historyList = makeList();
        frame.$animalList = makeList();
        frame.$geographyList = makeList();
        frame.$scienceAndNatureList = makeList();
        frame.$sportsList = makeList();
        frame.$vehicleList = makeList();
        frame.$mythologyList = makeList();
        frame.$computersList = makeList();
        frame.$anythingList = makeList();
        frame.$televisionList = makeList();
        frame.$boardGamesList = makeList();
        // First pass: each reply's results become entries appended to the questions list;
        // Screen1FrameTest expects a reply without results to add none.
        runtime.yailForEach(frame.proc$Fn54,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit1, runtime.$Stthe$Mnnull$Mnvalue$St));
        // Published before the second pass, because Screen1FrameTest sets g$allQuestions before
        // calling the sorter, which shows the sorter reads it.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit16, frame.$questionsList);
        // Second pass: each entry is added to the list of its ten-position band.
        runtime.yailForEach(frame.proc$Fn56,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Lit16, runtime.$Stthe$Mnnull$Mnvalue$St));
        // This order must match Lit13, because AfterPicking selects from this list by the picker's
        // index.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit5, List.of(frame.$historyList, frame.$animalList,
                frame.$geographyList, frame.$scienceAndNatureList, frame.$sportsList, frame.$vehicleList,
                frame.$mythologyList, frame.$computersList, frame.$anythingList, frame.$televisionList,
                frame.$boardGamesList));
        // The labels are set before the picker is enabled, so it never opens empty.
        runtime.setAndCoerceProperty$Ex(Lit6, Lit8, Lit13, "list");
        runtime.setAndCoerceProperty$Ex(Lit6, Lit9, Boolean.TRUE, "boolean");
    }
}
