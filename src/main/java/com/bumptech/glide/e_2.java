package com.bumptech.glide;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.Flow;

/**
 * The holder of shared helpers the generated bindings call under this name; u0 registers a flow
 * the binding observes under a local field id (the data-binding ktx registration).
 */
public final class e_2 {
    private e_2() {
    }

    public static boolean u0(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }
}
