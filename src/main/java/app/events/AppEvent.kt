package app.events

/** Any event that goes through the EventsCenter (EventsCenter<AnalyticsEvent>). */
interface AnalyticsEvent

/** An event an interactor publishes about the consumer's data. */
interface AppEvent : AnalyticsEvent
