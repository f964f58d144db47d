// Stand-in for Anko, which no registry here serves: only the members that the app calls.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

object AnkoInternals {

    // Theme 0 means none, and the context is used as it is.
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)

    fun getContext(manager: ViewManager): Context = (manager as View).context

    fun addView(manager: ViewManager, view: View) = (manager as ViewGroup).addView(view)

    fun addView(activity: Activity, view: View) = activity.setContentView(view)
}
