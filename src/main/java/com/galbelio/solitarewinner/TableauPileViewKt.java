package com.galbelio.solitarewinner;

import android.content.Context;
import android.view.ViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class TableauPileViewKt {
  /**
   * Creates the view of tableau column index, runs init and then adds it to the parent.
   */
  public static final TableauPileView tableauPileView(ViewManager parent, int index, Function1<? super TableauPileView, Unit> init) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(init, "init");
    Context ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(parent), 0);
    TableauPileView view = new TableauPileView(ctx, index);
    init.invoke(view);
    AnkoInternals.INSTANCE.addView(parent, view);
    return view;
  }

  // Bit 1 of the mask selects the default init, which does nothing.
  public static TableauPileView tableauPileView$default(ViewManager parent, int index, Function1 init, int mask, Object marker) {
    return tableauPileView(parent, index, (mask & 2) != 0 ? view -> Unit.INSTANCE : init);
  }
}
