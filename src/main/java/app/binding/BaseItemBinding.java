package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.coupon.FragmentCouponDetailBinding;

/**
 * Base for item bindings that display a FragmentCouponDetailBinding. Subclasses set item and
 * request a rebind.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    protected FragmentCouponDetailBinding item;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
