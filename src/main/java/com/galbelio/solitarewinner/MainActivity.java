/*
 * The single screen of the game, and also its GameView. onCreate registers the activity with
 * Controller and deals a new game. It then builds the layout in code with Anko: a vertical root
 * holds a top row with the stock, the waste, a one-card spacer and four foundation views, and a
 * lower row with seven tableau piles. refresh asks each pile view to update, so it needs onCreate
 * to have built them first. The menu's single item deals a fresh game and redraws.
 */
package com.galbelio.solitarewinner;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewManager;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.Anko;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko.internals.AnkoInternals;

public final class MainActivity extends AppCompatActivity
        implements GameView {

  /**
   * Sized in the constructor and filled slot by slot in onCreate.
   */
  private final TableauPileView[] tableauViews;
  private final FoundationPileView[] foundationViews;
  /**
   * Null until onCreate runs; refresh throws if called before then.
   */
  private DeckView stockView;

  private WastePileView wasteView;

  @Override
  public void refresh() {
    DeckView stock = this.stockView;
    if(stock==null) {
      // throwNpe throws a NullPointerException, so refresh fails fast instead of skipping a
      // missing view.
      Intrinsics.throwNpe();
    }

    stock.updateStockView();
    WastePileView waste = this.wasteView;
    if(waste ==null) {
      Intrinsics.throwNpe();
    }

    waste.updateWasteView();

    for(FoundationPileView foundationView : this.foundationViews) {
      if(foundationView==null) {
        Intrinsics.throwNpe();
      }

      foundationView.updateFoundationView();
    }

    for(TableauPileView tableauView : this.tableauViews) {
      if(tableauView==null) {
        Intrinsics.throwNpe();
      }

      tableauView.refreshViews();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Controller keeps this activity in a static field and calls refresh after each move.
    Controller.INSTANCE.setGameView(this);
    // The game is dealt before any view is created.
    Game.INSTANCE.newGame();
    _LinearLayout root = Anko.getVerticalLayoutFactory().invoke(AnkoInternals.INSTANCE.wrapContextIfNeeded(this, 0));
    // dip converts density-independent units to pixels for this context.
    Anko.setLeftPadding(root, Anko.dip(root.getContext(), 4));
    Anko.setRightPadding(root, Anko.dip(root.getContext(), 4));
    Anko.setTopPadding(root, Anko.dip(root.getContext(), 8));
    ViewManager rootManager = root;

    // Top row: stock, waste, spacer and the four foundations.
    View topRow = Anko.getLinearLayoutFactory().invoke(
            AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootManager), 0));
    ViewManager topRowManager = (_LinearLayout)topRow;
    // Mask 1 selects the default init, and the builder adds the view to the top row itself.
    View stock = PileViewKt.pileView$default(topRowManager, null, 1, null);
    stock.setLayoutParams(new LinearLayout.LayoutParams(CardImages.getCardWidth(this), CardImages.getCardHeight(this)));
    this.stockView = (DeckView)stock;
    View waste = WastePileViewKt.wastePileView$default(topRowManager, null, 1, null);
    waste.setLayoutParams(new LinearLayout.LayoutParams(CardImages.getCardWidth(this), CardImages.getCardHeight(this)));
    this.wasteView = (WastePileView)waste;
    View spacer = Anko.getViewFactory().invoke(
            AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(topRowManager), 0));
    // The plain view factory does not add the spacer to its parent, so it is added here.
    AnkoInternals.INSTANCE.addView(topRowManager, spacer);
    // One card wide and zero high, which leaves a card-sized gap between the waste and the
    // foundations.
    spacer.setLayoutParams(new LinearLayout.LayoutParams(CardImages.getCardWidth(this), 0));
    for(int slot = 0; slot <= 3; ++slot) {
      // The slot number 0..3 is passed to the view; mask 2 selects the default init.
      View foundation = SlotViewKt.slotView$default(topRowManager, slot, null, 2, null);
      foundation.setLayoutParams(new LinearLayout.LayoutParams(CardImages.getCardWidth(this), CardImages.getCardHeight(this)));
      this.foundationViews[slot] = (FoundationPileView)foundation;
    }
    // The top row is attached to the root only after all its children have been added.
    AnkoInternals.INSTANCE.addView(rootManager, topRow);

    // Bottom row: the seven tableau piles.
    View tableauRow = Anko.getLinearLayoutFactory().invoke(
            AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(rootManager), 0));
    _LinearLayout tableauLayout = (_LinearLayout)tableauRow;
    for(int column = 0; column <= 6; ++column) {
      // Column index 0..6 is passed to each pile view.
      View pile = TableauPileViewKt.tableauPileView$default(tableauLayout, column, null, 2, null);
      // Each pile is one card wide and fills the row's height.
      pile.setLayoutParams(new LinearLayout.LayoutParams(CardImages.getCardWidth(this), Anko.getMatchParent()));
      this.tableauViews[column] = (TableauPileView)pile;
    }
    AnkoInternals.INSTANCE.addView(rootManager, tableauRow);
    // The top margin is half a card height, for example 100 for a 200-high card.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Anko.getMatchParent());
    params.topMargin = CardImages.getCardHeight(this) / 2;
    // Replaces whatever layout params the row had before.
    tableauRow.setLayoutParams(params);
    // The root becomes the activity's content view.
    AnkoInternals.INSTANCE.addView(this, root);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    Intrinsics.checkParameterIsNotNull(menu,
            "menu");
    // There is only one item, so onOptionsItemSelected does not check which item was chosen.
    menu.add("Start Over");
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item,
            "item");
    // The new game is dealt first, so the refresh that follows shows it.
    Game.INSTANCE.newGame();
    this.refresh();
    return true;
  }

  public MainActivity() {
    // The sizes 4 and 7 match the foundations and tableau columns in Game.
    this.foundationViews = new FoundationPileView[4];
    this.tableauViews = new TableauPileView[7];
  }
}
