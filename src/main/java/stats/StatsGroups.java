package stats;

/** The progress rows of a rank's card: counters, a yes/no row (six), a numeric row (seven) and a text-valued extra row. */
public record StatsGroups(ProgressValue<Long, Long> rowOne, ProgressValue<Long, Long> rowTwo, ProgressValue<Long, Long> rowThree,
        ProgressValue<Long, Long> rowFour, ProgressValue<Long, Long> rowFive, ProgressValue<Boolean, Boolean> rowSix,
        ProgressValue<Number, Number> rowSeven, ProgressValue<Long, Long> rowEight, ProgressValue<String, String> extraRow) {
}
