package androidx.lifecycle;

/** The app's MutableLiveData; the generated bindings cast their live data to it. */
public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
    }

    public u_2(T value) {
        super(value);
    }
}
