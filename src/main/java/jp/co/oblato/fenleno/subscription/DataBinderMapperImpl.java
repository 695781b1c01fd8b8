/*
 * Resolves data-binding classes for the subscription module's nine layouts: the subscription
 * activity and dialog, and the list items for headers, descriptions, products, trial products,
 * purchased products and the other-platform placeholder. getDataBinder maps the layout resource id
 * to a local constant and checks the root view's tag. The tag must name that layout's first
 * variant; only then is the binding built. Layouts not in layoutIds give null, so the framework
 * can try the mappers from collectDependencies. getLayoutId and convertBrIdToString answer from
 * the module's own lookup tables.
 */
package jp.co.oblato.fenleno.subscription;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

import app.binding3.ColoredVisibilityBinding;
import app.binding3.ContainerBinding;
import app.binding3.DialogBinding;
import subscriptionbinding.PlaceholderProductsBinding;
import app.binding3.ProductInfoBinding;
import app.binding3.ProductListBinding;
import app.binding3.PurchasedProductBinding;
import app.binding3.SingleTextBinding;
import subscriptionbinding.TrialProductBinding;

import app.subscription.BindingKeyNames;
import app.subscription.LayoutIdMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because 0 is what SparseIntArray.get returns for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 1;

  private static final int LAYOUT_DIALOGSUBSCRIPTION = 2;

  private static final int LAYOUT_EPOXYITEMHEADERPURCHASEDPRODUCTS = 3;

  private static final int LAYOUT_EPOXYITEMSUBSCRIPTIONDESCRIPTIONS = 4;

  private static final int LAYOUT_EPOXYITEMSUBSCRIPTIONHEADER = 5;

  private static final int LAYOUT_EPOXYITEMSUBSCRIPTIONPRODUCT = 6;

  private static final int LAYOUT_EPOXYITEMSUBSCRIPTIONPURCHASEDPRODUCT = 7;

  private static final int LAYOUT_EPOXYITEMSUBSCRIPTIONTRIALPRODUCT = 8;

  private static final int LAYOUT_EPOXYPLACEHOLDERPRODUCTSPURCHASEDONOTHERPLATFORM = 9;

  /**
   * Capacity 9 matches the nine layouts registered below; adding a layout needs a new constant, an
   * entry here and a case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIds.put(R.layout.dialog_subscription, LAYOUT_DIALOGSUBSCRIPTION);
    layoutIds.put(R.layout.epoxy_item_header_purchased_products, LAYOUT_EPOXYITEMHEADERPURCHASEDPRODUCTS);
    layoutIds.put(R.layout.epoxy_item_subscription_descriptions, LAYOUT_EPOXYITEMSUBSCRIPTIONDESCRIPTIONS);
    layoutIds.put(R.layout.epoxy_item_subscription_header, LAYOUT_EPOXYITEMSUBSCRIPTIONHEADER);
    layoutIds.put(R.layout.epoxy_item_subscription_product, LAYOUT_EPOXYITEMSUBSCRIPTIONPRODUCT);
    layoutIds.put(R.layout.epoxy_item_subscription_purchased_product, LAYOUT_EPOXYITEMSUBSCRIPTIONPURCHASEDPRODUCT);
    layoutIds.put(R.layout.epoxy_item_subscription_trial_product, LAYOUT_EPOXYITEMSUBSCRIPTIONTRIALPRODUCT);
    layoutIds.put(R.layout.epoxy_placeholder_products_purchased_on_other_platform, LAYOUT_EPOXYPLACEHOLDERPRODUCTSPURCHASEDONOTHERPLATFORM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Three dependencies: the base adapters, the Epoxy data-binding mapper the list items rely on,
    // and the core module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout id gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A bound root always carries a tag, so a missing one means the view was not inflated from
        // a data-binding layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout and throws IllegalArgumentException
      // with the received tag otherwise, so a mismatched view is never silently bound.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            // The activity layout is bound with ProductListBinding.
            return new ProductListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTION: {
          if ("layout/dialog_subscription_0".equals(tag)) {
            return new DialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMHEADERPURCHASEDPRODUCTS: {
          if ("layout/epoxy_item_header_purchased_products_0".equals(tag)) {
            // The purchased-products header layout uses SingleTextBinding.
            return new SingleTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_header_purchased_products is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSUBSCRIPTIONDESCRIPTIONS: {
          if ("layout/epoxy_item_subscription_descriptions_0".equals(tag)) {
            // The descriptions layout uses ColoredVisibilityBinding.
            return new ColoredVisibilityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_subscription_descriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSUBSCRIPTIONHEADER: {
          if ("layout/epoxy_item_subscription_header_0".equals(tag)) {
            // The subscription header layout uses ContainerBinding.
            return new ContainerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_subscription_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSUBSCRIPTIONPRODUCT: {
          if ("layout/epoxy_item_subscription_product_0".equals(tag)) {
            return new ProductInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_subscription_product is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSUBSCRIPTIONPURCHASEDPRODUCT: {
          if ("layout/epoxy_item_subscription_purchased_product_0".equals(tag)) {
            return new PurchasedProductBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_subscription_purchased_product is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYITEMSUBSCRIPTIONTRIALPRODUCT: {
          if ("layout/epoxy_item_subscription_trial_product_0".equals(tag)) {
            // The trial-product layout uses TrialProductBinding.
            return new TrialProductBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_subscription_trial_product is invalid. Received: " + tag);
        }
        case  LAYOUT_EPOXYPLACEHOLDERPRODUCTSPURCHASEDONOTHERPLATFORM: {
          if ("layout/epoxy_placeholder_products_purchased_on_other_platform_0".equals(tag)) {
            // The other-platform placeholder layout uses PlaceholderProductsBinding.
            return new PlaceholderProductsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for epoxy_placeholder_products_purchased_on_other_platform is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0.
    Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The multi-view form only checks the first view's tag and returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // BR id to binding key name, from BindingKeyNames.
    return (String) BindingKeyNames.bindingKeys.get(localId);
  }
}
