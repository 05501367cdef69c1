// Stand-in for Firebase Dynamic Links (firebase-dynamic-links, not served): the link builder and its
// parameter groups.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A dynamic link, made by its Builder. */
public final class DynamicLink {

    /** Collects the deep link, the domain prefix and the parameters, then builds the link. */
    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /**
         * Builds the link under the domain prefix in the long form that getDynamicLink reads back:
         * "link" is the deep link, "afl" the fallback, "st"/"si" the title and image. A link without
         * deep link or prefix fails.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Link and domain URI prefix are required."));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            if (androidParameters != null && androidParameters.fallbackUrl != null) {
                uri.appendQueryParameter("afl", androidParameters.fallbackUrl.toString());
            }
            if (socialMetaTagParameters != null) {
                if (socialMetaTagParameters.title != null) {
                    uri.appendQueryParameter("st", socialMetaTagParameters.title);
                }
                if (socialMetaTagParameters.imageUrl != null) {
                    uri.appendQueryParameter("si", socialMetaTagParameters.imageUrl.toString());
                }
            }
            Uri shortLink = uri.build();
            return Tasks.<ShortDynamicLink>forResult(() -> shortLink);
        }
    }

    /** Where Android goes when the app is not installed. */
    public static final class AndroidParameters {
        private final Uri fallbackUrl;

        private AndroidParameters(Uri fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
        }

        public static final class Builder {
            private Uri fallbackUrl;

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(fallbackUrl);
            }
        }
    }

    /** The title and image a shared link shows. */
    public static final class SocialMetaTagParameters {
        private final String title;
        private final Uri imageUrl;

        private SocialMetaTagParameters(String title, Uri imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, imageUrl);
            }
        }
    }
}
