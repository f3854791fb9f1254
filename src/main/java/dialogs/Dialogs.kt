package dialogs

import androidx.fragment.app.DialogFragment

/** Closes the dialog. */
fun dismissDialog(dialog: DialogFragment) = dialog.dismiss()
