/*
 * Supplies the pages of an image flipper, one item_flipper view per URL with Glide loading its
 * image; a recycled view's binding is reused when it has one.
 */
package ua.com.wl.presentation.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import binding.ItemFlipperBinding
import com.bumptech.glide.Glide
import ua.com.wl.dongustavo.R

/** The pages of an AdapterViewFlipper: one image per URL (item_flipper). */
class FlipperImageAdapter(private val urls: List<String>, private val context: Context) : BaseAdapter() {
    override fun getCount() = urls.size
    override fun getItem(position: Int) = urls[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // getBinding gives null for a view with no binding, and a fresh view is inflated then.
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemFlipperBinding>(it) }
            ?: ItemFlipperBinding(null, LayoutInflater.from(context).inflate(R.layout.item_flipper, parent, false))
        // Loading into the same image view replaces that view's earlier request.
        Glide.with(binding.flipperImage).load(urls[position]).into(binding.flipperImage)
        return binding.root
    }
}
