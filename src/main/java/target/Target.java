package target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that a resource can be loaded into.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface Target<R> extends LifecycleListener {
  void onLoadFailed(Drawable placeholder);

  /**
   * Called with the loaded resource.
   *
   * @param resource The loaded resource.
   * @param transition The transition to display the resource with.
   */
  void onResourceReady(R resource, Transition<? super R> transition);

  /**
   * Replaces the current {@link Request} for this target.
   *
   * @param request The request to associate with this target.
   */
  void setRequest(Request request);

  /**
   * @return The {@link Request} associated with this target.
   */
  Request getRequest();

  void onLoadCleared(Drawable placeholder);

  void onLoadStarted(Drawable placeholder);

  /**
   * Receives the current target width and height.
   *
   * @param cb The callback that is given the width and height.
   */
  void getSize(SizeReadyCallback cb);

  /**
   * Undoes a pending getSize for a callback that no longer needs the size. A target whose size is
   * fixed at construction, like SizedTarget, can ignore it.
   */
  void removeCallback(SizeReadyCallback cb);
}
