/*
 * A foundation pile for one suit that takes cards only in ascending rank, starting at 0. tryAdd
 * expects one rank above the top card, or rank 0 when the pile is empty, and appends the card only
 * when both suit and rank match. removeCard and clear take cards back out.
 */
package com.galbelio.solitarewinner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Foundation {

  private final String suit;

  private final List<Card> cards;

  public final List<Card> getCards() {
    return this.cards;
  }

  public final void removeCard(Card card) {
    Intrinsics.checkParameterIsNotNull(card, "card");
    // List.remove uses Card.equals, which also compares the face-up flag, and it removes only the
    // first equal card.
    this.cards.remove(card);
  }

  public final void clear() {
    this.cards.clear();
  }

  public final boolean tryAdd(Card card) {
    Intrinsics.checkParameterIsNotNull(card, "card");
    int expectedRank = 0;
    if(this.cards.size() > 0) {
      Card top = CollectionsKt.last(this.cards);
      expectedRank = top.getRank() + 1;
    }

    if(Intrinsics.areEqual(card.getSuit(), this.suit) && card.getRank() == expectedRank) {
      this.cards.add(card);
      return true;
    } else {
      return false;
    }
  }

  public Foundation(String suit) {
    Intrinsics.checkParameterIsNotNull(suit, "suit");
    this.suit = suit;
    this.cards = new ArrayList<>();
  }
}
