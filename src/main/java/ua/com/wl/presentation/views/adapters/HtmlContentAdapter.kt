/*
 * Turns an HTML body into rows: setContent parses it with Jsoup, wraps loose text in paragraphs
 * and keeps each top-level element as one item. The view type is chosen from the element's
 * content, and the matching holder renders text through HtmlCompat with links rerouted to
 * linkListener, loads images with Glide, or loads video and iframe markup into a web view.
 */
package ua.com.wl.presentation.views.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import binding.HtmlImageItemBinding
import binding.ItemHtmlTextBinding2
import binding.ItemHtmlVideoBinding
import com.afollestad.materialdialogs.utils.C
import com.bumptech.glide.Glide
import holders.BindingViewHolder
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import ua.com.wl.dongustavo.R

/** Shows an HTML body block by block: text (its links go to [linkListener]), images, and embedded videos. */
class HtmlContentAdapter : DataListAdapter() {
    fun interface OnLinkClickListener {
        fun onLinkClick(link: String)
    }

    var linkListener: OnLinkClickListener? = null

    /**
     * Takes the elements as given, without the wrapping setContent does; null clears the list.
     */
    fun replaceItems(elements: List<Element>?) = setItems(elements)

    /** Splits [html] into its top-level blocks; plain text between them is a text block too. */
    fun setContent(html: String?) = setItems(html?.let { Jsoup.parseBodyFragment(it).body().apply {
        // children() returns elements only, so bare text would be lost unless wrapped; blank text
        // is left out. E.g. "Hi<img src=a.png>" gives a <p>Hi</p> and an <img>.
        childNodes().filterIsInstance<TextNode>().filterNot { node -> node.isBlank }.forEach { node -> node.wrap("<p></p>") }
    }.children() })

    /**
     * An element with its own text counts as text even if it holds media. abs:src is empty when
     * src can't be resolved, e.g. a relative src with no base URL, and the raw src is used then.
     */
    private fun Element.source(tag: String) = if (ownText().isBlank()) selectFirst(tag)?.attr("abs:src")?.ifEmpty { selectFirst(tag)?.attr("src") } else null

    override fun getItemViewType(position: Int): Int {
        val element = items[position] as Element
        return when {
            // Video is checked first, so a block holding both an image and a video becomes a video
            // row.
            element.source("iframe") != null || element.source("video") != null -> R.layout.item_html_video
            element.source("img") != null -> R.layout.item_html_image
            else -> R.layout.item_html_text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.C(viewType).let {
        when (viewType) {
            R.layout.item_html_image -> ImageHolder(HtmlImageItemBinding(null, it).root)
            R.layout.item_html_video -> VideoHolder(ItemHtmlVideoBinding(null, it).root)
            else -> TextHolder(ItemHtmlTextBinding2(null, it).root)
        }
    }

    inner class TextHolder(view: View) : BindingViewHolder<Element, ItemHtmlTextBinding2>(view) {
        override fun onSafeBind(item: Element) {
            val text = SpannableString(HtmlCompat.fromHtml(item.outerHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT).trimEnd())
            // Each URLSpan is swapped for a ClickableSpan over the same range, so a tap goes to
            // linkListener instead of opening the URL; with no listener it does nothing.
            text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) { linkListener?.onLinkClick(span.url) }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.removeSpan(span)
            }
            binding.htmlTextItem.text = text
            binding.htmlTextItem.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    inner class ImageHolder(view: View) : BindingViewHolder<Element, HtmlImageItemBinding>(view) {
        override fun onSafeBind(item: Element) {
            Glide.with(binding.iconImage).load(item.source("img")).into(binding.iconImage)
        }
    }

    inner class VideoHolder(view: View) : BindingViewHolder<Element, ItemHtmlVideoBinding>(view) {
        override fun onSafeBind(item: Element) {
            binding.htmlVideoItem.settings.javaScriptEnabled = true
            binding.htmlVideoItem.loadDataWithBaseURL(null, item.outerHtml(), "text/html", "utf-8", null)
        }
    }
}
