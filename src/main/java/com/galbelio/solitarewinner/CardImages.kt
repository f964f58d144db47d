@file:JvmName("CardImages")

package com.galbelio.solitarewinner

import android.content.Context
import android.view.View
import org.jetbrains.anko.dip

val cardBackGreen = R.drawable.cardback_green5
val cardBackBlue = R.drawable.cardback_blue1

fun Context.getCardWidth(): Int {
    val width = resources.displayMetrics.widthPixels
    // Seven columns share the screen width less 8dp, e.g. 1080px at density 2 gives (1080-16)/7 =
    // 152px.
    return (width - dip(8)) / 7
}

// Height keeps the 140:190 width-to-height ratio of the card images.
fun Context.getCardHeight(): Int {
    return getCardWidth() * 190 / 140
}

// Card drawables are named "card" + suit + rank name, in lower case.
fun View.getCardImageId(card: Card): Int {
    val name = "card" + card.suit + Suits.getRankNames()[card.rank]
    val image = name.toLowerCase()

    // getIdentifier returns 0 when no drawable has that name.
    return context.resources.getIdentifier(image, "drawable", context.packageName)
}
