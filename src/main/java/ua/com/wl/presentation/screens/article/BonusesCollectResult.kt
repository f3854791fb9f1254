/*
 * Reports bonus collection: Started, then BonusesCollected, where the no-argument constructor
 * means success and the Throwable constructor means failure.
 */
package ua.com.wl.presentation.screens.article

sealed class BonusesCollectResult {
	object Started : BonusesCollectResult()
	data class BonusesCollected(
		val isSuccess: Boolean,
		val error: Throwable?
	) : BonusesCollectResult() {

		constructor() : this(isSuccess = true, error = null)
		constructor(error: Throwable) : this(isSuccess = false, error

			= error)
	}
}
