/*
 * Shows one foundation, picked by index, as its top card or a blue back when empty; taps pass that
 * index to the controller, and updateFoundationView must be called to redraw.
 */
package com.galbelio.solitarewinner

import android.content.Context
import android.widget.ImageView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk25.coroutines.onClick

class FoundationPileView(context: Context, val index: Int) : ImageView(context) {

    init {
        imageResource = cardBackBlue

        this.onClick {
            Controller.INSTANCE.moveToFoundation(index)
        }
    }

    fun updateFoundationView() {
        val foundation = Game.INSTANCE.foundations[index].cards
        val img = if (foundation.size > 0) getCardImageId(foundation.last()) else cardBackBlue
        imageResource = img
    }

}
