/*
 * Anko-style builder that creates a FoundationPileView for a given slot number in the parent's
 * context, runs the init function on it, then adds it to the parent and returns it.
 */
package com.galbelio.solitarewinner;

import android.content.Context;
import android.view.ViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SlotViewKt {
  public static final FoundationPileView slotView(ViewManager parent, int slotNum, Function1<? super FoundationPileView, Unit> init) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(init, "init");
    Context ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(parent), 0);
    FoundationPileView view = new FoundationPileView(ctx, slotNum);
    // init runs before the view is attached, so it configures a detached view.
    init.invoke(view);
    AnkoInternals.INSTANCE.addView(parent, view);
    return view;
  }

  // Bit 1 of the mask selects the default init.
  public static FoundationPileView slotView$default(ViewManager parent, int slotNum, Function1 init, int mask, Object marker) {
    // The mask is tested with 2 because slotNum takes the first parameter position after parent.
    return slotView(parent, slotNum, (mask & 2) != 0 ? InitSlotLambda.INSTANCE : init);
  }
}
