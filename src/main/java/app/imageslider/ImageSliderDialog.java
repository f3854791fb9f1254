package app.imageslider;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.os.BundleKt;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import tabconfig.TabStrategy;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

/**
 * Full-screen dialog that pages through the image URLs passed under "image_urls", with tabs linked
 * to the pager.
 */
public final class ImageSliderDialog extends BaseDialogFragment {
    public static final int DEFAULT_PAGE = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public List<String> imageUrls;

    public static final void showWithImages(FragmentManager fragmentManager, List list) {
        try {
            // The list is copied into an ArrayList, as N later reads it with getStringArrayList.
            // The elements must be Strings, and a null list throws.
            Bundle arguments = BundleKt.bundleOf(new Pair[]{new Pair("image_urls", new ArrayList(
                    list))});
            // The fully qualified class name is used as the fragment tag.
            String simpleName = ImageSliderDialog.class.getName();
            DialogFragment dialogFragment = ImageSliderDialog.class.newInstance();
            dialogFragment.setArguments(arguments);
            // The dialog is shown only when fragmentManager.F returns null for this tag.
            if (fragmentManager.findFragmentByTag(simpleName) == null) {
                dialogFragment.show(fragmentManager, simpleName);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from newInstance pass through without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window theWindow = dialog.getWindow();
            if (theWindow != null) {
                // -1 is MATCH_PARENT for both width and height. The step is skipped when there is
                // no dialog or window yet.
                theWindow.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        e_2.i(view, "view");
        View pagerView = view.findViewById(R.id.view_pager);
        e_2.g(pagerView, "view.findViewById(R.id.view_pager)");
        this.viewPager = (ViewPager2) pagerView;
        View tabView = view.findViewById(R.id.tab_layout);
        e_2.g(tabView, "view.findViewById(R.id.tab_layout)");
        this.tabLayout = (TabLayout) tabView;
        ViewPager2 pager = this.viewPager;
        if (pager == null) {
            e_2.O("viewPager");
            throw null;
        }
        ImageSliderAdapter imageAdapter = new ImageSliderAdapter();
        List<String> imagesUrls = this.imageUrls;
        if (imagesUrls == null) {
            e_2.O("imagesUrls");
            throw null;
        } else {
            // The adapter gets its items and is set on the pager before the pager and the tabs are
            // passed to c_2.
            imageAdapter.setItems(imagesUrls);
            pager.setAdapter(imageAdapter);
            TabLayout layout = this.tabLayout;
            if (layout == null) {
                e_2.O("tabLayout");
                throw null;
            } else {
                pager = this.viewPager;
                if (pager != null) {
                    TabStrategy configStrategy = TabStrategy.INSTANCE;
                    new TabLayoutMediator(layout, pager, configStrategy).attach();
                } else {
                    e_2.O("viewPager");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog imageSliderDialog = new Dialog(requireContext(), R.style.Theme_Dialog_SemiTransparent);
        imageSliderDialog.setCancelable(true);
        imageSliderDialog.setCanceledOnTouchOutside(true);
        return imageSliderDialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The key must match the one written in showWithImages.
        ArrayList<String> stringArrayList = requireArguments().getStringArrayList("image_urls");
        e_2.f(stringArrayList);
        imageUrls = CollectionsKt.toList(stringArrayList);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                        Bundle bundle) {
        e_2.i(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_view_image_slider, container);
    }

    // Rethrows checked exceptions from the reflective instantiation unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This method never returns normally. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
