/*
 * Handles one answer to a quiz question, as a one-argument procedure the runtime calls through the
 * selector-3 ModuleMethod. lambda129proc first checks a property on the argument and stops if it
 * is false. It then compares the argument's position in global Lit6 with global Lit29. A match
 * raises the score in global Lit32, and when global Lit148 is set it also pays out coins and shows
 * a result dialog. Both outcomes update several component properties. apply1 and match1 route
 * calls to it, and it ends by invoking the continuation stored in $Styail$Mnbreak$St.
 */
package com.cynetro.gordonlu0749.TriviaNew;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen3$frame2 extends ModuleBody {
  /**
   * Continuation that lambda129proc invokes to escape, so it must be assigned before the procedure
   * first runs.
   */
  Continuation $Styail$Mnbreak$St;
  /**
   * Selector 3 is what apply1 and match1 test to route calls to lambda129proc.
   */
  final ModuleMethod proc$Fn128 = new ModuleMethod(this, 3, Screen3.Lit23, 4097);

  /**
   * The return value matters only on the early exit; other paths leave through the continuation
   * instead of returning.
   */
  public Object lambda129proc(Object value) throws Throwable {
    // A Package instance marks a variable that is not bound in the current context
    boolean unbound = value instanceof Package;
    // The ternary passes the value through when bound and raises an "Unbound Variable" runtime
    // error otherwise; the same guard is repeated wherever the value is read again.
    if (runtime.getPropertyAndCheck(unbound
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(Screen3.Lit90), " is not bound in the current context"),
            "Unbound Variable") : value, Screen3.Lit40, Screen3.Lit91) == Boolean.FALSE) {
      // Returning here skips the continuation call at the end, so control goes back to the caller
      // normally.
      return Values.empty;
    }
    // Uses the list-index primitive to find the value's position in global Lit6 and compares it
    // with global Lit29 using yail-equal.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
            LList.list2(unbound
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(Screen3.Lit90), " is not bound in the current context"),
                    "Unbound Variable") : value,
                runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit6, runtime.$Stthe$Mnnull$Mnvalue$St)),
            Screen3.Lit462, "index in list"),
            runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit29, runtime.$Stthe$Mnnull$Mnvalue$St)),
        Screen3.Lit463, "=") != Boolean.FALSE) {
      // Adds Lit88 to global Lit32 and stores the sum back in the same global.
      runtime.addGlobalVarToCurrentFormEnvironment(Screen3.Lit32,
          runtime.callYailPrimitive(AddOp.$Pl,
              LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit32,
                  runtime.$Stthe$Mnnull$Mnvalue$St), Screen3.Lit88), Screen3.Lit464, "+"));
      // Label text is the updated score joined with "/10", so a score of 7 shows "7/10".
      runtime.setAndCoerceProperty$Ex(Screen3.Lit374, Screen3.Lit61,
          runtime.callYailPrimitive(strings.string$Mnappend,
              LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit32,
                  runtime.$Stthe$Mnnull$Mnvalue$St), "/10"), Screen3.Lit465, "join"), Screen3.Lit62);
      // Any value of global Lit148 other than false selects the completion branch.
      if (runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit148, runtime.$Stthe$Mnnull$Mnvalue$St)
          != Boolean.FALSE) {
        runtime.addGlobalVarToCurrentFormEnvironment(Screen3.Lit200, Boolean.TRUE);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit66, Screen3.Lit67, Boolean.FALSE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit57, Boolean.FALSE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit58, Screen3.Lit466, Screen3.Lit60);
        // The coin reward and congratulation dialog apply only when the score is strictly greater
        // than Lit278; equal or lower scores take the other dialog.
        if (runtime.callYailPrimitive(Scheme.numGrt,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit32,
                runtime.$Stthe$Mnnull$Mnvalue$St), Screen3.Lit278), Screen3.Lit467, ">") != Boolean.FALSE) {
          // Reads "coins" with default Lit30, adds Lit88 and writes the sum back under the same
          // key.
          runtime.callComponentMethod(Screen3.Lit43, Screen3.Lit44,
              LList.list2("coins",
                  runtime.callYailPrimitive(AddOp.$Pl,
                      LList.list2(runtime.callComponentMethod(Screen3.Lit43, Screen3.Lit45,
                          LList.list2("coins", Screen3.Lit30), Screen3.Lit468), Screen3.Lit88), Screen3.Lit469,
                      "+")), Screen3.Lit470);
          Pair dialogArgs = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
              LList.list3("You have completed the trivia quiz with a score of ",
                  runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit32,
                      runtime.$Stthe$Mnnull$Mnvalue$St), "/10! 1 token added to your account."),
              Screen3.Lit472, "join"));
          // Appends title, button texts and cancelable flag to the message
          LList.chain4(dialogArgs, "Congratulations!", "Go home", "Share result", Boolean.FALSE);
          // The call receives five arguments: message, title, two button labels and the false
          // flag.
          runtime.callComponentMethod(Screen3.Lit471, Screen3.Lit327, dialogArgs, Screen3.Lit473);
        } else {
          // Same five-argument dialog layout as the passing case, with different message and
          // title.
          Pair dialogArgs = LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
              LList.list3("We didn't pass, we got ",
                  runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit32,
                      runtime.$Stthe$Mnnull$Mnvalue$St), "/10, but we can try better next time!"),
              Screen3.Lit474, "join"));
          LList.chain4(dialogArgs, "We can try better next time.", "Go home", "Share result", Boolean.FALSE);
          runtime.callComponentMethod(Screen3.Lit471, Screen3.Lit327, dialogArgs, Screen3.Lit475);
        }
        // Coins are read after the optional increment, so the label shows the updated balance.
        runtime.setAndCoerceProperty$Ex(Screen3.Lit63, Screen3.Lit61,
            runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3("You have ",
                    runtime.callComponentMethod(Screen3.Lit43, Screen3.Lit45,
                        LList.list2("coins", Screen3.Lit30), Screen3.Lit476), " tokens."), Screen3.Lit477, "join"),
            Screen3.Lit62);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit57, Boolean.FALSE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit58, Screen3.Lit478, Screen3.Lit60);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit61, "🔒 Quiz completed!", Screen3.Lit62);
        // Repeats the updates from the lines above with Lit479 and Lit481 in place of Lit476 and
        // Lit478.
        runtime.setAndCoerceProperty$Ex(Screen3.Lit63, Screen3.Lit61,
            runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list3("You have ",
                    runtime.callComponentMethod(Screen3.Lit43, Screen3.Lit45,
                        LList.list2("coins", Screen3.Lit30), Screen3.Lit479), " tokens."), Screen3.Lit480, "join"),
            Screen3.Lit62);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit57, Boolean.FALSE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit58, Screen3.Lit481, Screen3.Lit60);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit56, Screen3.Lit61, "🔒 Quiz completed!", Screen3.Lit62);
      } else {
        // Correct answer but the completion flag is unset: shows "Good job! (3)", calls Lit484 on
        // Lit483 and swaps which of Lit68 and Lit66 has Lit67 true.
        runtime.setAndCoerceProperty$Ex(Screen3.Lit69, Screen3.Lit100, Screen3.Lit482, Screen3.Lit60);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit69, Screen3.Lit61, "Good job! (3)", Screen3.Lit62);
        runtime.callComponentMethod(Screen3.Lit483, Screen3.Lit484, LList.Empty, LList.Empty);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit57, Boolean.FALSE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit58, Screen3.Lit485, Screen3.Lit60);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit68, Screen3.Lit67, Boolean.TRUE, Screen3.Lit42);
        runtime.setAndCoerceProperty$Ex(Screen3.Lit66, Screen3.Lit67, Boolean.FALSE, Screen3.Lit42);
      }
    } else {
      // Wrong answer path: sets the same properties as the correct-but-unfinished branch, with a
      // different message.
      runtime.setAndCoerceProperty$Ex(Screen3.Lit69, Screen3.Lit100, Screen3.Lit486, Screen3.Lit60);
      // The shown answer comes from applying global Lit209 to global Lit29 through
      // Scheme.applyToArgs.
      runtime.setAndCoerceProperty$Ex(Screen3.Lit69, Screen3.Lit61,
          runtime.callYailPrimitive(strings.string$Mnappend,
              LList.list3("Woops! The correct answer is: ",
                  Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit209,
                      runtime.$Stthe$Mnnull$Mnvalue$St),
                      runtime.lookupGlobalVarInCurrentFormEnvironment(Screen3.Lit29, runtime.$Stthe$Mnnull$Mnvalue$St)),
                  " (3)"), Screen3.Lit487, "join"), Screen3.Lit62);
      // Calls Lit484 on Lit488 here, while the correct-answer branch calls it on Lit483.
      runtime.callComponentMethod(Screen3.Lit488, Screen3.Lit484, LList.Empty, LList.Empty);
      runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit57, Boolean.FALSE, Screen3.Lit42);
      runtime.setAndCoerceProperty$Ex(Screen3.Lit197, Screen3.Lit58, Screen3.Lit489, Screen3.Lit60);
      runtime.setAndCoerceProperty$Ex(Screen3.Lit68, Screen3.Lit67, Boolean.TRUE, Screen3.Lit42);
      runtime.setAndCoerceProperty$Ex(Screen3.Lit66, Screen3.Lit67, Boolean.FALSE, Screen3.Lit42);
    }
    // Both answer paths end here, passing false to the continuation and jumping to wherever it was
    // captured.
    return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    // Other selectors fall back to ModuleBody, which handles any method this class does not
    // define.
    return (method.selector == 3) ? lambda129proc(value) : super.apply1(method, value);
  }

  @Override
  public int match1(ModuleMethod method, Object value, CallContext context) {
    // For selector 3, stores the argument and procedure in the CallContext with pc 1; returning 0
    // reports that the call matched.
    if (method.selector == 3) {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    // Unknown selectors are passed to ModuleBody's matching.
    return super.match1(method, value, context);
  }
}
