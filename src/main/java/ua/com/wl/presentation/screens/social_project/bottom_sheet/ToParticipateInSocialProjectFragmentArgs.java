/*
 * Carries the single social_project_id navigation argument for the participate screen and rebuilds
 * it from a Bundle. fromBundle rejects a Bundle that lacks the key, because no default value is
 * declared for it. Equality and hashing depend only on the id, so two instances with the same id
 * are interchangeable.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ToParticipateInSocialProjectFragmentArgs implements NavArgs {
    public final int socialProjectId;

    public ToParticipateInSocialProjectFragmentArgs(int i) {
        this.socialProjectId = i;
    }

    public static final ToParticipateInSocialProjectFragmentArgs fromBundle(Bundle bundle) {
        // The presence check matters because getInt alone returns 0 for a missing key, which would
        // look like a real id.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", ToParticipateInSocialProjectFragmentArgs.class, "social_project_id")) {
            throw new IllegalArgumentException("Required argument \"social_project_id\" is missing and does not have an android:defaultValue");
        }
        return new ToParticipateInSocialProjectFragmentArgs(bundle.getInt("social_project_id"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToParticipateInSocialProjectFragmentArgs)) {
            return false;
        }
        return this.socialProjectId == ((ToParticipateInSocialProjectFragmentArgs) obj).socialProjectId;
    }

    public int hashCode() {
        // The id itself serves as the hash, which is consistent with equals; for example, id 42
        // hashes to 42.
        return this.socialProjectId;
    }

    public String toString() {
        return l_2.d("ToParticipateInSocialProjectFragmentArgs(socialProjectId=", this.socialProjectId, ")");
    }
}
