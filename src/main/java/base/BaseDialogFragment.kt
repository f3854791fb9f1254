package base

import androidx.fragment.app.DialogFragment

/** Superclass of the app's plain dialogs. */
abstract class BaseDialogFragment : DialogFragment()
