/*
 * Carries the social_project_id navigation argument for the project detail screen and restores it
 * from a Bundle. A Bundle without that key is rejected with IllegalArgumentException rather than
 * read as a default. equals and hashCode use only the id, so two instances with the same id
 * compare equal.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class SocialProjectDetailFragmentArgs implements NavArgs {
    public final int socialProjectId;

    public SocialProjectDetailFragmentArgs(int i) {
        this.socialProjectId = i;
    }

    public static final SocialProjectDetailFragmentArgs fromBundle(Bundle bundle) {
        // Checking first avoids silently reading 0, which Bundle.getInt returns when the key is
        // absent.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", SocialProjectDetailFragmentArgs.class, "social_project_id")) {
            throw new IllegalArgumentException("Required argument \"social_project_id\" is missing and does not have an android:defaultValue");
        }
        return new SocialProjectDetailFragmentArgs(bundle.getInt("social_project_id"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialProjectDetailFragmentArgs)) {
            return false;
        }
        return this.socialProjectId == ((SocialProjectDetailFragmentArgs) obj).socialProjectId;
    }

    public int hashCode() {
        // Returning the id as the hash keeps hashCode in line with equals; for example, id 7
        // hashes to 7.
        return this.socialProjectId;
    }

    public String toString() {
        return l_2.d("SocialProjectDetailFragmentArgs(socialProjectId=", this.socialProjectId, ")");
    }
}
