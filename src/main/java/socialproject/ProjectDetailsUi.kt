/*
 * A detail-screen model of a social project, built field by field or from a CharityProject.
 */
package socialproject

import charity.CharityProject
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/** A social project as its detail screen shows it; [contentElements] are its description's HTML blocks. */
data class ProjectDetailsUi(
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val status: CharityStatusEnum?,
    val progress: Float,
    val goalBonuses: Long,
    val collectedBonuses: Long?,
    val consumersQty: Int?,
    val goalMoney: String? = null,
    val collectedMoney: String? = null,
) {
    /**
     * Passes the project's fields in constructor order; goalMoney and collectedMoney keep their
     * null defaults.
     */
    constructor(p: CharityProject) : this(p.name, p.description, p.image, p.status, p.percentFunded, p.bonusesGoal, p.bonusesCollected, p.votesCount)

    /**
     * Parses the description again on every read. A null description gives null; otherwise the
     * result is the body's top-level elements.
     */
    val contentElements: Elements? get() = description?.let { Jsoup.parseBodyFragment(it).body().children() }
}
