package com.galbelio.solitarewinner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/**
 * The start of the game, with Robolectric as its Android host: starts MainActivity, then performs
 * each tap of -Dtaps as the user's click (stock, waste, foundation:N, tableau:N:P, menu), prints
 * what every pile shows after the start and after each tap, and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

  @Test
  public void play() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    print(activity);
    for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
      if (tap.isEmpty()) {
        continue;
      }
      System.out.println("> " + tap);
      tap(activity, tap);
      print(activity);
    }
    View window = activity.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(screen));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** The view a tap touches, e.g. "tableau:2:1" for card 1 of pile 2. */
  static View view(MainActivity activity, String tap) {
    String[] parts = tap.split(":");
    ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    ViewGroup topRow = (ViewGroup) root.getChildAt(0);
    switch (parts[0]) {
      case "stock":
        return topRow.getChildAt(0);
      case "waste":
        return topRow.getChildAt(1);
      case "foundation":
        return topRow.getChildAt(3 + Integer.parseInt(parts[1]));
      case "tableau":
        ViewGroup pile = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(Integer.parseInt(parts[1]));
        return parts.length > 2 ? pile.getChildAt(Integer.parseInt(parts[2])) : pile;
      default:
        throw new IllegalArgumentException("unknown tap " + tap);
    }
  }

  /** Clicks the view, or selects "Start Over" for "menu", then lets the main looper run. */
  static void tap(MainActivity activity, String tap) {
    if (tap.equals("menu")) {
      RoboMenu menu = new RoboMenu(activity);
      activity.onCreateOptionsMenu(menu);
      activity.onOptionsItemSelected(menu.findMenuItem("Start Over"));
    } else {
      view(activity, tap).performClick();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The name of the drawable an image view shows, e.g. "cardhearts9". */
  static String shown(View view) {
    int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    return view.getResources().getResourceEntryName(id);
  }

  /** What each card of tableau pile index shows, from the bottom up. */
  static List<String> pile(MainActivity activity, int index) {
    List<String> shown = new ArrayList<>();
    ViewGroup pile = (ViewGroup) view(activity, "tableau:" + index);
    for (int card = 0; card < pile.getChildCount(); card++) {
      shown.add(shown(pile.getChildAt(card)));
    }
    return shown;
  }

  private static void print(MainActivity activity) {
    System.out.println("stock: " + shown(view(activity, "stock")));
    System.out.println("waste: " + shown(view(activity, "waste")));
    for (int i = 0; i < 4; i++) {
      System.out.println("foundation " + i + ": " + shown(view(activity, "foundation:" + i)));
    }
    for (int i = 0; i < 7; i++) {
      System.out.println(("tableau " + i + ": " + String.join(" ", pile(activity, i))).trim());
    }
  }
}
