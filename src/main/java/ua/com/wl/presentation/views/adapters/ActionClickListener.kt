/*
 * Inflates the dialog_barcode layout as a CardFragmentBinding, binds the card's view model to it
 * and shows it in an AlertDialog, so the dialog reads the same data as the card.
 */
package ua.com.wl.presentation.views.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import binding.CardFragmentBinding
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.card.CardFragmentVM

/** The card's info button: shows the card's barcode large in a dialog (the card uses [kind] 1 only). */
class ActionClickListener(private val view: View, private val vm: CardFragmentVM, kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = DataBindingUtil.inflate<CardFragmentBinding>(LayoutInflater.from(view.context), R.layout.dialog_barcode, null, false)
        // If the view tree has no lifecycle owner this is null, and LiveData in the layout is then
        // not observed.
        binding.lifecycleOwner = view.findViewTreeLifecycleOwner()
        binding.setViewModel(vm)
        AlertDialog.Builder(view.context).setView(binding.root).show()
    }
}
