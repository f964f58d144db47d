/*
 * Builds one tableau column, picked by index, as a stack of card images from the game's pile;
 * refreshViews drops every child view and recreates them from the current pile.
 */
package com.galbelio.solitarewinner

import android.content.Context
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.sdk25.coroutines.onClick

class TableauPileView(context: Context, val index: Int) : _RelativeLayout(context) {

    init {
        addViews()
    }

    private fun addViews() {
        val pile = Game.INSTANCE.tableau[index].cards
        pile.forEachIndexed { pos, card ->

            imageView {
                // Each card sits 25 dp below the one before, so the fourth card (pos 3) is at 75
                // dp and upper cards stay partly visible.
                y = (dip(25) * pos).toFloat()
                val img = if (card.isFaceUp) getCardImageId(card) else cardBackGreen
                imageResource = img

                this.onClick {
                    // pos is captured per card, so a tap reports which card in the column was
                    // touched.
                    Controller.INSTANCE.moveToTableau(index, pos)
                }
            }.lparams(context.getCardWidth(), context.getCardHeight())
        }

    }

    fun refreshViews() {
        removeAllViews()
        addViews()
    }

}
