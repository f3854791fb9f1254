/*
 * Shows one news article loaded by its view model. The article id from the navigation arguments
 * goes to a factory that builds ArticleFragmentVM. The view model's article LiveData then fills
 * the header image and an HTML content list. Pull to refresh sends Refresh to the view model's
 * events. Tapping the overlay sends Load, but only when networkStatus is true; otherwise a
 * connection-error toast appears. When the view is destroyed, the toast is cancelled and any
 * dialog is closed.
 */
package ua.com.wl.presentation.screens.article

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import injection.Injectable
import com.afollestad.materialdialogs.MaterialDialog
import binding.FragmentArticleBinding as ArticleBinding
import app.helpers.AppUtils
import news.NewsArticle as Article
import app.ui.BaseBindingFragment
import app.state.ProjectActionState
import navigation.findNavControllerOrNull
import navigation.destinationLabel
import toasts.showToast
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage
import app.viewmodel.SignUpViewModelFactories
import javax.inject.Inject

@Injectable
class ArticleFragment : BaseBindingFragment<ArticleBinding, ArticleFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner {

	/**
	 * Builds the view model factory from a Bundle of arguments in createViewModel.
	 */
	@Inject lateinit var viewModelFactories: SignUpViewModelFactories

	override fun getLayoutResId() = R.layout.fragment_article
	override fun getViewModelId() = 8
	/**
	 * Holds the last toast shown; it is passed back into showToast and cancelled in onDestroyView.
	 */
	@JvmField var toast: Toast? = null
	/**
	 * Closed by dismissDialog on each uiState change and in onDestroyView.
	 */
	@JvmField var dialog: MaterialDialog? = null

	val args: ArticleFragmentArgs by navArgs()

	/**
	 * Links tapped inside the article's HTML open through AppUtils.openUrl; requireContext throws
	 * IllegalStateException if the fragment is detached.
	 */
	val adapter = HtmlContentAdapter().apply {
		linkListener = object : HtmlContentAdapter.OnLinkClickListener {
			override fun onLinkClick(link: String) {
				AppUtils.openUrl(requireContext(), link)
			}
		}
	}

	override fun createViewModel(savedInstanceState: Bundle?, binding: ArticleBinding?): ArticleFragmentVM {
		// The id is stored under the key news_item_id in the Bundle handed to the factory.
		val viewModelArgs = Bundle().apply {
			putInt("news_item_id", args.newsItemId)
		}

		// A provider scoped to this fragment returns the existing ArticleFragmentVM across
		// configuration changes, so the factory is used only when none exists yet.
		return ViewModelProvider(this, viewModelFactories.create(viewModelArgs)).get(ArticleFragmentVM::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.swipeRefresh?.setOnRefreshListener { viewModel?.events?.value = ProjectActionState.Refresh }
		binding?.overlapLayout?.clicks(viewLifecycleOwner.lifecycleScope) {
			// A null or false status counts as offline and leads to the toast branch.
			val isConnectedToNetwork = viewModel?.networkStatus?.value == true
			if (isConnectedToNetwork) {
				viewModel?.events?.value = ArticleAction.Load
			} else {
				toast = showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
			}
		}
		// Observers use the fragment as lifecycle owner and are added only when the binding is not
		// restored, so a restored view does not register them twice.
		if (!isBindingRestored) {
			binding?.recyclerView?.adapter = adapter
			viewModel?.article?.observe(this) { showArticle(it) }
			// Any uiState change closes the dialog; a pull to refresh spins until the reload ends.
			viewModel?.uiState?.observe(this) { dismissDialog(); binding?.swipeRefresh?.isRefreshing = it.isRefreshing }
		}
	}

	fun dismissDialog() {
		dialog?.dismiss()
	}

	fun showArticle(article: Article?) {
		// A null article leaves the image and content unchanged.
		if (article == null) return
		// The image is center-cropped with no placeholder or error drawable, and it is set on the
		// view once loading is ready.
		binding?.image?.let { imageView ->
			loadImage(
				imageView,
				article.image,
				placeholder = null,
				error = null,
				scaleType = ScaleType.CENTER_CROP,
				onReady = { resource, _ -> imageView.setImageDrawable(resource) }
			)
		}
		adapter.setContent(article.content)
	}

	override fun onDestroyView() {
		// The toast and dialog are closed before the base class tears down the view.
		toast?.cancel()
		dismissDialog()
		super.onDestroyView()
	}

	override fun getToolbarContent(): ToolbarContent = toolbarContent {
		icon { R.drawable.ic_nav_back }
		title { findNavControllerOrNull()?.currentDestination?.destinationLabel }
		navigationClick {
			View.OnClickListener {
				NavHostFragment.findNavController(this@ArticleFragment).navigateUp()
			}
		}
	}

	companion object {
		const val defaultValue: Int = 0
	}
}
