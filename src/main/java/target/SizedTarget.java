package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

/**
 * A base target whose width and height are fixed when it is constructed.
 */
public abstract class SizedTarget<T> implements Target<T> {
  /**
   * Public and mutable; getRequest returns whatever setRequest last stored, which is null until
   * the first call.
   */
  public Request request;
  public final int width;
  public final int height;

  /**
   * @param width The width in pixels of the Target.
   * @param height The height in pixels of the Target.
   * @throws IllegalArgumentException if {@link SizeUtil#isValidDimensions(int, int)} rejects the
   *     given size.
   */
  public SizedTarget(int width, int height) {
    // The size is checked before any field is assigned, so a rejected size never produces an
    // instance. The message also names Target#SIZE_ORIGINAL as an accepted value.
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or "
              + "Target#SIZE_ORIGINAL, but given width: "
              + width
              + " and height: "
              + height);
    }
    // Both dimensions are final, so getSize always reports the size given here and removeCallback
    // has nothing to undo.
    this.width = width;
    this.height = height;
  }

  /** Do nothing. Subclasses can optionally override this method and perform some task. */
  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  /** The size never changes, so there is nothing to remove. */
  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // Do nothing.
  }

  /** Passes the sizes that were provided in the constructor to the callback. */
  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Callbacks passed here are SingleRequest instances.
    ((SingleRequest) cb).onSizeReady(width, height);
  }

  @Override
  public void onLoadFailed(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }
}
