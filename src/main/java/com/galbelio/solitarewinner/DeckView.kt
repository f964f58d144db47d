/*
 * Shows the stock as a card back and sends taps to the controller; the image only changes when
 * updateStockView is called after the draw pile changes.
 */
package com.galbelio.solitarewinner

import android.content.Context
import android.widget.ImageView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk25.coroutines.onClick

class DeckView(context: Context): ImageView(context) {

    init {
        imageResource = cardBackGreen

        this.onClick {
            Controller.INSTANCE.drawOrRecycle()
        }
    }

    fun updateStockView() {
        // Green back while cards remain to draw, blue once the draw pile is empty.
        val hideImg = Game.INSTANCE.deck.drawPile.size > 0

        val deckImg = when {
            hideImg -> cardBackGreen
            else -> cardBackBlue
        }
        imageResource = deckImg
    }

}
