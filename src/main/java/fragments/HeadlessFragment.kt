package fragments

import androidx.fragment.app.Fragment

/** A fragment without a screen of its own; the main shell leaves the bottom navigation alone for it. */
open class HeadlessFragment : Fragment()
