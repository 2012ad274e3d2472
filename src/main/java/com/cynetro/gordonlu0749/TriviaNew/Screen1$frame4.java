/*
 * Turns a parsed trivia response into question entries, and sorts single items into category
 * lists. The code is Kawa procedure bodies that the runtime invokes by selector. lambda55proc
 * reads the response's "results" list and runs lambda56proc once per entry through proc$Fn55
 * (selector 5). Each lambda56proc call formats the question text, a difficulty list, an answer
 * list with the correct answer inserted, and that answer's position, then appends the four
 * together to $questionsList. lambda57proc, reached through selector 7, places one item into the
 * first category list whose threshold its position in a global list falls below. All list fields
 * are shared state read at call time, and a field still holding a Package raises an Unbound
 * Variable error.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Extends Kawa's ModuleBody so that the three ModuleMethod fields can route one-argument calls
 * back into this object through match1 and apply1.
 */
public class Screen1$frame4 extends ModuleBody {
    /**
     * $questionsList is filled by lambda56proc and the category lists by lambda57proc, each read
     * from its field when a call runs. One item is added to at most one category list.
     */
    Object $animalList;
    Object $anythingList;
    Object $boardGamesList;
    Object $computersList;
    Object $geographyList;
    Object $historyList;
    Object $mythologyList;
    /**
     * Each lambda56proc call appends one four-item list to this list: the joined question text,
     * the difficulty list, the answer list, and the correct answer's index as text.
     */
    Object $questionsList;
    Object $scienceAndNatureList;
    Object $sportsList;
    Object $televisionList;
    Object $vehicleList;
    /**
     * apply1 maps selector 5 to lambda56proc. The value 4097 packs the minimum and maximum
     * argument counts as 1 + (1 << 12), so the procedure takes exactly one argument.
     */
    final ModuleMethod proc$Fn55 = new ModuleMethod(this, 5, Screen1.Lit26, 4097);
    /**
     * apply1 maps selector 6 to lambda55proc, with the same one-argument arity as the other two
     * procedures.
     */
    final ModuleMethod proc$Fn54 = new ModuleMethod(this, 6, Screen1.Lit26, 4097);
    /**
     * apply1 maps selector 7 to lambda57proc, the category sorter that adds one item per call.
     */
    final ModuleMethod proc$Fn56 = new ModuleMethod(this, 7, Screen1.Lit26, 4097);

    /** Runs the question builder (selector 5) over every entry of the response's "results" list. */
    public Object lambda55proc(Object response) throws Throwable {
        // The third lookup argument is the fallback. A response without a "results" key yields a
        // fresh empty list, so the for-each runs zero times instead of failing. The response
        // itself is tested first: if it is a Package, the runtime signals an Unbound Variable
        // error instead of doing the lookup.
        return runtime.yailForEach(proc$Fn55,
                runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("results",
                response instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit232), " is not bound in the current context"),
                "Unbound Variable") : response,
                runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")),
                Screen1.Lit233, "dictionary lookup"));
    }

    /**
     * Builds one question entry (text, difficulty, shuffled answers, index of the correct answer)
     * and appends it to the questions list.
     */
    public Object lambda56proc(Object question) throws Throwable {
        // Computed once and reused by every later read of the entry. A Package value stands for an
        // unbound variable, and each read then signals an Unbound Variable error in place of the
        // dictionary lookup.
        boolean questionUnbound = question instanceof Package;
        // Joins ". (", the category, ") " and the question, using "" for any missing key. For
        // example, category "History" with question "Who built it?" gives ". (History) Who built
        // it?". A missing category gives ". () Who built it?".
        Object questionText = runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list4(". (",
                runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("category",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit200, "dictionary lookup"), ") ",
                runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("question",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit201, "dictionary lookup")), Screen1.Lit202, "join");
        // Becomes a two-item list whose second item is "Easy", "Medium" or "Hard". The first item
        // comes from a different Screen1 literal in each branch.
        Object difficulty;
        // The text= primitive returns Boolean.FALSE when the texts differ, and any other result
        // counts as a match. The lookup falls back to "" when there is no "difficulty" key.
        if (runtime.callYailPrimitive(strings.string$Eq$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("difficulty",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit203, "dictionary lookup"), "easy"), Screen1.Lit204, "text=")
                != Boolean.FALSE) {
            // Built directly here. The two other branches share one make-a-list call below by
            // first choosing its arguments and argument types.
            difficulty = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list2(Screen1.Lit205, "Easy"),
                    Screen1.Lit206, "make a list");
        } else {
            // The arguments and argument types chosen below feed one shared "make a list" call.
            Pair makeListArgs;
            PairWithPosition makeListArgTypes;
            // Reached only when the difficulty is not "easy". The dictionary is looked up again
            // here instead of reusing the first lookup.
            if (runtime.callYailPrimitive(strings.string$Eq$Qu,
                    LList.list2(runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                    LList.list3("difficulty",
                    questionUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : question, ""), Screen1.Lit207, "dictionary lookup"), "medium"), Screen1.Lit208,
                    "text=") != Boolean.FALSE) {
                makeListArgs = LList.list2(Screen1.Lit209, "Medium");
                makeListArgTypes = Screen1.Lit210;
            } else {
                // Catches every other value, including "hard", an unexpected string, or "" from a
                // missing key, so each entry that gets this far receives one of the three labels.
                makeListArgs = LList.list2(Screen1.Lit211, "Hard");
                makeListArgTypes = Screen1.Lit212;
            }
            difficulty = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, makeListArgs, makeListArgTypes,
                    "make a list");
        }
        // Calls a method of the component named by Lit190, passing the incorrect_answers value (""
        // when absent). The result is kept as the answer list, which the insert list item call
        // below then changes in place.
        Object answers = runtime.callComponentMethod(Screen1.Lit190, Screen1.Lit213,
                LList.list1(runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("incorrect_answers",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit214, "dictionary lookup")), Screen1.Lit215);
        // Tested before the insert, so an unbound result raises an error instead of being handed
        // to insert list item.
        boolean answersUnbound = answers instanceof Package;
        // Insert the correct answer at a random position among the incorrect ones.
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mninsert$Mnitem$Ex,
                LList.list3(answersUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit216), " is not bound in the current context"),
                "Unbound Variable") : answers,
                runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(Screen1.Lit7, Screen1.Lit217),
                Screen1.Lit218, "random integer"),
                runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("correct_answer",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit219, "dictionary lookup")), Screen1.Lit220, "insert list item");
        // Repeats the Package test after the insert. This time the outcome of the error call is
        // assigned to the variable itself, so the later reads go through it.
        if (answersUnbound) {
            answers = runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit216), " is not bound in the current context"),
                    "Unbound Variable");
        }
        // Looked up a second time instead of being kept from the insert. The index search below
        // must follow the insertion so that it reports the answer's place in the final list.
        // Example: incorrect ["A","B","C"] with "D" inserted at position 2 gives
        // ["A","D","B","C"], and the search returns 2.
        Object correctAnswer = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup,
                LList.list3("correct_answer",
                questionUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : question, ""), Screen1.Lit222, "dictionary lookup");
        // A third Package test on the answer list. Its result guards both the index search and the
        // answer list stored in the entry.
        boolean shuffledUnbound = answers instanceof Package;
        // Finds the correct answer's text in the answer list after insertion. This is the position
        // the stored entry keeps for checking a reply.
        Object correctIndex = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(correctAnswer,
                shuffledUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"),
                "Unbound Variable") : answers), Screen1.Lit224, "index in list");
        // Read from the field when this entry is processed. Whatever list the field holds at that
        // moment receives the entry.
        Object questions = $questionsList;
        // Appends one list of four items: question text, difficulty list, answer list and index.
        // The index passes through a one-item join, so it is stored as text; for example, 2
        // becomes "2".
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
                LList.list2(questions instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit225), " is not bound in the current context"),
                "Unbound Variable") : questions,
                runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
                LList.list4(questionText instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit226), " is not bound in the current context"),
                "Unbound Variable") : questionText,
                difficulty instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit227), " is not bound in the current context"),
                "Unbound Variable") : difficulty,
                shuffledUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit223), " is not bound in the current context"),
                "Unbound Variable") : answers,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list1(correctIndex instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit228), " is not bound in the current context"),
                "Unbound Variable") : correctIndex), Screen1.Lit229, "join")), Screen1.Lit230, "make a list")), Screen1.Lit231,
                "add items to list");
    }

    /**
     * Adds the item to the category list chosen by its position in the global list;
     * each threshold selects the next category.
     */
    public Object lambda57proc(Object item) throws Throwable {
        // Computed once. Every branch test repeats the index search for this item in the global
        // list, so a Package item signals Unbound Variable at the first test.
        boolean itemUnbound = item instanceof Package;
        // Set by whichever branch matches and used by the single add call at the end. The argument
        // types come from the Screen1 literal paired with that branch.
        Pair addArgs;
        PairWithPosition addArgTypes;
        // Tests run in order. Each one asks whether the item's position in the global list named
        // by Lit16 is below that branch's threshold literal, and the first test that passes picks
        // the list. A later branch therefore sees only positions that failed every earlier test.
        // The global lookup falls back to the null value.
        if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit234, "index in list"), Screen1.Lit235), Screen1.Lit236, "<") != Boolean.FALSE) {
            // Read from its field only after this branch is chosen. If the field holds a Package,
            // Unbound Variable is signalled before anything is added.
            Object categoryList = $historyList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit237), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit238;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit239, "index in list"), Screen1.Lit240), Screen1.Lit241, "<") != Boolean.FALSE) {
            // Reached only when the position failed the history test. Same pattern: the list is
            // read now and checked for a Package.
            Object categoryList = $animalList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit242), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit243;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit244, "index in list"), Screen1.Lit245), Screen1.Lit246, "<") != Boolean.FALSE) {
            // Third category in the chain. The index search has already run three times for this
            // item by the time this branch is picked.
            Object categoryList = $geographyList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit247), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit248;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit249, "index in list"), Screen1.Lit250), Screen1.Lit251, "<") != Boolean.FALSE) {
            // As with the other branches, only the chosen list's field is read, so an unbound
            // field elsewhere in the chain does not stop this add.
            Object categoryList = $scienceAndNatureList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit252), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit253;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit254, "index in list"), Screen1.Lit255), Screen1.Lit256, "<") != Boolean.FALSE) {
            // Fifth category. The order of these tests, not the threshold values alone, decides
            // which list an item joins.
            Object categoryList = $sportsList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit257), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit258;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit259, "index in list"), Screen1.Lit260), Screen1.Lit261, "<") != Boolean.FALSE) {
            Object categoryList = $vehicleList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit262), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit263;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit264, "index in list"), Screen1.Lit265), Screen1.Lit266, "<") != Boolean.FALSE) {
            // Mythology is chosen only when all six earlier tests fail and this one passes.
            Object categoryList = $mythologyList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit267), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit268;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit269, "index in list"), Screen1.Lit270), Screen1.Lit271, "<") != Boolean.FALSE) {
            Object categoryList = $computersList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit272), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit273;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit274, "index in list"), Screen1.Lit275), Screen1.Lit276, "<") != Boolean.FALSE) {
            // Ninth test in the chain, before the television and board-games checks.
            Object categoryList = $anythingList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit277), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit278;
        } else if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                LList.list2(itemUnbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                "Unbound Variable") : item,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                Screen1.Lit279, "index in list"), Screen1.Lit280), Screen1.Lit281, "<") != Boolean.FALSE) {
            // Second-to-last category. Positions failing this test fall through to the final check
            // below.
            Object categoryList = $televisionList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit282), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit283;
        } else {
            // The last test is negated. A position not below the final threshold matches no
            // category.
            if (runtime.callYailPrimitive(Scheme.numLss,
                    LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
                    LList.list2(itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)),
                    Screen1.Lit284, "index in list"), Screen1.Lit285), Screen1.Lit286, "<") == Boolean.FALSE) {
                // Returns the empty Values object and adds the item nowhere, so an item past every
                // threshold is dropped without an error.
                return Values.empty;
            }
            // Board games is the last category, reached only when the final threshold test passes.
            Object categoryList = $boardGamesList;
            addArgs = LList.list2(categoryList instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit287), " is not bound in the current context"),
                    "Unbound Variable") : categoryList,
                    itemUnbound
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen1.Lit199), " is not bound in the current context"),
                    "Unbound Variable") : item);
            addArgTypes = Screen1.Lit288;
        }
        // Only one list grows per call. The branch sets the arguments and their types, and this
        // single call performs the add.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, addArgs, addArgTypes,
                "add items to list");
    }

    /**
     * Invoked after match1 accepts the call. It forwards the argument to the body chosen by the
     * procedure's selector.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        // Selectors come from the ModuleMethod fields: 5 runs lambda56proc, 6 runs lambda55proc
        // and 7 runs lambda57proc.
        int selector = method.selector;
        if (selector != 5) {
            if (selector != 6) {
                if (selector != 7) {
                    // Any other selector is handled by ModuleBody's own apply1.
                    return super.apply1(method, arg);
                }
                return lambda57proc(arg);
            }
            return lambda55proc(arg);
        }
        return lambda56proc(arg);
    }

    /**
     * Accepts one-argument calls for the three selectors of this class by saving the argument and
     * procedure in the CallContext for the apply step.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        int selector = proc.selector;
        // Any other selector is left to the superclass to accept or reject.
        if (selector != 5 && selector != 6 && selector != 7) {
            return super.match1(proc, value1, context);
        }
        context.value1 = value1;
        context.proc = proc;
        // Setting pc to 1 records that one argument is stored in value1, and returning 0 signals a
        // successful match to the Kawa call machinery.
        context.pc = 1;
        return 0;
    }
}
