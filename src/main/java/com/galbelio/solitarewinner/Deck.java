/*
 * Builds 52 cards once, 13 ranks for each suit, and deals them from a mutable draw pile; draw
 * takes cards from the front. reset rebuilds the pile from the same Card objects, turns them face
 * down and shuffles, so the same objects are reused from game to game.
 */
package com.galbelio.solitarewinner;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Deck {

  private final Card[] cards;
  private List<Card> drawPile;

  public final List<Card> getDrawPile() {
    return this.drawPile;
  }

  public final void setDrawPile(List<Card> drawPile) {
    Intrinsics.checkParameterIsNotNull(drawPile,
            "<set-?>");
    this.drawPile = drawPile;
  }

  public final Card draw() {
    // An empty pile makes remove(0) throw IndexOutOfBoundsException, so callers check the size
    // first.
    return this.drawPile.remove(0);
  }

  private final String suitFor(int i) {
    String suit;
    // Indices 0..12 give clubs, 13..25 diamonds, 26..38 hearts and 39..51 spades; for example, i =
    // 30 gives 30 / 13 = 2 (hearts) and rank 30 % 13 = 4.
    switch(i / 13) {
      case 0:
        suit = Suits.getClubs();
        break;
      case 1:
        suit = Suits.getDiamonds();
        break;
      case 2:
        suit = Suits.getHearts();
        break;
      default:
        suit = Suits.getSpades();
    }

    return suit;
  }

  public final void reset() {
    this.drawPile = ArraysKt.toMutableList(this.cards);

    for(Card card : this.drawPile) {
      card.setFaceUp(false);
    }

    Collections.shuffle(this.drawPile);
  }

  public Deck() {
    Card[] newCards = new Card[52];

    for(int i = 0; i < newCards.length; ++i) {
      newCards[i] = new Card(i % 13, this.suitFor(i), false, 4, null);
    }

    this.cards = newCards;
    // The first pile is unshuffled; reset shuffles it.
    this.drawPile = ArraysKt.toMutableList(this.cards);
  }
}
