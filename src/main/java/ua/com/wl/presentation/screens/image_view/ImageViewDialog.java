/*
 * Shows one image in a full-screen dialog that can be cancelled. onCreate reads the image type,
 * two size ratios and a source string from the required arguments. onViewCreated fills the image
 * view from them, and onStart stretches the dialog window. For QR_CODE the bitmap is sized as a
 * fraction of the window or display size; for IMAGE_URL the view shows the pic_no_image drawable.
 */
package ua.com.wl.presentation.screens.image_view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseDialogFragment;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;

public final class ImageViewDialog extends BaseDialogFragment {

    /**
     * Fractions of the screen width and height used for the QR bitmap. They stay 0 unless the
     * arguments carry image_width and image_height, and 0 gives a 0-pixel size.
     */
    public float widthRatio;
    public float heightRatio;
    public String imageSource;
    public AppCompatImageView imageView;
    public ImageType imageType = ImageType.IMAGE_URL;

    public enum ImageType {
        QR_CODE, IMAGE_URL
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment has no arguments. valueOf throws for an
        // image_type string that matches neither constant. A missing image_type key falls back to
        // IMAGE_URL.
        Bundle arguments = requireArguments();
        imageType = ImageType.valueOf(arguments.getString("image_type", ImageType.IMAGE_URL.name()));
        widthRatio = arguments.getFloat("image_width", widthRatio);
        heightRatio = arguments.getFloat("image_height", heightRatio);
        imageSource = arguments.getString("image_source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_view_image, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        imageView = view.findViewById(R.id.image_view);

        String source = imageSource;
        // With no image_source argument the view keeps whatever the layout gives it.
        if (source != null) {
            switch (imageType) {
                case IMAGE_URL:
                    imageView.setImageResource(R.drawable.pic_no_image);
                    break;
                case QR_CODE: {
                    Activity activity = requireActivity();

                    Size size;
                    // One branch reads the bounds of the current window metrics and the other
                    // fills DisplayMetrics from the default display. Both give a pixel size as
                    // width then height.
                    if (com.facebook.appevents.ml.e_2.z(30)) {
                        Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
                        size = new Size(bounds.width(), bounds.height());
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        size = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    }

                    // The cast truncates: a 1080x2340 screen with ratios 0.8 and 0.4 gives 864 by
                    // 936 pixels.
                    int qrWidth = (int) (size.getWidth() * widthRatio);
                    int qrHeight = (int) (size.getHeight() * heightRatio);

                    // The two sizes, black on white, the QR format and the source text go to this
                    // call, and the bitmap it returns becomes the image.
                    imageView.setImageBitmap(
                        com.facebook.internal.e_2.z(
                            qrWidth,
                            qrHeight,
                            Color.BLACK,
                            Color.WHITE,
                            Configurator.BarcodeFormat.QR,
                            source
                        )
                    );
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This runs in onStart because the dialog window exists by then; it makes the
                // themed dialog fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_Dialog_SemiTransparent);
        // Both the back button and a tap outside the content close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
