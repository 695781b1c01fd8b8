/*
 * A home-screen section holding banners. Its view type is 1 when there are banners and 0 when the
 * list is empty, and equality and hashing use only the banner list.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import jp.co.oblato.fenleno.data.entity.response.Banner;

public final class HomeBanner extends HomeModel {

    public final List<Banner> banners;

    public HomeBanner(List<Banner> banners) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.banners = banners;
    }

    @Override
    public final int getViewType() {
        return !this.banners.isEmpty() ? 1 : 0;
    }

    public final boolean equals(Object obj) {
        // Two instances are equal when their banner lists are equal; the negated XOR with true
        // just yields areEqual's result.
        return this == obj || (obj instanceof HomeBanner) && !(Intrinsics.areEqual(this.banners, ((HomeBanner) obj).banners) ^ true);
    }

    public final int hashCode() {
        return this.banners.hashCode();
    }

    public final String toString() {
        return "HomeBanner(banners=" + this.banners + ")";
    }
}
