/*
 * Fixed tables for the four suit names, their split into red and black, and the display names of
 * ranks 0..12. Card uses them for display and suit symbols, Column uses the color arrays for its
 * alternating-color check, and Deck and Foundation use the suit strings. Suits are compared by
 * string equality, so any string outside these four matches no suit or color.
 */
package com.galbelio.solitarewinner;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class Suits {

  private static final String clubs = "Clubs";
  private static final String diamonds = "Diamonds";
  private static final String hearts = "Hearts";
  private static final String spades = "Spades";

  private static final String[] redSuits;
  private static final String[] blackSuits;

  /**
   * Keyed by zero-based rank; looking up any key outside 0..12 returns null.
   */
  private static final Map<Integer,String> rankNames;

  public static final String getClubs() {
    return clubs;
  }

  public static final String getDiamonds() {
    return diamonds;
  }

  public static final String getHearts() {
    return hearts;
  }

  public static final String getSpades() {
    return spades;
  }

  public static final String[] getRedSuits() {
    return redSuits;
  }

  public static final String[] getBlackSuits() {
    return blackSuits;
  }

  public static final Map<Integer,String> getRankNames() {
    return rankNames;
  }

  static {
    // Each suit appears in exactly one of the two arrays, so Column's color check is true only for
    // one red and one black suit.
    redSuits = new String[]{diamonds, hearts};
    blackSuits = new String[]{clubs, spades};
    // Rank 0 is A, 9 is 10 and 12 is K, which fits Column's king-only rule for rank 12 and
    // Foundation's start at rank 0.
    rankNames = MapsKt.mapOf(TuplesKt.to(Integer.valueOf(0), "A"),
            TuplesKt.to(Integer.valueOf(1), "2"),
            TuplesKt.to(Integer.valueOf(2), "3"),
            TuplesKt.to(Integer.valueOf(3), "4"),
            TuplesKt.to(Integer.valueOf(4), "5"),
            TuplesKt.to(Integer.valueOf(5), "6"),
            TuplesKt.to(Integer.valueOf(6), "7"),
            TuplesKt.to(Integer.valueOf(7), "8"),
            TuplesKt.to(Integer.valueOf(8), "9"),
            TuplesKt.to(Integer.valueOf(9), "10"),
            TuplesKt.to(Integer.valueOf(10), "J"),
            TuplesKt.to(Integer.valueOf(11), "Q"),
            TuplesKt.to(Integer.valueOf(12), "K"));
  }
}
