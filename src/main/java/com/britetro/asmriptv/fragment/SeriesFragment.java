package com.britetro.asmriptv.fragment;

import androidx.fragment.app.Fragment;

import com.britetro.asmriptv.factory.ViewModelFactory;

/**
 * Named by the component only; this program holds no screen of its own for it.
 */
public class SeriesFragment extends Fragment {
    /**
     * Package-private so SeriesFragment_MembersInjector can assign it; null until injected.
     */
    ViewModelFactory viewModelFactory;
}
