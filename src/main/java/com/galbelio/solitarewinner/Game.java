/*
 * Holds the single game state in statics: the deck, the waste pile, four foundations and seven
 * tableau columns. newGame clears the piles, shuffles the deck and deals 28 cards into fresh
 * columns, leaving 24 in the draw pile. Each move looks for a destination first and removes cards
 * from their source only after the placement succeeds. Single cards try the foundations in array
 * order and then the columns, while runs of two or more cards try only the columns.
 */
package com.galbelio.solitarewinner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Game {

  public static final Game INSTANCE = new Game();
  private static final Deck deck = new Deck();
  private static final List<Card> wasteCards =
          new ArrayList<>();
  private static final Foundation[] foundations;
  private static final Column[] tableau;

  public final Deck getDeck() {
    return deck;
  }

  public final List<Card> getWasteCards() {
    return wasteCards;
  }

  public final Foundation[] getFoundations() {
    return foundations;
  }

  public final Column[] getTableau() {
    return tableau;
  }

  public final void newGame() {
    wasteCards.clear();

    for(Foundation foundation : foundations) {
      foundation.clear();
    }

    deck.reset();
    int col = 0;

    // Column n is dealt n + 1 cards.
    for(Column column : tableau) {
      int count = col + 1;
      Card[] dealt = new Card[count];
      for(int i = 0; i < dealt.length; ++i) {
        dealt[i] = deck.draw();
      }
      List<Card> dealtCards = ArraysKt.toMutableList(dealt);
      // A fresh Column replaces the array entry, and its constructor turns the last dealt card
      // face up; the loop variable still refers to the old column, so only the index col is used.
      tableau[col] = new Column(dealtCards);
      // Since count is col + 1, this advances col by one for the next column.
      col = count;
    }

  }

  public final void drawOrRecycle() {
    if(deck.getDrawPile().size() > 0) {
      Card nextCard = deck.draw();
      nextCard.setFaceUp(true);
      wasteCards.add(nextCard);
    } else {
      // The waste cards go back in their original order, so the card first moved to the waste is
      // drawn first again.
      deck.setDrawPile(CollectionsKt.toMutableList(wasteCards));
      wasteCards.clear();
    }

  }

  private final boolean tryPlaceCard(Card card) {
    // Only the foundation of the card's own suit can accept it, so the order of the foundations
    // matters only for speed.
    for(Foundation foundation : foundations) {
      if(foundation.tryAdd(card)) {
        return true;
      }
    }

    for(Column column : tableau) {
      // Each column gets a new one-card list, so a rejected attempt leaves nothing behind.
      if(column.addCards(CollectionsKt.mutableListOf(new Card[]{card}))) {
        return true;
      }
    }

    return false;
  }

  private final boolean tryPlaceStack(List<Card> cards) {
    if(cards.size() == 1) {
      // A one-card run may also go to a foundation, while longer runs may only go to columns.
      return this.tryPlaceCard(CollectionsKt.first(cards));
    } else {
      for(Column column : tableau) {
        if(column.addCards(cards)) {
          return true;
        }
      }

      return false;
    }
  }

  public final void wasteToFoundation() {
    if(wasteCards.size() > 0) {
      Card card = CollectionsKt.last(wasteCards);
      if(this.tryPlaceCard(card)) {
        // The card is removed only after it has been placed, so a failed move leaves the waste
        // unchanged.
        wasteCards.remove(card);
      }
    }

  }

  public final void moveToFoundation(int foundationIndex) {
    Foundation foundation = foundations[foundationIndex];
    if(foundation.getCards().size() > 0) {
      Card top = CollectionsKt.last(foundation.getCards());
      // The card's own foundation rejects it, because it expects one rank above this card, and the
      // other foundations reject it by suit, so in practice only a column can take it.
      if(this.tryPlaceCard(top)) {
        foundation.removeCard(top);
      }
    }

  }

  public final void moveToTableau(int from, int spot) {
    Column col = tableau[from];
    // spot must be a valid index, since only the size check runs before get(spot).
    if(col.getCards().size() > 0 && col.getCards().get(spot).isFaceUp()
            && this.tryPlaceStack(col.getCards().subList(spot, CollectionsKt.getLastIndex(col.getCards()) + 1))) {
      col.removeFrom(spot);
    }

  }

  private Game() {
  }

  static {
    Foundation[] newFoundations = new Foundation[4];
    // Foundation indices 0..3 are clubs, diamonds, hearts and spades.
    newFoundations[0] = new Foundation(Suits.getClubs());
    newFoundations[1] = new Foundation(Suits.getDiamonds());
    newFoundations[2] = new Foundation(Suits.getHearts());
    newFoundations[3] = new Foundation(Suits.getSpades());
    foundations = newFoundations;
    Column[] columns = new Column[7];

    for(int i = 0; i < columns.length; ++i) {
      // Mask bit 1 gives each column an empty list until newGame deals.
      columns[i] = new Column(null, 1, null);
    }

    tableau = columns;
  }
}
