/*
 * Defines the data binding for the activity_ai_sound layout. It holds the eight included
 * record-type item bindings, a title bar binding, the bottom container, an animation view and a
 * save text view as final fields, along with three bindable variables: two click listeners and a
 * view model. Setting those variables is left to a subclass, and each getter simply returns the
 * field that subclass setter stored, which is null until it is called. Every static factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_ai_sound, so callers get an
 * instance matched to that layout.
 */
package com.brarefen.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.txjsq.mfwnbsq.R;
import com.brarefen.basics.ui.aisound.AiSoundViewModel;

public abstract class ActivityAiSoundBinding extends ViewDataBinding {
  /**
   * First of eight bindings of the same item layout. include1 to include8 differ only in the
   * per-slot data that the concrete binding pushes into them.
   */
  @NonNull
  public final ItemAisoundRecordTypeBinding include1;

  @NonNull
  public final ItemAisoundRecordTypeBinding include2;

  @NonNull
  public final ItemAisoundRecordTypeBinding include3;

  @NonNull
  public final ItemAisoundRecordTypeBinding include4;

  @NonNull
  public final ItemAisoundRecordTypeBinding include5;

  @NonNull
  public final ItemAisoundRecordTypeBinding include6;

  @NonNull
  public final ItemAisoundRecordTypeBinding include7;

  @NonNull
  public final ItemAisoundRecordTypeBinding include8;

  /**
   * Binding of the included title bar layout, which receives the title text and the shared click
   * listener.
   */
  @NonNull
  public final IncludeTitlebarBinding includeLayoutTitleBar;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LottieAnimationView lottieRecordAudio;

  @NonNull
  public final AppCompatTextView save;

  /**
   * Listener meant for the eight item bindings. The concrete setter stores it here and flags it
   * dirty so the next binding pass hands it to each item.
   */
  @Bindable
  protected View.OnClickListener mOnAiSoundItemClickListener;

  /**
   * Listener that the concrete binding attaches to the title bar and the save view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * View model that the concrete binding forwards to every item binding.
   */
  @Bindable
  protected AiSoundViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed local fields to track. Each view
   * argument must already have been located in the inflated tree, because the fields are final and
   * are assigned only here.
   */
  protected ActivityAiSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAisoundRecordTypeBinding include1, ItemAisoundRecordTypeBinding include2,
      ItemAisoundRecordTypeBinding include3, ItemAisoundRecordTypeBinding include4,
      ItemAisoundRecordTypeBinding include5, ItemAisoundRecordTypeBinding include6,
      ItemAisoundRecordTypeBinding include7, ItemAisoundRecordTypeBinding include8,
      IncludeTitlebarBinding includeLayoutTitleBar, ConstraintLayout layoutBottom,
      LottieAnimationView lottieRecordAudio, AppCompatTextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include1 = include1;
    this.include2 = include2;
    this.include3 = include3;
    this.include4 = include4;
    this.include5 = include5;
    this.include6 = include6;
    this.include7 = include7;
    this.include8 = include8;
    this.includeLayoutTitleBar = includeLayoutTitleBar;
    this.layoutBottom = layoutBottom;
    this.lottieRecordAudio = lottieRecordAudio;
    this.save = save;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind; only then will
   * the items receive it.
   */
  public abstract void setOnAiSoundItemClickListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getOnAiSoundItemClickListener() {
    return mOnAiSoundItemClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable AiSoundViewModel viewModel);

  @Nullable
  public AiSoundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so it behaves like the deprecated overload with that
   * component.
   */
  @NonNull
  public static ActivityAiSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAiSoundBinding>inflateInternal(inflater, R.layout.activity_ai_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout parameters come from the layout alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiSoundBinding>inflateInternal(inflater, R.layout.activity_ai_sound, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_ai_sound layout.
   */
  public static ActivityAiSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so it is cast to this layout's type.
    return (ActivityAiSoundBinding)bind(component, view, R.layout.activity_ai_sound);
  }
}
