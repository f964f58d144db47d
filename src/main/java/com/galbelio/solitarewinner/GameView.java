/*
 * Callback that redraws the screen after the game state changes.
 */
package com.galbelio.solitarewinner;

public interface GameView
{
  public void refresh();
}
