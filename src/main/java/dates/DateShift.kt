package dates

/** A shift of one Calendar field, added (carrying into larger fields) or rolled (not carrying). */
sealed class DateShift(val field: Int, val amount: Int) {
    class AddShift(field: Int, amount: Int) : DateShift(field, amount)
    class RollShift(field: Int, amount: Int) : DateShift(field, amount)
}
