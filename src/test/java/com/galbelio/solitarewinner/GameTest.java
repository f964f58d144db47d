/*
 * Drives the single shared Game instance through MainActivity's views with Play's helpers: tap
 * clicks a view and idles the main looper, shown reads a view's drawable name, and pile lists a
 * tableau column's drawables bottom up. start builds a fresh activity, which deals a game; arrange
 * then overwrites tableau, foundations, draw pile and waste with a known layout. Card ranks are
 * zero-based while drawable names are one-based, so Card(4, CLUBS) shows "cardclubs5".
 * "cardback_green5" marks a face-down card or a stock that still holds cards, and "cardback_blue1"
 * an empty stock, waste or foundation.
 */
package com.galbelio.solitarewinner;

import static com.galbelio.solitarewinner.Play.shown;
import static com.galbelio.solitarewinner.Play.tap;
import static com.galbelio.solitarewinner.Play.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's jobs, tapped on MainActivity's views as a player would. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

  private static final String CLUBS = "Clubs", DIAMONDS = "Diamonds", HEARTS = "Hearts", SPADES = "Spades";
  /**
   * Game is one instance shared by every test, which is why arrange resets each part of it rather
   * than relying on a new deal.
   */
  private final Game game = Game.INSTANCE;
  private MainActivity activity;

  @Before
  public void start() {
    // setup runs the activity through creation, so a game is dealt and drawn before each test.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** A known deal: the given columns (the rest empty), draw pile and waste, foundations empty. */
  private void arrange(List<Card> drawPile, List<Card> waste, Column... columns) {
    // Columns beyond those given become empty, so all seven piles are always replaced.
    for (int i = 0; i < 7; i++) {
      game.getTableau()[i] = i < columns.length ? columns[i] : new Column();
    }
    for (Foundation foundation : game.getFoundations()) {
      foundation.clear();
    }
    game.getDeck().setDrawPile(drawPile);
    game.getWasteCards().clear();
    game.getWasteCards().addAll(waste);
    // Without refresh the views would still show the earlier deal and taps would hit stale cards.
    activity.refresh();
  }

  private static List<Card> cards(Card... cards) {
    // A mutable copy, because the game adds to and removes from these lists.
    return new ArrayList<>(Arrays.asList(cards));
  }

  private static Column column(Card... cards) {
    return new Column(cards(cards));
  }

  private List<String> pile(int index) {
    return Play.pile(activity, index);
  }

  @Test
  public void startDealsAndShowsAGame() {
    // Column i holds i face-down cards under one face-up top; column 2, for example, shows two
    // backs and then its top card's face.
    for (int i = 0; i < 7; i++) {
      List<Card> cards = game.getTableau()[i].getCards();
      Card top = cards.get(i);
      List<String> expected = new ArrayList<>();
      for (int j = 0; j < i; j++) {
        assertFalse(cards.get(j).isFaceUp());
        expected.add("cardback_green5");
      }
      assertTrue(top.isFaceUp());
      expected.add(("card" + top.getSuit() + Suits.getRankNames().get(top.getRank())).toLowerCase());
      assertEquals(expected, pile(i));
    }
    assertEquals("cardback_green5", shown(view(activity, "stock")));
    assertEquals("cardback_blue1", shown(view(activity, "waste")));
    for (int i = 0; i < 4; i++) {
      assertEquals("cardback_blue1", shown(view(activity, "foundation:" + i)));
    }
    // 52 cards minus the 1+2+...+7 = 28 dealt leaves 24 in the draw pile.
    assertEquals(24, game.getDeck().getDrawPile().size());
  }

  @Test
  public void stockTurnsCardsOntoWasteThenTurnsWasteBack() {
    Card first = new Card(4, CLUBS, false);
    Card second = new Card(9, HEARTS, false);
    arrange(cards(first, second), cards());

    // The first tap turns the first draw card face up onto the waste; the stock still shows a back
    // because one card remains.
    tap(activity, "stock");
    assertEquals(Arrays.asList(first), game.getWasteCards());
    assertTrue(first.isFaceUp());
    assertEquals("cardclubs5", shown(view(activity, "waste")));
    assertEquals("cardback_green5", shown(view(activity, "stock")));

    // The second tap empties the draw pile, so the stock shows the empty back.
    tap(activity, "stock");
    assertEquals("cardhearts10", shown(view(activity, "waste")));
    assertEquals("cardback_blue1", shown(view(activity, "stock")));

    // Tapping an empty stock returns the waste to the draw pile in its original order and clears
    // the waste.
    tap(activity, "stock");
    assertEquals(Arrays.asList(first, second), game.getDeck().getDrawPile());
    assertTrue(game.getWasteCards().isEmpty());
    assertEquals("cardback_blue1", shown(view(activity, "waste")));
    assertEquals("cardback_green5", shown(view(activity, "stock")));
  }

  @Test
  public void wasteGoesToFoundationElseToFirstColumnThatTakesIt() {
    Card queen = new Card(11, SPADES, true);
    Card seven = new Card(6, CLUBS, true);
    Card ace = new Card(0, HEARTS, true);
    // The waste top is the last card, the ace; column 0 holds the eight of spades and column 1 the
    // eight of diamonds.
    arrange(cards(), cards(queen, seven, ace), column(new Card(7, SPADES, true)),
            column(new Card(7, DIAMONDS, true)));

    // The ace goes to foundation 2, the hearts one, and the seven of clubs becomes the waste top.
    tap(activity, "waste");
    assertEquals("cardheartsa", shown(view(activity, "foundation:2")));
    assertEquals("cardclubs7", shown(view(activity, "waste")));

    // The seven of clubs cannot go to a foundation, and column 0's eight of spades is the same
    // colour, so it lands on column 1.
    tap(activity, "waste");
    assertEquals(Arrays.asList("carddiamonds8", "cardclubs7"), pile(1));
    assertEquals("cardspadesq", shown(view(activity, "waste")));

    // No foundation or column takes the queen, so the waste is left as it was.
    tap(activity, "waste");
    assertEquals(Arrays.asList(queen), game.getWasteCards());
  }

  @Test
  public void tableauStackMovesAndItsPileTurnsItsNewTopUp() {
    // Column 0: face-down five of clubs under the ace of hearts; 1: face-down three of diamonds
    // under nine of spades and eight of hearts; 2: ten of hearts; 3: empty; 4: face-down two of
    // clubs under the king of spades.
    arrange(cards(), cards(),
            column(new Card(4, CLUBS, false), new Card(0, HEARTS, true)),
            column(new Card(2, DIAMONDS, false), new Card(8, SPADES, true), new Card(7, HEARTS, true)),
            column(new Card(9, HEARTS, true)),
            column(),
            column(new Card(1, CLUBS, false), new Card(12, SPADES, true)));

    // Tapping the ace at position 1 sends it to the hearts foundation and turns up the five under
    // it.
    tap(activity, "tableau:0:1");
    assertEquals("cardheartsa", shown(view(activity, "foundation:2")));
    assertEquals(Arrays.asList("cardclubs5"), pile(0));

    // Tapping position 1 moves the nine together with the eight above it onto the ten of hearts,
    // and the three of diamonds turns up.
    tap(activity, "tableau:1:1");
    assertEquals(Arrays.asList("cardhearts10", "cardspades9", "cardhearts8"), pile(2));
    assertEquals(Arrays.asList("carddiamonds3"), pile(1));

    // Only the empty column 3 takes the king.
    tap(activity, "tableau:4:1");
    assertEquals(Arrays.asList("cardspadesk"), pile(3));
    assertEquals(Arrays.asList("cardclubs2"), pile(4));

    // Face down, so nothing moves, though column 1's king would take this queen.
    arrange(cards(), cards(), column(new Card(11, HEARTS, false), new Card(0, SPADES, true)),
            column(new Card(12, CLUBS, true)));
    // The tapped queen is face down, so the tap moves nothing.
    tap(activity, "tableau:0:0");
    assertEquals(Arrays.asList("cardback_green5", "cardspadesa"), pile(0));
    assertEquals(Arrays.asList("cardclubsk"), pile(1));
  }

  @Test
  public void foundationTopGoesBackToAColumn() {
    arrange(cards(), cards(), column(new Card(2, CLUBS, true)));
    Foundation hearts = game.getFoundations()[2];
    // tryAdd builds the foundation directly, and refresh makes its view show the two of hearts.
    hearts.tryAdd(new Card(0, HEARTS, true));
    hearts.tryAdd(new Card(1, HEARTS, true));
    activity.refresh();

    // The foundation's top two of hearts moves onto the three of clubs, leaving the ace shown.
    tap(activity, "foundation:2");
    assertEquals(Arrays.asList("cardclubs3", "cardhearts2"), pile(0));
    assertEquals("cardheartsa", shown(view(activity, "foundation:2")));
  }

  @Test
  public void startOverDealsANewGame() {
    arrange(cards(new Card(0, DIAMONDS, false), new Card(5, SPADES, false)), cards());
    // The stock tap turns the ace of diamonds up onto the waste, and the waste tap sends it to
    // foundation 1.
    tap(activity, "stock");
    tap(activity, "waste");
    assertEquals("carddiamondsa", shown(view(activity, "foundation:1")));

    // Start Over redeals: 24 cards in the draw pile, waste and foundations empty, and column i
    // holding i + 1 cards.
    tap(activity, "menu");
    assertEquals(24, game.getDeck().getDrawPile().size());
    assertTrue(game.getWasteCards().isEmpty());
    assertEquals("cardback_blue1", shown(view(activity, "waste")));
    assertEquals("cardback_green5", shown(view(activity, "stock")));
    for (int i = 0; i < 4; i++) {
      assertTrue(game.getFoundations()[i].getCards().isEmpty());
      assertEquals("cardback_blue1", shown(view(activity, "foundation:" + i)));
    }
    for (int i = 0; i < 7; i++) {
      assertEquals(i + 1, pile(i).size());
    }
  }
}
