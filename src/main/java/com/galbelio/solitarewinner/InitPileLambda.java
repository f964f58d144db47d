/*
 * A singleton one-argument function used by pileView as the default init. It checks that the
 * DeckView is not null, does nothing else, and returns Unit.
 */
package com.galbelio.solitarewinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitPileLambda extends Lambda
        implements Function1 {

  public static final InitPileLambda INSTANCE = new InitPileLambda();

  public final void initPile(DeckView view) {
    Intrinsics.checkParameterIsNotNull(view,
            "view");
  }

  InitPileLambda() {
    super(1);
  }

  @Override
  public Object invoke(Object p1) {
    // The raw Function1 interface passes an Object, so it is cast back to DeckView here.
    this.initPile((DeckView)p1);
    return Unit.INSTANCE;
  }
}
