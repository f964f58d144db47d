/*
 * Anko-style builder that creates a DeckView in the parent's context, runs the init function on
 * it, then adds it to the parent and returns it for further setup.
 */
package com.galbelio.solitarewinner;

import android.content.Context;
import android.view.ViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PileViewKt {
  public static final DeckView pileView(ViewManager parent, Function1<? super DeckView, Unit> init) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(init, "init");
    Context ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(parent), 0);
    DeckView view = new DeckView(ctx);
    // init runs before the view is attached, so it configures a detached view.
    init.invoke(view);
    AnkoInternals.INSTANCE.addView(parent, view);
    return view;
  }

  // Bit 0 of the mask selects the default init.
  public static DeckView pileView$default(ViewManager parent, Function1 init, int mask, Object marker) {
    return pileView(parent, (mask & 1) != 0 ? InitPileLambda.INSTANCE : init);
  }
}
