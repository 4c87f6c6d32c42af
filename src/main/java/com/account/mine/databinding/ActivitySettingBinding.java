/*
 * Exposes the eight named views of activity_setting as public final fields and gives static bind
 * and inflate entry points. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those pass
 * R.layout.activity_setting to the base class and cast what it returns to this type.
 * ActivitySettingBindingImpl is what actually supplies the views.
 */
package com.account.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.account.base.widgets.TitleLayout;
import com.account.mine.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvLogout;

  /**
   * The parameters come in alphabetical order of field name, not in layout order. The subclass has
   * to cast each slot of its view array into the right position, so adding a view means changing
   * both argument lists together.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clPrivacy, ConstraintLayout clUserAgreement,
      ImageView ivAccount, ImageView ivPrivacy, ImageView ivUser, TitleLayout titleLayout,
      TextView tvLogout) {
    // ActivitySettingBindingImpl passes 0 as the local field count, so no observed fields are
    // tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clPrivacy = clPrivacy;
    this.clUserAgreement = clUserAgreement;
    this.ivAccount = ivAccount;
    this.ivPrivacy = ivPrivacy;
    this.ivUser = ivUser;
    this.titleLayout = titleLayout;
    this.tvLogout = tvLogout;
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the data binding library reach the mapper that checks the root's tag; a
    // view tagged for another layout can fail there with IllegalArgumentException.
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root can take its layout params from the parent
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and attachToRoot false, so the caller gets the root back
    // unattached.
    return (ActivitySettingBinding)inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }
}
