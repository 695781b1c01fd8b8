package app.home;

import app.settings.v_2;

import java.util.List;
import jp.co.oblato.fenleno.data.entity.response.Banner;

public final class HomeBanner extends HomeModel {

    public final List<Banner> banners;

    public HomeBanner(List<Banner> banners) {
        v_2.o(banners, "banners");
        this.banners = banners;
    }

    @Override
    public final int getViewType() {
        // An empty banner list gives view type 0, the same type the other home sections return
        // when empty. Any banner gives type 1.
        return !this.banners.isEmpty() ? 1 : 0;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeBanner) && !(v_2.h(this.banners, ((HomeBanner) obj).banners) ^ true);
    }

    public final int hashCode() {
        return this.banners.hashCode();
    }

    public final String toString() {
        return "HomeBanner(banners=" + this.banners + ")";
    }
}
