/*
 * Named sentinel object compared by identity; its name is used only by toString, which returns it
 * unchanged.
 */
package app.internal;

import kotlin.jvm.internal.Intrinsics;

public final class Symbol {

  @Override
  public String toString() {
    return this.symbol;
  }

  private final String symbol;

  public Symbol(String symbol) {
    Intrinsics.checkParameterIsNotNull(symbol,
            "symbol");
    this.symbol = symbol;
  }
}
