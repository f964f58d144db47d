/*
 * A singleton that forwards each user move to the Game singleton and then asks the registered
 * GameView to redraw. The view lives in a static field set by setGameView. Until a view is set,
 * moves still change the game, but nothing is redrawn.
 */
package com.galbelio.solitarewinner;

import kotlin.jvm.internal.Intrinsics;

public final class Controller {

  /**
   * Static, so it holds the last view registered, shared by every caller.
   */
  private static GameView gameView;
  public static final Controller INSTANCE;

  public final void setGameView(GameView gameView) {
    Intrinsics.checkParameterIsNotNull(gameView, "gameView");
    Controller.gameView= gameView;
  }

  public final void drawOrRecycle() {
    Game.INSTANCE.drawOrRecycle();
    GameView view = gameView;
    if(view != null) {
      view.refresh();
    }
  }

  public final void wasteToFoundation() {
    Game.INSTANCE.wasteToFoundation();
    GameView view = gameView;
    if(view != null) {
      view.refresh();
    }
  }

  public final void moveToFoundation(int foundationIndex) {
    Game.INSTANCE.moveToFoundation(foundationIndex);
    GameView view = gameView;
    if(view != null) {
      view.refresh();
    }

  }

  public final void moveToTableau(int from, int spot) {
    Game.INSTANCE.moveToTableau(from, spot);
    GameView view = gameView;
    if(view != null) {
      view.refresh();
    }
  }

  private Controller() {
  }

  static {
    INSTANCE = new Controller();
  }
}
