/*
 * Holds one tableau pile as a list of cards whose last card is the top. The top card is turned
 * face up after construction and again after each removal. addCards accepts a run only if its
 * first card is one rank below the top and of the opposite color, or, on an empty column, only if
 * that first card has rank 12. removeFrom cuts the pile from a given index to the end.
 */
package com.galbelio.solitarewinner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Column {

  private List<Card> cards;

  public final List<Card> getCards() {
    return this.cards;
  }

  /**
   * Removes indices spot through the end by removing at spot repeatedly, since each later card
   * shifts down into that slot. For spot 2 in a five-card column, it removes three times at index
   * 2. A spot past the end removes nothing.
   */
  public final void removeFrom(int spot) {
    int lastIndex = CollectionsKt.getLastIndex(this.cards);
    if(spot <= lastIndex) {
      int index = spot;

      while(true) {
        this.cards.remove(spot);
        if(index == lastIndex) {
          break;
        }

        ++index;
      }
    }

    if(this.cards.size() > 0) {
      Card top = CollectionsKt.last(this.cards);
      // Whatever is left on top is turned face up, which turns over a card that was hidden under
      // the moved cards.
      top.setFaceUp(true);
    }

  }

  private final boolean isOppositeColor(Card card, Card otherCard) {
    // A suit that appears in neither array counts as no color, so the result is false for it.
    return ArraysKt.contains(Suits.getRedSuits(), card.getSuit()) && ArraysKt.contains(Suits.getBlackSuits(), otherCard.getSuit()) || ArraysKt.contains(Suits.getBlackSuits(), card.getSuit()) && ArraysKt.contains(Suits.getRedSuits(), otherCard.getSuit());
  }

  public final boolean addCards(List<Card> newCards) {
    Intrinsics.checkParameterIsNotNull(newCards, "newCards");
    boolean fits;
    if(this.cards.size() > 0) {
      // An empty newCards makes first throw NoSuchElementException.
      Card first = CollectionsKt.first(newCards);
      Card top = CollectionsKt.last(cards);
      // For example, a red rank 5 fits on a black rank 6, but not on a red rank 6 or a black rank
      // 7.
      fits = first.getRank() == top.getRank() - 1 && this.isOppositeColor(first, top);
    } else {
      Card first = CollectionsKt.first(newCards);
      // An empty column takes only a run that starts with rank 12, shown as K.
      fits = first.getRank() == 12;
    }

    // On a mismatch the list is left untouched; on a match the cards are appended in their given
    // order.
    return !fits?false:cards.addAll(newCards);
  }

  public Column(List<Card> cards) {
    Intrinsics.checkParameterIsNotNull(cards, "cards");
    // The given list is stored as is, so the caller's list and this column share later changes.
    this.cards = cards;
    if(this.cards.size() > 0 ) {CollectionsKt.last(this.cards).setFaceUp(true);}
  }

  public Column() {
    // Mask bit 1 makes the delegating constructor start with a new empty ArrayList.
    this(null, 1, null);
  }

  public Column(List cards, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ArrayList() : cards);
  }
}
