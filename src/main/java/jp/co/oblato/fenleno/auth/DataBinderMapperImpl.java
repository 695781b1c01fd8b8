/*
 * Maps this module's layout resources to their generated binding classes for the data binding
 * framework. A static SparseIntArray turns each R.layout id into a small local code. getDataBinder
 * switches on that code, checks the root view's tag against the tag expected for that layout and
 * constructs the matching binding. Tags map back to resource ids through LayoutIds, and binding
 * variable ids map to names through BindingVariables. collectDependencies lists the mappers of
 * other modules so the framework can resolve their layouts as well.
 */
package jp.co.oblato.fenleno.auth;

import app.galrilio.BindingVariables;
import app.galrilio.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AccountSettingsBinding2;
import app.databinding2.ActivateEmailBinding2;
import app.databinding2.DeleteAccountBindingImpl;
import app.databinding2.EmailConnectBindingImpl;
import app.databinding2.EmailSignupBindingImpl;
import app.databinding2.ExternalServiceSignupBinding;
import app.databinding2.ExternalServiceSignupBinding3;
import app.databinding2.LoginAgreeTermsBindingImpl;
import app.databinding2.RegisterAccountBinding2;
import app.databinding2.RegisterUsernameBindingImpl;
import app.databinding2.ResendEmailBinding2;
import app.databinding2.ResendSmsBinding2;
import app.databinding2.SendEmailBinding;
import app.databinding2.SignupBinding2;
import app.databinding2.SmsConnectBinding2;
import app.databinding2.SnsSignUpBindingImpl;
import app.databinding2.ValidateEmailBinding;
import app.databinding2.ValidateSmsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 18 and are all positive, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYARTISTREGISTERSNS = 1;

  private static final int LAYOUT_ACTIVITYSIGNUP = 2;

  private static final int LAYOUT_ACTIVITYSNSSIGNUP = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTACTIVATEEMAIL = 5;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTEMAILCONNECT = 7;

  private static final int LAYOUT_FRAGMENTEMAILSIGNUP = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTREGISTERACCOUNT = 10;

  private static final int LAYOUT_FRAGMENTREGISTERUSERNAME = 11;

  private static final int LAYOUT_FRAGMENTREGISTERUSERNAMESNS = 12;

  private static final int LAYOUT_FRAGMENTRESENDEMAIL = 13;

  private static final int LAYOUT_FRAGMENTRESENDSMS = 14;

  private static final int LAYOUT_FRAGMENTSENDEMAIL = 15;

  private static final int LAYOUT_FRAGMENTSMSCONNECT = 16;

  private static final int LAYOUT_FRAGMENTVALIDATEEMAIL = 17;

  private static final int LAYOUT_FRAGMENTVALIDATESMS = 18;

  /**
   * Filled once by the static block below, one entry per local code; the capacity of 18 matches
   * those codes, so the array never has to grow. It is public and mutable, so a later put changes
   * what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are generated R.layout ids and values are local codes. A new layout needs both an entry
    // here and a case in the switch; without either one, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_register_sns, LAYOUT_ACTIVITYARTISTREGISTERSNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sns_signup, LAYOUT_ACTIVITYSNSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_email, LAYOUT_FRAGMENTACTIVATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_connect, LAYOUT_FRAGMENTEMAILCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_signup, LAYOUT_FRAGMENTEMAILSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_account, LAYOUT_FRAGMENTREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_username, LAYOUT_FRAGMENTREGISTERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_username_sns, LAYOUT_FRAGMENTREGISTERUSERNAMESNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resend_email, LAYOUT_FRAGMENTRESENDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resend_sms, LAYOUT_FRAGMENTRESENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_email, LAYOUT_FRAGMENTSENDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_connect, LAYOUT_FRAGMENTSMSCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_email, LAYOUT_FRAGMENTVALIDATEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_validate_sms, LAYOUT_FRAGMENTVALIDATESMS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and the framework can consult them
    // for layout ids this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.artistdetail.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
    result.add(new jp.co.oblato.fenleno.notification.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id yields 0 and skips straight to the final return, so a null result means "not
    // this mapper's layout", not a failure. Example: R.layout.fragment_login gives 9, which
    // selects the LAYOUT_FRAGMENTLOGIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout whose root view has no tag fails here with a RuntimeException, before any
      // binding is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTISTREGISTERSNS: {
          // The tag must equal "layout/<name>_0" exactly. Any other value, for example
          // "layout/activity_signup_0" arriving under this id, throws IllegalArgumentException
          // with the received tag in the message.
          if ("layout/activity_artist_register_sns_0".equals(tag)) {
            return new ExternalServiceSignupBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_artist_register_sns is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignupBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNSSIGNUP: {
          if ("layout/activity_sns_signup_0".equals(tag)) {
            return new ExternalServiceSignupBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for activity_sns_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new AccountSettingsBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEEMAIL: {
          if ("layout/fragment_activate_email_0".equals(tag)) {
            return new ActivateEmailBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new DeleteAccountBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILCONNECT: {
          if ("layout/fragment_email_connect_0".equals(tag)) {
            return new EmailConnectBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_email_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSIGNUP: {
          if ("layout/fragment_email_signup_0".equals(tag)) {
            return new EmailSignupBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
        }
        // The binding class is not derived from the layout name. Here fragment_login builds a
        // LoginAgreeTermsBindingImpl, so when changing a layout, check its case rather than
        // guessing the class from the name.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginAgreeTermsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERACCOUNT: {
          if ("layout/fragment_register_account_0".equals(tag)) {
            return new RegisterAccountBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERUSERNAME: {
          if ("layout/fragment_register_username_0".equals(tag)) {
            return new RegisterUsernameBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_register_username is invalid. Received: " + tag);
        }
        // Likewise, fragment_register_username_sns builds SnsSignUpBindingImpl,
        // activity_sns_signup (code 3) builds ExternalServiceSignupBinding3 and
        // activity_artist_register_sns (code 1) builds ExternalServiceSignupBinding.
        case  LAYOUT_FRAGMENTREGISTERUSERNAMESNS: {
          if ("layout/fragment_register_username_sns_0".equals(tag)) {
            return new SnsSignUpBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_register_username_sns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESENDEMAIL: {
          if ("layout/fragment_resend_email_0".equals(tag)) {
            return new ResendEmailBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_resend_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESENDSMS: {
          if ("layout/fragment_resend_sms_0".equals(tag)) {
            return new ResendSmsBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_resend_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDEMAIL: {
          if ("layout/fragment_send_email_0".equals(tag)) {
            return new SendEmailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_send_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSCONNECT: {
          if ("layout/fragment_sms_connect_0".equals(tag)) {
            return new SmsConnectBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATEEMAIL: {
          if ("layout/fragment_validate_email_0".equals(tag)) {
            return new ValidateEmailBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALIDATESMS: {
          if ("layout/fragment_validate_sms_0".equals(tag)) {
            return new ValidateSmsBindingImpl(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_sms is invalid. Received: " + tag);
        }
      }
    }
    // Reached for every id missing from the lookup; a code that had a lookup entry but no case
    // would end here too.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 tells the caller the layout is unknown, the same value returned below when the tag is
    // absent from LayoutIds.layoutIds.
    if (tag == null) {
      return 0;
    }
    // LayoutIds.layoutIds is keyed by tag strings and must hold Integer values for this cast to
    // succeed; a missing key gives null and therefore 0.
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, but no binding is ever built here: a mapped id with
    // an untagged first view throws, and every other path returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Turns a binding variable id into its name through BindingVariables.variableNames; the String
    // cast requires the map to hold String values.
    return (String) BindingVariables.variableNames.get(localId);
  }
}
