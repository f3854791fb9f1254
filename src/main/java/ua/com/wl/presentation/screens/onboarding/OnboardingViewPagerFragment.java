/*
 * Runs a five-page onboarding carousel and hands off to the main screen. onCreateView inflates the
 * layout, logs the opening and builds the pages in a fixed order, with the fourth page chosen by
 * the configured template. It also wires the tab indicators and the close and further buttons, and
 * registers a page callback that rewrites the further button for the selected page. The location
 * permission result records whether coarse location is granted and jumps to page 3; that flag
 * decides the button on the map page. openMainActivity logs completion, clears the task and starts
 * MainActivity carrying the current intent's extras and data string.
 */
package ua.com.wl.presentation.screens.onboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsTracker;

import base.BaseFragment;

import binding.FragmentBinding;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import injection.Injectable;

import onboarding.ui.LoyaltyOnboardingFragment;
import onboarding.ui.MapOnboardingFragment;
import onboarding.ui.MenuOnboardingFragment;
import onboarding.ui.OnboardingPagerAdapter;
import onboarding.ui.PromotionsOnboardingFragment;
import onboarding.ui.PushOnboardingFragment;
import onboarding.ui.ReferralSystemOnboardingFragment;

import listener.ClickHandler;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.properties.Template;
import ua.com.wl.presentation.screens.auth.sign_up.MultiClickListener;
import ua.com.wl.presentation.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

@Injectable
public final class OnboardingViewPagerFragment extends BaseFragment {
    /**
     * Fine and coarse location permission names, in the array form the multiple-permission
     * launcher below accepts.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * Set from outside before the view is created. onCreateView and openMainActivity stop at their
     * null checks if it is missing.
     */
    public AnalyticsTracker analytics;

    /**
     * Read only in onCreateView to pick the fourth page, so it too must be set before the view is
     * created.
     */
    public Configurator configurator;

    /**
     * Assigned in onCreateView. updateFurtherButton and every later read require it, so none of
     * them may run before the view exists.
     */
    public FragmentBinding binding;

    /**
     * Assigned in onCreateView and used by the permission callback, so a permission result must
     * arrive after the view has been created.
     */
    public ViewPager2 viewPager;

    /**
     * Starts false and changes only in the permission callback. The page callback reads it when
     * page 2 is selected.
     */
    public boolean geoPermissionGranted;

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires
     * this before the fragment is created. The per-permission result map is not read; only coarse
     * location is checked, so granting just coarse location counts as granted.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // granted or not, the pager moves past the map page
        geoPermissionGranted = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Index 3 is the template-dependent page right after the map page at index 2.
        viewPager.setCurrentItem(3);
    });

    /**
     * A static helper that takes the fragment explicitly so the page callback can call it. The
     * button text is always replaced.
     */
    public static final void updateFurtherButton(OnboardingViewPagerFragment fragment, String text, Drawable icon) {
        FragmentBinding fragmentBinding = fragment.binding;
        if (fragmentBinding == null) {
            e_2.O("binding");
            throw null;
        }
        MaterialButton button = fragmentBinding.furtherButton;
        button.setText(text);
        if (icon != null) {
            button.setIcon(icon);
            // 2 keeps the icon at the start of the text
            button.setIconGravity(2);
        } else {
            // Clearing the icon matters when leaving the map page, because its ic_map icon would
            // otherwise remain on pages 3 and 4.
            button.setIcon(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        e_2.i(layoutInflater, "inflater");
        // attachToParent is false because the fragment host attaches the returned root.
        FragmentBinding handle = DataBindingUtil.inflate(layoutInflater, ua.com.wl.dongustavo.R.layout.fragment_onboarding_view_pager, parent, false);
        e_2.g(handle, "inflate(inflater, container, false)");
        this.binding = handle;
        AnalyticsTracker analyticsTracker = this.analytics;
        if (analyticsTracker == null) {
            e_2.O("analytics");
            throw null;
        }
        // Logged on every onCreateView call, so a recreated view logs the opening again.
        analyticsTracker.logOnboardingOpened();
        FragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            e_2.O("binding");
            throw null;
        }
        ViewPager2 viewPager2 = fragmentBinding.onboardingViewPager;
        e_2.g(viewPager2, "binding.onboardingViewPager");
        this.viewPager = viewPager2;
        FragmentBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            e_2.O("binding");
            throw null;
        }
        TabLayout tabLayout = fragmentBinding2.tabLayoutPager;
        e_2.g(tabLayout, "binding.tabLayoutPager");
        Configurator configurator2 = this.configurator;
        if (configurator2 == null) {
            e_2.O("configurator");
            throw null;
        }
        Template template = configurator2.getTemplate();
        Fragment promotionsOnboardingFragment;
        // RETAIL gets the promotions page, and any other template gets the menu page.
        switch (template) {
            case RETAIL:
                promotionsOnboardingFragment = new PromotionsOnboardingFragment();
                break;
            default:
                promotionsOnboardingFragment = new MenuOnboardingFragment();
                break;
        }
        // The order fixes the positions: 0 loyalty, 1 referral system, 2 map, 3 the template page,
        // 4 push. onPageSelected and the permission callback rely on these indices.
        Fragment[] fragmentArr = {new LoyaltyOnboardingFragment(), new ReferralSystemOnboardingFragment(), new MapOnboardingFragment(), promotionsOnboardingFragment, new PushOnboardingFragment()};
        ArrayList fragments = new ArrayList(Arrays.asList(fragmentArr));
        FragmentManager fragmentManager = getChildFragmentManager();
        e_2.g(fragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        e_2.g(lifecycle, "lifecycle");
        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the activity.
        OnboardingPagerAdapter onboardingPagerAdapter = new OnboardingPagerAdapter(fragments, fragmentManager, lifecycle);
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 == null) {
            e_2.O("viewPager2");
            throw null;
        }
        viewPager22.setAdapter(onboardingPagerAdapter);
        FragmentBinding fragmentBinding3 = this.binding;
        if (fragmentBinding3 == null) {
            e_2.O("binding");
            throw null;
        }
        fragmentBinding3.closeOnboardingBtn.setOnClickListener(new MultiClickListener(this, 2));
        FragmentBinding fragmentBinding4 = this.binding;
        if (fragmentBinding4 == null) {
            e_2.O("binding");
            throw null;
        }
        fragmentBinding4.furtherButton.setOnClickListener(new ClickHandler(this, 1));
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 == null) {
            e_2.O("viewPager2");
            throw null;
        }
        // The empty configuration leaves the tabs without text or icon, so they serve only as
        // position indicators. attach() keeps tab and page selection in sync.
        new TabLayoutMediator(tabLayout, viewPager23, (tab, position) -> { }).attach();
        ViewPager2 viewPager24 = this.viewPager;
        if (viewPager24 == null) {
            e_2.O("viewPager2");
            throw null;
        }
        // Updates the further button's text and icon for the selected page
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Drawable drawable = null;
                int textRes = ua.com.wl.dongustavo.R.string.onboarding_further_text;
                OnboardingViewPagerFragment fragment;
                String string;
                // Positions 0, 1, 3 and 4 get the default further text with no icon. Only position
                // 2 varies, and any other position leaves the button unchanged.
                if (position != 0 && position != 1) {
                    if (position == 2) {
                        fragment = OnboardingViewPagerFragment.this;
                        Resources resources;
                        // Example: on page 2, before permission is granted, the button shows
                        // map_onboarding_enable_geodata with the ic_map icon. Once permission is
                        // granted it shows the default text and no icon.
                        if (fragment.geoPermissionGranted) {
                            resources = fragment.getResources();
                        } else {
                            resources = fragment.getResources();
                            textRes = ua.com.wl.dongustavo.R.string.map_onboarding_enable_geodata;
                        }
                        string = resources.getString(textRes);
                        e_2.g(string, "if (geoPermission) resou\u2026nboarding_enable_geodata)");
                        OnboardingViewPagerFragment mapFragment = OnboardingViewPagerFragment.this;
                        if (!mapFragment.geoPermissionGranted) {
                            Context context = mapFragment.requireContext();
                            drawable = ContextCompat.getDrawable(context, ua.com.wl.dongustavo.R.drawable.ic_map);
                        }
                    } else {
                        if (position != 3 && position != 4) {
                            return;
                        }
                        fragment = OnboardingViewPagerFragment.this;
                        string = fragment.getResources().getString(ua.com.wl.dongustavo.R.string.onboarding_further_text);
                        e_2.g(string, "resources.getString(R.st\u2026.onboarding_further_text)");
                    }
                } else {
                    fragment = OnboardingViewPagerFragment.this;
                    string = fragment.getResources().getString(ua.com.wl.dongustavo.R.string.onboarding_further_text);
                    e_2.g(string, "resources.getString(R.st\u2026.onboarding_further_text)");
                }
                OnboardingViewPagerFragment.updateFurtherButton(fragment, string, drawable);
            }
        };
        viewPager24.registerOnPageChangeCallback(pageChangeCallback);
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            e_2.O("binding");
            throw null;
        }
        View view = viewDataBinding.getRoot();
        e_2.g(view, "binding.root");
        return view;
    }

    public final void openMainActivity() {
        Bundle bundle;
        Bundle extras;
        Intent currentIntent;
        // Everything runs only when analytics is set. Otherwise control reaches the final branch,
        // which throws instead of starting anything.
        AnalyticsTracker analyticsTracker = this.analytics;
        String str = null;
        if (analyticsTracker != null) {
            analyticsTracker.logOnboardingCompleted();
            Activity activity = getActivity();
            if (activity != null) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so going back from MainActivity does not return to onboarding.
                activity.finishAffinity();
            }
            Context context = getContext();
            // Without a context the intent stays null, and the extras are not attached to it.
            Intent intent = context != null ? new Intent().setClass(context, MainActivity.class) : null;
            bundle = BundleKt.bundleOf();
            Activity activity2 = getActivity();
            // Falls back to an empty bundle when there is no activity, intent or extras, so putAll
            // always gets a bundle.
            if (activity2 == null || (currentIntent = activity2.getIntent()) == null || (extras = currentIntent.getExtras()) == null) {
                extras = BundleKt.bundleOf();
            }
            bundle.putAll(extras);
            Activity activity3 = getActivity();
            if (activity3 != null) {
                Intent intent3 = activity3.getIntent();
                if (intent3 != null) {
                    str = intent3.getDataString();
                }
            }
            // The launching intent's data string is forwarded under data_string. It is null when
            // no activity, intent or data is present.
            bundle.putString("data_string", str);
            if (intent != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            return;
        }
        e_2.O("analytics");
        throw null;
    }
}
