package com.galbelio.solitarewinner;

import android.content.Context;
import android.view.ViewManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class WastePileViewKt {
  /**
   * Creates the waste view, runs init on it and only then adds it to the parent.
   */
  public static final WastePileView wastePileView(ViewManager parent, Function1<? super WastePileView, Unit> init) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(init, "init");
    Context ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(parent), 0);
    WastePileView view = new WastePileView(ctx);
    init.invoke(view);
    AnkoInternals.INSTANCE.addView(parent, view);
    return view;
  }

  // Bit 0 of the mask selects the default init, which does nothing.
  public static WastePileView wastePileView$default(ViewManager parent, Function1 init, int mask, Object marker) {
    return wastePileView(parent, (mask & 1) != 0 ? view -> Unit.INSTANCE : init);
  }
}
