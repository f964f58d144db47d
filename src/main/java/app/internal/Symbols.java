/*
 * Holds shared Symbol sentinels, each created once in the static block, plus unwrapRef, which
 * turns a reference that may be wrapped in Removed back into its Node.
 */
package app.internal;

import kotlin.jvm.internal.Intrinsics;

public final class Symbols {

  private static final Object conditionFalse;

  public static final Object getConditionFalse() {
    return conditionFalse;
  }

  private static final Object alreadyRemoved;
  private static final Object listEmpty;
  private static final Object removePrepared;

  public static final Node unwrapRef(Object ref) {
    Intrinsics.checkParameterIsNotNull(ref,
            "ref");
    // Any object that is neither Removed nor Node makes the cast throw ClassCastException.
    return ref instanceof Removed?((Removed)ref).ref:(Node)ref;
  }

  static {
    conditionFalse = new Symbol("CONDITION_FALSE");
    alreadyRemoved = new Symbol("ALREADY_REMOVED");
    listEmpty = new Symbol("LIST_EMPTY");
    removePrepared = new Symbol("REMOVE_PREPARED");
  }
}
