/*
 * A singleton one-argument function used by slotView as the default init. It checks that the
 * FoundationPileView is not null, does nothing else, and returns Unit.
 */
package com.galbelio.solitarewinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitSlotLambda
        extends Lambda implements Function1 {

  public static final InitSlotLambda INSTANCE = new InitSlotLambda();

  public final void initSlot(FoundationPileView view) {
    Intrinsics.checkParameterIsNotNull(view,
            "view");
  }

  InitSlotLambda() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    // The raw Function1 interface passes an Object, so it is cast back to FoundationPileView here.
    this.initSlot((FoundationPileView)p1);
    return Unit.INSTANCE;
  }
}
