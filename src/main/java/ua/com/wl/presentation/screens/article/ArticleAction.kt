/*
 * Article screen actions added to the shared project actions; Load is sent when the overlay is
 * tapped while online.
 */
package ua.com.wl.presentation.screens.article

import app.state.ProjectActionState

sealed class ArticleAction : ProjectActionState() {
	object Load : ArticleAction()
}
