/*
 * Abstract base for the binding of the site notification detail layout: it exposes the title and
 * toolbar views, holds the SiteNotificationDetailViewModel given through setViewModel, and offers
 * an inflate that lets DataBindingUtil create the concrete binding registered for that layout.
 */
package app.databinding.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.notification.site.SiteNotificationDetailViewModel;

public abstract class SiteNotificationDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Written by the concrete setViewModel; null until one is set.
     */
    public SiteNotificationDetailViewModel viewModel;

    public abstract void setViewModel(SiteNotificationDetailViewModel viewModel);

    public SiteNotificationDetailBinding(View root, TextView titleText, MaterialToolbar toolbar, Object bindingComponent) {
        // Reserves three observable local-field slots for the concrete binding to register
        // observables in.
        super(bindingComponent, root, 3);
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static SiteNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view is inflated without being added to root.
        return DataBindingUtil.inflate(inflater, jp.co.oblato.fenleno.R.layout.fragment_site_notification_detail, root, attachToRoot);
    }
}
