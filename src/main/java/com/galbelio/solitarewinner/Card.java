/*
 * A playing card with a rank from 0 to 12, a suit string, and a mutable face-up flag. equals and
 * hashCode include the flag, so a card compares differently after it is flipped;
 * Foundation.removeCard finds cards through this equals. toString shows the rank name padded to
 * two characters plus a suit symbol when the card is face up, and "xxx" when it is face down.
 */
package com.galbelio.solitarewinner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Card {

  private final String suit;

  private final int rank;
  /**
   * Mutable and part of equals and hashCode, so turning a card over changes its equality and its
   * hash.
   */
  private boolean faceUp;

  public final boolean isFaceUp() {
    return this.faceUp;
  }

  public final void setFaceUp(boolean faceUp) {
    this.faceUp = faceUp;
  }

  public final int getRank() {
    return this.rank;
  }

  public final String getSuit() {
    return this.suit;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof Card) {
        Card card = (Card)other;
        if(this.rank != card.rank || !Intrinsics.areEqual(this.suit, card.suit) || this.faceUp != card.faceUp) {
          return false;
        }

        return true;
      }

      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    String suit = this.suit;
    // For rank 0, face up: (0 * 31 + suit hash) * 31 + 1.
    return (this.rank * 31 + (suit!=null?suit.hashCode():0))*31 + (this.faceUp?1:0);
  }

  /**
   * Maps each of the four Suits strings to its symbol character; any other string yields the text
   * "incorrect suit".
   */
  private final String suitSymbol(String s) {
    String symbol;
    if(Intrinsics.areEqual(s, Suits.getDiamonds())) {
      symbol = "\u2666";
    } else if(Intrinsics.areEqual(s, Suits.getClubs())) {
      symbol = "\u2663";
    } else if(Intrinsics.areEqual(s, Suits.getHearts())) {
      symbol = "\u2665";
    } else if(Intrinsics.areEqual(s, Suits.getSpades())) {
      symbol = "\u2660";
    } else {
      symbol = "incorrect suit";
    }

    return symbol;
  }

  @Override
  public String toString() {
    String text;
    if(this.faceUp) {
      // Rank 9 gives "10", while every other rank is one character padded on the left, for example
      // " A". A rank outside 0..12 is not in the map and yields the text "null".
      text = StringsKt.padStart(String.valueOf(Suits.getRankNames().get(this.rank)),
              2, ' ') + this.suitSymbol(this.suit);
    } else {
      text = "xxx";
    }

    return text;
  }

  public Card(int rank, String suit, boolean faceUp) {
    Intrinsics.checkParameterIsNotNull(suit, "suit");
    this.rank = rank;
    this.suit = suit;
    this.faceUp = faceUp;
  }

  public Card(int rank, String suit, boolean faceUp, int mask, DefaultConstructorMarker marker) {
    // When the mask has the bit with value 4 set, the faceUp argument is ignored and the card
    // starts face down; Deck passes 4.
    this(rank, suit, (mask & 4) != 0 ? false : faceUp);
  }
}
