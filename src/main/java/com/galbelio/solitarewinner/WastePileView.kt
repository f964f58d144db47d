/*
 * Shows the top waste card, or a blue back when the waste is empty, and sends taps to the
 * controller's waste-to-foundation call; updateWasteView must be called to redraw.
 */
package com.galbelio.solitarewinner

import android.content.Context
import android.widget.ImageView
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk25.coroutines.onClick

class WastePileView(context: Context) : ImageView(context) {

    init {
        imageResource = cardBackBlue

        this.onClick {
            Controller.INSTANCE.wasteToFoundation()
        }

    }

    fun updateWasteView() {
        val waste = Game.INSTANCE.wasteCards
        val img = if (waste.size > 0) getCardImageId(waste.last()) else cardBackBlue
        imageResource = img
    }

}
