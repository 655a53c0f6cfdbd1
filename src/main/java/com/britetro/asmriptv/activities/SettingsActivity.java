package com.britetro.asmriptv.activities;

/**
 * Named by the component only; this program holds no screen of its own for it.
 */
public class SettingsActivity extends BaseActivity {
}
