/*
 * Exposes the two named views of fragment_message as public final fields and offers static ways to
 * get a binding: bind wraps a view that is already inflated, and inflate creates one. Every
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that takes one. That overload passes R.layout.fragment_message to the base
 * class and casts the result to this type.
 */
package com.account.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.account.message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout srlMessage;

  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMessage, SmartRefreshLayout srlMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMessage = rvMessage;
    this.srlMessage = srlMessage;
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the data binding library reach the mapper that checks the view's tag and
    // builds the matching implementation.
    return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater can use the parent for the root's layout
    // params without adding the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and attachToRoot false, so the root that comes back is not
    // attached to anything.
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, null, false, bindingComponent);
  }
}
