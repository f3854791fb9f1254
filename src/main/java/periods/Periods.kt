package periods

/** The days a promotion runs, as the server writes them. */
data class DateRange(val startDate: String?, val endDate: String?)

/** A promotion's percent with the days it runs. */
data class PercentAndDates(val dateRange: DateRange?)
