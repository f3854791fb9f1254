/*
 * A drop-down adapter on the one-line drop-down layout whose rows show the label function's text
 * instead of the superclass's default; drop-down rows are built by the same getView.
 */
package ua.com.wl.presentation.views.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/** A drop-down list showing each item by its [label]. */
class LabelArrayAdapter<T>(context: Context, private val label: (T) -> CharSequence?) :
    ArrayAdapter<T>(context, android.R.layout.simple_dropdown_item_1line) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { getItem(position)?.let { text = label(it) } }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = getView(position, convertView, parent)
}
