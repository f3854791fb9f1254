package stats;

/** A progress row's value: how far it is (current) out of its goal (max). */
public record ProgressValue<C, M>(C current, M max) {
}
