package com.britetro.asmriptv.activities;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Named by the component only; this program holds no screen of its own for it.
 */
public class LiveActivity extends BaseActivity {
    /**
     * Set by LiveActivity_MembersInjector; null until the component injects it.
     */
    ViewModelFactory viewModelFactory;
}
