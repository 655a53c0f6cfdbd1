package com.britetro.asmriptv.activities;

/**
 * The second in-app player choice; it plays the same way as VodActivity.
 */
public class VodVlcActivity extends VodActivity {
}
