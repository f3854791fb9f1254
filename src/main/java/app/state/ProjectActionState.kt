package app.state

/** What a screen asks its view model to do; screens extend it with their own events. */
abstract class ProjectActionState {
    object Idle : ProjectActionState()
    object Load : ProjectActionState()
    object Refresh : ProjectActionState()
}
