/*
 * Marks a Node reference as wrapped; Symbols.unwrapRef strips the wrapper to reach the node.
 */
package app.internal;

import kotlin.jvm.internal.Intrinsics;

final class Removed {

  public final Node ref;

  @Override
  public String toString() {
    return "Removed[" + this.ref + ']';
  }

  public Removed(Node ref) {
    Intrinsics.checkParameterIsNotNull(ref,
            "ref");
    this.ref = ref;
  }
}
