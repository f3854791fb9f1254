package shop.schedule

/** Whether a shop takes pre-orders at a moment: inside its window, outside it (Warning), or not on that day. */
sealed class WorkScheduleStatus {
    object Working : WorkScheduleStatus()
    object Warning : WorkScheduleStatus()
    object NotWorking : WorkScheduleStatus()
}
