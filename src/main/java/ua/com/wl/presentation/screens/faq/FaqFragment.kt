/*
 * Shows a list of FAQ entries read from a raw JSON resource, under a toolbar whose back icon
 * navigates up. onCreateView inflates the layout with data binding and keeps the binding.
 * onViewCreated then attaches a FaqAdapter to the recycler view and fills it from a coroutine that
 * parses the JSON off the main thread. The toolbar title comes from the current back stack entry's
 * label.
 */
package ua.com.wl.presentation.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import navigation.currentBackStackEntry
import navigation.destinationLabel
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.OrdersListBaseBinding
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import base.BaseFragment
import injection.Injectable
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class FaqFragment : BaseFragment(), ToolbarContentHost{

    /**
     * Used only in onViewCreated to turn the raw FAQ JSON into a FaqList.
     */
    @Inject
    lateinit var gson: Gson
    /**
     * Set in onCreateView; as a lateinit, reading it before then throws.
     */
    private lateinit var binding: OrdersListBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // inflate the binding and use its root as the view of this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faq,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            val adapter = FaqAdapter()
            
            // The load runs in the fragment's lifecycle scope, so the rest of onViewCreated does
            // not wait for parsing to finish.
            lifecycleScope.launch {

                // Reading and parsing the resource run on the IO dispatcher, and the result
                // returns to the launching context before setItems.
                val faqList = withContext(CoroutineDispatchers.ioDispatcher) {
                    gson.fromJson(
                        this@FaqFragment.resources.openRawResource(R.raw.faq)
                            .bufferedReader().use { it.readText() },
                        FaqList::class.java
                    )
                }

                adapter.setItems(faqList.items)

            }
            // This assignment happens before the coroutine delivers its items, so the list starts
            // empty and fills in later.
            this.adapter = adapter
        }

    }


    override fun getToolbarContent(): ToolbarContent = toolbarContent {

        navigationIcon { R.drawable.ic_nav_back }

        title {
            // use the label of the current navigation entry as title, if any
            currentBackStackEntry?.destinationLabel
        }

        navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

}
