package androidx.room;

import com.airbnb.lottie.value.LottieValueCallback;

/** A Lottie value callback that always gives the same value. */
public final class s_2<T> extends LottieValueCallback<T> {
    public s_2(T value) {
        super(value);
    }
}
