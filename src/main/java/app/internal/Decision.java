/*
 * Models an operation whose outcome is agreed once and then shared by every caller. execute reads
 * the volatile consensus field; while it still holds the undecided sentinel, it calls perform and
 * tries to store that result with a compare-and-set. If another thread stored a value first, the
 * stored value wins instead. complete then always receives the agreed value, so every executor
 * finishes with the same decision.
 */
package app.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Decision extends Operation {

  public static final Companion companion = new Companion(null);
  /**
   * Gives atomic compare-and-set on the consensus field without a separate atomic object per
   * instance.
   */
  private static final AtomicReferenceFieldUpdater<Decision, Object> updater;
  private static final Object undecided;
  // Looked up by its name through the updater.
  private volatile Object consensus = undecided;

  static {
    AtomicReferenceFieldUpdater<Decision, Object> fieldUpdater = AtomicReferenceFieldUpdater.newUpdater(
            Decision.class, Object.class, "consensus"
    );
    Intrinsics.checkExpressionValueIsNotNull(fieldUpdater,
            "AtomicReferenceFieldUpda\u2026class.java, \"consensus\")");
    updater = fieldUpdater;
    undecided = new Symbol("UNDECIDED");
  }

  public abstract Object perform();

  public abstract void complete(Object affected, Object decision);

  /**
   * Passing the sentinel itself is rejected, because storing it would leave the field looking
   * undecided. Only the first successful call moves the field off the sentinel and returns true;
   * later calls return false and leave the field unchanged.
   */
  public final boolean tryDecide(Object decision) {
    if(decision == Decision.undecided) {
      throw new IllegalStateException("Check failed.");
    }
    return updater.compareAndSet(this, undecided, decision);
  }

  @Override
  public final Object execute(Object affected) {
    // Reads the volatile field once, so the undecided check and the later use see the same
    // snapshot.
    Object consensus = this.consensus;
    if(consensus == undecided) {
      consensus = this.decide(this.perform());
    }

    this.complete(affected, consensus);
    return consensus;
  }

  public static final AtomicReferenceFieldUpdater getUpdater() {
    return updater;
  }

  public static final Object getUndecided() {
    return undecided;
  }

  private final Object decide(Object decision) {
    // When the compare-and-set fails, another thread has already decided, so its stored value is
    // returned rather than this thread's result.
    return this.tryDecide(decision)?decision:this.consensus;
  }

  public static final class Companion {
    private final AtomicReferenceFieldUpdater getUpdater() {
      return Decision.getUpdater();
    }

    private final Object getUndecided() {
      return Decision.getUndecided();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
