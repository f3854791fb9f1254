/*
 * One View.OnClickListener that dispatches on the type fixed at construction and casts target to
 * the class that type expects: 0 invokes a Function0, 1 steps through onboarding slides, 2 closes
 * a WayForPayWebView with its result, 3 selects a stored item in a CurvedBottomNavigationView, 4
 * sets a neutral rating, and any other type dismisses a BottomSheetDialog. A target that does not
 * match its type fails with ClassCastException on click.
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.screens.web_view.WayForPayWebView;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;
import ua.com.wl.presentation.views.custom.RatingView;

public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((Function0<?>) target).invoke();
                break;
            case 1:
                // Onboarding: advance slides, request permissions on slide 2, finish on the last one
                OnboardingViewPagerFragment fragment = (OnboardingViewPagerFragment) target;
                String[] permissions = OnboardingViewPagerFragment.LOCATION_PERMISSIONS;
                e_2.i(fragment, "this$0");
                ViewPager2 pager = fragment.viewPager;
                // If viewPager is unset the branch ends in throw null, which raises
                // NullPointerException.
                if (pager == null) {
                    e_2.O("viewPager2");
                    throw null;
                } else {
                    // Slide mapping: 0 goes to 1, 1 goes to 2, 2 launches the permission request
                    // without moving, 3 goes to 4, 4 opens the main activity, and any higher index
                    // does nothing.
                    int currentSlide = pager.getCurrentItem();
                    if (currentSlide != 0) {
                        // nextPos starts at 2 for slide 1 and is set to 4 before slide 3 is
                        // tested, so the single setCurrentItem call below serves both slides.
                        int nextPos = 2;
                        if (currentSlide == 1) {
                            pager = fragment.viewPager;
                            if (pager == null) {
                                e_2.O("viewPager2");
                                throw null;
                            }
                        } else if (currentSlide == 2) {
                            fragment.permissionLauncher.launch(OnboardingViewPagerFragment.LOCATION_PERMISSIONS);
                            // This break skips setCurrentItem, so the pager stays on slide 2 after
                            // the request is launched.
                            break;
                        } else {
                            nextPos = 4;
                            if (currentSlide == 3) {
                                pager = fragment.viewPager;
                                if (pager == null) {
                                    e_2.O("viewPager2");
                                    throw null;
                                }
                            } else {
                                if (currentSlide != 4) {
                                    break;
                                }

                                fragment.openMainActivity();
                                break;
                            }
                        }

                        pager.setCurrentItem(nextPos);
                    } else {
                        pager = fragment.viewPager;
                        if (pager == null) {
                            e_2.O("viewPager2");
                            throw null;
                        }

                        pager.setCurrentItem(1);
                    }
                }
                break;
            case 2:
                WayForPayWebView webView = (WayForPayWebView) target;
                int requestId = WayForPayWebView.DEFAULT_REQUEST_ID;
                e_2.i(webView, "this$0");
                webView.closeWithResult();
                break;
            case 3:
                CurvedBottomNavigationView navigationView = (CurvedBottomNavigationView) target;
                e_2.i(navigationView, "this$0");
                navigationView.setSelectedItemId(navigationView.clickTargetItemId);
                break;
            case 4:
                RatingView ratingView = (RatingView) target;
                e_2.i(ratingView, "this$0");
                ratingView.setRating(RatingView.Rating.RATING_NEUTRAL, true);
                break;
            default:
                // default catches every type other than 0 to 4, so a wrong type paired with a
                // non-dialog target fails on this cast.
                AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                e_2.i(dialog, "$dialog");
                dialog.dismiss();
        }
    }
}
