package inject;

/** The component's providers, as the screens' view-model factories read them. */
public interface InstanceProvider<T> extends db.a_2<T> {
}
