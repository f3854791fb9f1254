/*
 * Declares the card screen binding: it exposes the barcode image view and holds the view model,
 * and leaves setViewModel to the subclass that turns the model into a barcode image.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.presentation.screens.card.CardFragmentVM;

public abstract class CardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeView;

  /**
   * Read on each binding pass; while it is null the barcode is built from a null format and a null
   * number.
   */
  public CardFragmentVM mViewModel;

  public static final int DEFAULT_ID = 0;

  public CardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
  }

  public abstract void setViewModel(@Nullable CardFragmentVM viewModel);
}
