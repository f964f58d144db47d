// Stand-in for Anko, which no registry here serves: only the members that the app calls, each
// doing its work with the plain Android views.
@file:JvmName("Anko")

package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.internals.AnkoInternals

open class _LinearLayout(ctx: Context) : LinearLayout(ctx)

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {

    fun <T : View> T.lparams(width: Int, height: Int): T {
        layoutParams = RelativeLayout.LayoutParams(width, height)
        return this
    }
}

val verticalLayoutFactory: (Context) -> _LinearLayout = { ctx ->
    _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
}

val linearLayoutFactory: (Context) -> _LinearLayout = { ctx -> _LinearLayout(ctx) }

val viewFactory: (Context) -> View = { ctx -> View(ctx) }

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

// Density-independent pixels to pixels, e.g. 8 at density 2 gives 16.
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun View.setLeftPadding(value: Int) = setPadding(value, paddingTop, paddingRight, paddingBottom)

fun View.setRightPadding(value: Int) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

fun View.setTopPadding(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

// An ImageView does not tell which resource it shows, so this can only be set.
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("imageResource can only be set")
    set(value) = setImageResource(value)

fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView {
    val view = ImageView(AnkoInternals.getContext(this))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
