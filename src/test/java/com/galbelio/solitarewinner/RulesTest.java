/*
 * Checks the model classes Foundation, Column, Deck and Card directly, with no Android host and no
 * shared state, each test building its own objects. Ranks are zero-based, 0 being the ace and 12
 * the king.
 */
package com.galbelio.solitarewinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The rules that the moves rest on. */
public class RulesTest {

  @Test
  public void foundationTakesItsOwnSuitFromAceUpOneRankAtATime() {
    Foundation hearts = new Foundation("Hearts");
    // An empty foundation refuses a two of its suit and an ace of another suit.
    assertFalse(hearts.tryAdd(new Card(1, "Hearts", true)));
    assertFalse(hearts.tryAdd(new Card(0, "Clubs", true)));
    assertTrue(hearts.tryAdd(new Card(0, "Hearts", true)));
    // After the ace it refuses a skipped rank and a two of another suit, then takes the two of
    // hearts.
    assertFalse(hearts.tryAdd(new Card(2, "Hearts", true)));
    assertFalse(hearts.tryAdd(new Card(1, "Diamonds", true)));
    assertTrue(hearts.tryAdd(new Card(1, "Hearts", true)));
    assertEquals(2, hearts.getCards().size());
  }

  @Test
  public void columnTakesTheOtherColourOneRankLowerAndOnlyKingsWhenEmpty() {
    // The column's only card is a face-down eight of hearts, which still serves as the card to
    // build on.
    Column column = new Column(new ArrayList<>(Arrays.asList(new Card(7, "Hearts", false))));
    // Refused in turn: a red seven, a six of the other colour, and a higher black nine.
    assertFalse(column.addCards(Arrays.asList(new Card(6, "Diamonds", true))));
    assertFalse(column.addCards(Arrays.asList(new Card(5, "Clubs", true))));
    assertFalse(column.addCards(Arrays.asList(new Card(8, "Spades", true))));
    // A two-card run starting with the black seven is taken whole, giving three cards.
    assertTrue(column.addCards(Arrays.asList(new Card(6, "Clubs", true), new Card(5, "Hearts", true))));
    assertEquals(3, column.getCards().size());

    Column empty = new Column();
    // An empty column refuses a queen and takes a king.
    assertFalse(empty.addCards(Arrays.asList(new Card(11, "Spades", true))));
    assertTrue(empty.addCards(Arrays.asList(new Card(12, "Spades", true))));
  }

  @Test
  public void removeFromTakesTheRestAndTurnsTheNewTopUp() {
    Card bottom = new Card(3, "Clubs", false);
    Card below = new Card(9, "Spades", false);
    List<Card> cards = new ArrayList<>(Arrays.asList(bottom, below, new Card(8, "Hearts", true),
            new Card(7, "Clubs", true)));
    Column column = new Column(cards);
    // removeFrom(2) drops the cards from index 2 up, turning the ten of spades now on top face up
    // while the card under it stays down.
    column.removeFrom(2);
    assertEquals(Arrays.asList(bottom, below), column.getCards());
    assertTrue(below.isFaceUp());
    assertFalse(bottom.isFaceUp());
  }

  @Test
  public void deckHoldsFiftyTwoDistinctCardsFaceDownAfterReset() {
    Deck deck = new Deck();
    // One card is turned up first to show that reset turns it face down again.
    deck.getDrawPile().get(0).setFaceUp(true);
    deck.reset();
    Set<String> distinct = new HashSet<>();
    for (Card card : deck.getDrawPile()) {
      assertFalse(card.isFaceUp());
      // Suit plus rank is the key, so 52 distinct keys with 52 cards means no card appears twice.
      distinct.add(card.getSuit() + card.getRank());
    }
    assertEquals(52, distinct.size());
    assertEquals(52, deck.getDrawPile().size());
  }

  @Test
  public void cardShowsRankAndSuitOnlyFaceUp() {
    // Face up, the rank name is padded to two characters and followed by the suit symbol, so rank
    // 9 reads "10"; face down shows "xxx".
    assertEquals(" A\u2665", new Card(0, "Hearts", true).toString());
    assertEquals("10\u2660", new Card(9, "Spades", true).toString());
    assertEquals("xxx", new Card(0, "Hearts", false).toString());
  }
}
