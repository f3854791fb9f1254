/*
 * Function object that sets both given views to GONE, so they take no layout space.
 */
package ua.com.wl.presentation.screens.home

import android.view.View

object HideLabelsAndIngredients : (View, View) -> Unit {
    override fun invoke(labelsLayout: View, ingredientsTextView: View) {
        labelsLayout.visibility = View.GONE
        ingredientsTextView.visibility = View.GONE
    }
}
