/*
 * Runs a remote-key driven browser of live channels and hands each chosen stream to an external
 * video player app. Categories come from a category view model, and each update fills the category
 * list and loads the channels of the selected category. The first channel list delivered
 * auto-plays the selected channel. Remote keys move the channel selection, open the menu panel, or
 * type a channel number that a one-second ticking timer selects after a pause. Long presses open
 * reusable popups that toggle favorite and lock flags or reorder categories, and each change is
 * saved to the content view models and as ChannelState records. Locked items ask for the password
 * stored in preferences under user_password.
 */
package com.britetro.asmriptv.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.britetro.asmriptv.adapter.LiveAdapter;
import com.britetro.asmriptv.adapter.LiveCatAdapter;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.model.ChannelState;
import com.britetro.asmriptv.model.LiveCategory;
import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.asmriptv.database.content.LiveChannelViewModel;
import com.britetro.asmriptv.database.livecategory.LiveCategoryViewModel;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.utils.ApiParams;
import com.britetro.asmriptv.utils.PlatformUtils;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;
import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection indices, the typed channel number and the two popups are fields shared by the key,
 * click and observer callbacks below, all of which run on the main thread.
 */
public class ExternalActivity extends BaseActivity {
    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    /**
     * Feeds onTouchEvent at the bottom of the class. A fling is classified by its dominant axis,
     * and it counts only if both its distance and its speed on that axis are over 100 (pixels and
     * pixels per second).
     */
    private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true makes the detector report the down event as handled, so onTouchEvent
         * consumes the whole gesture from its start.
         */
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // Example: diffX -150, diffY 40 and velocityX -800 make a horizontal fling past
                // both limits, so onSwipeLeft runs; with diffX -80 the same fling is too short and
                // nothing is reported.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.getMessage();
                exception.printStackTrace();
            }
            // False when the fling was below the limits or the comparison threw, so the touch
            // falls through to the default handling.
            return result;
        }
        /**
         * Single taps are also reported as handled and so never reach the default touch handling.
         */
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
    private GestureDetector gestureDetector;
    /**
     * Buttons inside the channel popup, found in initChannelSettings; their click listeners are
     * replaced on each showChannelMenu so they act on the channel that was long-pressed.
     */
    Button channelFavoriteButton;
    Button channelLockButton;

    /**
     * Used for all three view models, so AndroidInjection.inject must have run before onCreate
     * asks ViewModelProviders for them.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Stays null when PlatformUtils.isAllowed returns false; loadCategories checks for that and
     * then loads nothing.
     */
    private LiveCategoryViewModel categoryViewModel;
    private LiveChannelViewModel channelViewModel;
    /**
     * Receives ChannelState records for both channels and categories, written by updateChannel,
     * updateCategory and saveCategoryOrder.
     */
    private ItemSettingsViewModel channelStateViewModel;
    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;

    /**
     * Digits typed on the remote so far. It is cleared when the number is out of range, when the
     * timer finds no matching row, or after a channel plays.
     */
    private String searchInput = "";
    /**
     * Counts one-second ticks since the last digit; the selection fires once it passes 3.
     */
    private int ticks;
    private Runnable searchRunnable;
    /**
     * Built while the activity is constructed on the main thread, so the posted search runnable
     * can touch views directly.
     */
    private Handler handler = new Handler();

    /**
     * Positions in the current adapter lists, not ids; a new category resets selectedChannel to 0.
     */
    private int selectedChannel = 0, selectedCategory = 0;

    /**
     * Both popups are built once in onCreate and shown again on every long press.
     */
    private PopupWindow channelSettingsPopup;
    private PopupWindow categorySettingsPopup;
    Button categoryLockButton;
    Button categoryUpButton;
    Button categoryDownButton;
    /**
     * Read from the live_player preference; 2 means one external player package and any other
     * value means the other.
     */
    private int playerType;

    /**
     * Makes only the first channel list delivered after launch start playback; later updates only
     * refresh the list.
     */
    private boolean firstLoad = true;

    @BindView(R.id.list_panel)  ListView channelsRV;
    @BindView(R.id.channels_button)    TextView search_key;
    @BindView(R.id.menu_root)   ListView packagesRV;
    @BindView(R.id.mainRoot)    ConstraintLayout mainRoot;
    @BindView(R.id.menu_layout) ConstraintLayout menuLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external);

        // Injection must come before the view model lookups below, and ButterKnife binding after
        // setContentView so the bound ids exist.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        // Channel and settings view models are always created; the category model only when the
        // platform check passes.
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        if (PlatformUtils.isAllowed(this))
            categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCategoryViewModel.class);
        channelStateViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);

        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);

        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        // The detector uses SwipeListener for every touch routed through onTouchEvent.
        gestureDetector = new GestureDetector(this, new ExternalActivity.SwipeListener());

        // The LiveData observers registered here deliver only once the activity is started, so
        // playerType and both popups are set before any first channel plays.
        loadCategories();

        initChannelSettings();
        initCategorySettings();

        playerType = PreferenceUtils.preferences.getInt("live_player", 2);
    }

    // search functionality
    private void startSearchTimer() {
        // Dropping the pending post restarts the countdown, so each new digit gives the full wait
        // again.
        handler.removeCallbacks(searchRunnable);
        ticks = 0;
        // Timing from the last digit: run at 0 s with ticks 0 schedules tick 1; ticks 1, 2 and 3
        // each schedule one more second; at about 4 s ticks is 4 and the typed number is selected.
        // An empty buffer at that point just stops the loop.
        searchRunnable = () -> {
            if (ticks > 3 && !searchInput.isEmpty()) {
                    // The typed number is 1-based and the list 0-based, so "12" selects position
                    // 11.
                    int pos = Integer.parseInt(searchInput) - 1;
                    // Checked again because the channel list may have changed during the
                    // four-second wait.
                    if (pos < channelAdapter.getCount()) {
                        search_key.setVisibility(View.GONE);
                        selectedChannel = pos;
                        selectChannel(pos);
                    } else {
                        searchInput = "";
                        search_key.setVisibility(View.GONE);
                    }
            } else if (ticks <= 3) {
                scheduleTick();
            }
        };

        // Running it at once does no selection (ticks is 0); it only schedules the first
        // one-second tick.
        searchRunnable.run();
    }

    private void scheduleTick() {
        ticks++;
        // postAtTime uses the uptime clock, so the tick lands one second after now.
        long time = SystemClock.uptimeMillis() + 1000L;
        handler.postAtTime(searchRunnable, time);
    }

    // events handler
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up and other actions go straight to default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back finishes the activity, and the event still reaches super at the end of the
            // method.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode())
                finish();
            else if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode() || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                // Center or Enter opens the menu while it is hidden; when it is shown the key goes
                // to default dispatch so the focused list handles it.
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Down moves to the previous index and wraps: with 10 channels, 0 goes to 9.
                    selectedChannel =  selectedChannel == 0 ? channelAdapter.getCount() - 1 : selectedChannel - 1;
                    selectChannel(selectedChannel);
                    return true;
                }
            } else if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Up moves to the next index and wraps: with 10 channels, 9 goes to 0.
                    selectedChannel =  selectedChannel == channelAdapter.getCount() - 1 ? 0 : selectedChannel + 1;
                    selectChannel(selectedChannel);
                    return true;
                }
            } else if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    // Digit keys 0 to 9 all follow the same steps: append the digit, show the
                    // buffer, and restart the timer only while the number fits the list. With 50
                    // channels, "5" then "7" gives 57, which is out of range, so "No exist data"
                    // is shown, no timer starts and the buffer is cleared for the next number.
                    searchInput = searchInput+"0";
                    search_key.setText(searchInput);
                    // Same 1-based check as in startSearchTimer; "0" gives -1, which passes
                    // because it is not above the last index.
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"1";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"2";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"3";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"4";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"5";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"6";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"7";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"8";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {
                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            } else if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    searchInput = searchInput+"9";
                    search_key.setText(searchInput);
                    int pos = Integer.parseInt(searchInput) - 1;
                    if (pos <= channelAdapter.getCount() - 1) {

                        startSearchTimer();
                    } else {
                        search_key.setText("No exist data");
                        searchInput = "";
                    }
                    return true;
                }
            }
        }
        // Unhandled keys, and handled keys while the menu is visible, take the normal path, so
        // focused lists move their own selection.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity at once instead of returning to an earlier screen state.
        finish();
    }

    @OnItemClick(R.id.list_panel)
    public void onChannelItemClick(AdapterView<?> parent, int position) {
        // Keeps the key-driven index in step with the tapped row so Up and Down continue from it.
        selectedChannel = position;
        selectChannel(position);
    }

    @OnItemLongClick(R.id.list_panel)
    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        // Returning true consumes the long press so no ordinary click follows it.
        showChannelMenu(channelAdapter.getChannel(position));
        return true;
    }

    @OnItemClick(R.id.menu_root)
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        // An unlocked category loads at once; a locked one asks for the password, or asks for one
        // to be created when none is stored yet.
        LiveCategory category = categoryAdapter.getCategory(position);
        if (!category.isLocked()) {
            selectedCategory = position;
            // A new category starts at its first channel, and focus moves to the channel list.
            selectedChannel = 0;
            loadChannels(category.getCategoryId());
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else {
            if (!hasNoPassword()){
                promptCategoryPassword(category, position);
            } else {
                showCreatePasswordDialog();
            }
        }
    }

    @OnItemLongClick(R.id.menu_root)
    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {
        showCategoryMenu(position);
        return true;
    }

    // helper functions
    private void selectChannel(int position) {
        // A null channel is ignored, and any exception from playback or the password dialog is
        // swallowed so a bad row cannot crash the key handler.
        ChannelItem channel = channelAdapter.getChannel(position);
        if (channel != null) {
            try {
                if (!channel.isLocked()) {
                    playChannel(channel);
                    // Clearing the buffer here ends a typed-number search once the channel has
                    // played.
                    searchInput = "";
                } else {
                    promptChannelPassword(channel, position);
                }
            } catch (Exception ignored) {}
        }
    }

    private void playChannel(ChannelItem channel) {

        // ApiParams builds the stream address from the section name "live" and a file name made of
        // the stream id plus ".ts".
        Uri uri = Uri.parse(ApiParams.getStreamUrl("live", channel.getStreamId().toString() + ".ts"));

        // show suggestion player install.
        if (playerType == 2) {
            if (isPackageInstalled(this, "com.mxtech.videoplayer.ad")) {
                playWithMxPlayer(uri);
            } else {
                // If the chosen player app is missing, nothing plays; the user is offered the
                // store page for it instead.
                showPlayerInstallDialog(getString(R.string.mx_player), "com.mxtech.videoplayer.ad");
            }
        } else {
            if (isPackageInstalled(this, "org.videolan.vlc")) {
                playWithVlc(uri);
            } else {
                showPlayerInstallDialog(getString(R.string.vlc_player), "org.videolan.vlc");
            }
        }
    }

    /**
     * Plays the locked channel only when the typed text matches the stored password; the dialog
     * closes after either outcome.
     */
    private void promptChannelPassword(ChannelItem channelItem,
                                       int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        final EditText password = dialogView.findViewById(R.id.password);
        // The on-screen keyboard stays hidden on focus, so navigating with the remote does not pop
        // it up; clicking the field opens it through showKeyboard.
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the keyboard hidden when the dialog window first appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPassword = password.getText().toString();
                String actualPassword = PreferenceUtils.getString("user_password");
                // An empty entry is always rejected, even before comparing it with the stored
                // password.
                if (!enteredPassword.isEmpty() && enteredPassword.equals(actualPassword)) {
                    playChannel(channelItem);
                    searchInput = "";
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Password gate for opening a locked category; on success it does the same steps as tapping an
     * unlocked category.
     */
    private void promptCategoryPassword(LiveCategory category,
                                       int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        final EditText password = dialogView.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPassword = password.getText().toString();
                String actualPassword = PreferenceUtils.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(actualPassword)) {
                    selectedCategory = position;
                    selectedChannel = 0;
                    loadChannels(category.getCategoryId());
                    channelsRV.requestFocus();
                    channelsRV.setSelection(0);                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Clears the lock of a channel after a correct password, saves it through updateChannel, and
     * closes the channel popup as well as this dialog.
     */
    private void promptUnlockChannel(ChannelItem channelItem) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        final EditText password = dialogView.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPassword = password.getText().toString();
                String actualPassword = PreferenceUtils.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(actualPassword)) {
                    // The lock flag is changed on the adapter's own item, so the list redraws with
                    // the new state after updateChannel notifies it.
                    channelItem.setLocked(false);
                    updateChannel(channelItem);
                    channelSettingsPopup.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Category version of promptUnlockChannel: a correct password clears the lock, saves it and
     * closes the category popup.
     */
    private void promptUnlockCategory(LiveCategory category) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        final EditText password = dialogView.findViewById(R.id.password);
        password.setShowSoftInputOnFocus(false);
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPasswordBtn = dialogView.findViewById(R.id.enter_password);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        enterPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredPassword = password.getText().toString();
                String actualPassword = PreferenceUtils.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(actualPassword)) {
                    category.setLocked(false);
                    updateCategory(category);
                    categorySettingsPopup.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the shared channel popup and rebinds its two buttons to this channel, with labels
     * showing the current favorite and lock state.
     */
    private void showChannelMenu(ChannelItem channelItem) {
        channelSettingsPopup.showAtLocation(mainRoot, Gravity.CENTER, 0, 0);

        if (channelItem.isFavorite()) {
            channelFavoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            channelFavoriteButton.setText(getResources().getString(R.string.add_fav));
        }

        if (channelItem.isLocked()) {
            channelLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            channelLockButton.setText(getResources().getString(R.string.add_lock));
        }

        // Favorite toggles need no password; the change is saved and the popup closes.
        channelFavoriteButton.setOnClickListener(
                v -> {
                    channelItem.setFavorite(!channelItem.isFavorite());
                    updateChannel(channelItem);
                    channelSettingsPopup.dismiss();
                }
        );

        channelLockButton.setOnClickListener(
                v -> {
                    // Without a stored password the lock button only offers to create one. Locking
                    // needs no password, but unlocking goes through promptUnlockChannel.
                    if (hasNoPassword()){
                        showCreatePasswordDialog();
                    } else {
                        if (channelItem.isLocked()) {
                            promptUnlockChannel(channelItem);
                        } else {
                            channelItem.setLocked(true);
                            updateChannel(channelItem);
                            channelSettingsPopup.dismiss();
                        }
                    }
                }
        );

    }

    /**
     * Opens the category popup for a row; Up and Down move that row in the adapter and save the
     * whole order after each move.
     */
    private void showCategoryMenu(int position) {

        // A one-element array lets the lambdas below change the tracked position, since captured
        // locals must be effectively final.
        final int[] selected = {position};
        categorySettingsPopup.showAtLocation(mainRoot, Gravity.CENTER, 0, 0);

        categoryUpButton.setOnClickListener(
                v -> {
                    // Example: from position 3, Up swaps it with row 2 and tracks 2. At row 0 Up
                    // does nothing, and at the last row Down does nothing.
                    if (selected[0] > 0) {
                        categoryAdapter.moveUp(selected[0]);
                        selected[0] = selected[0] - 1;
                        saveCategoryOrder();
                        packagesRV.setSelection(selected[0]);
                    }
                }
        );
        categoryDownButton.setOnClickListener(
                v -> {
                    if (selected[0] < categoryAdapter.getCount() - 1) {
                        categoryAdapter.moveDown(selected[0]);
                        selected[0] = selected[0] + 1;
                        saveCategoryOrder();
                        packagesRV.setSelection(selected[0]);
                    }
                }
        );

        // The lock controls read the category at selected[0], so after a move they still refer to
        // the moved row.
        if (categoryAdapter.getCategory(selected[0]).isLocked()) {
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }

        // Same rules as the channel lock button. Here the category is read through the adapter at
        // selected[0] each time, so the button label set when the popup opened stays as it was
        // after moves.
        categoryLockButton.setOnClickListener(
                v -> {
                    if (hasNoPassword()){
                        showCreatePasswordDialog();
                    } else {
                        if (categoryAdapter.getCategory(selected[0]).isLocked()) {
                            promptUnlockCategory(categoryAdapter.getCategory(selected[0]));
                        } else {
                            categoryAdapter.getCategory(selected[0]).setLocked(true);
                            updateCategory(categoryAdapter.getCategory(selected[0]));
                            categorySettingsPopup.dismiss();
                        }
                    }
                }
        );

    }

    /**
     * Builds the channel popup once; true makes it focusable, so remote keys reach its buttons
     * while it is open.
     */
    private void initChannelSettings() {
        final View container =  getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        channelSettingsPopup = new PopupWindow(container, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        // A transparent background lets the popup show only its layout and, with outside touch
        // enabled, close on a tap outside it.
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(0));
        channelFavoriteButton = container.findViewById(R.id.btn_favorite);
        channelLockButton = container.findViewById(R.id.btn_lock);
    }

    /**
     * Builds the category popup once and keeps its lock, up and down buttons for showCategoryMenu
     * to rebind.
     */
    private void initCategorySettings() {
        final View container =  getLayoutInflater().inflate(R.layout.category_settings, null, false);
        categorySettingsPopup = new PopupWindow(container, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(0));
        categoryLockButton = container.findViewById(R.id.btn_lock);
        categoryUpButton = container.findViewById(R.id.button_up);
        categoryDownButton = container.findViewById(R.id.button_down);

    }

    /**
     * Asks for the keyboard only on click, because the password fields suppress it on focus.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Shows the menu panel and puts focus and scroll on the selected channel so the remote
     * continues from it.
     */
    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        channelsRV.setSelection(selectedChannel);
        channelsRV.smoothScrollToPosition(selectedChannel);
    }

    /**
     * Decides whether dispatchKeyEvent handles a key itself or passes it to the focused list.
     */
    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * An empty stored string means no password has been created yet.
     */
    private boolean hasNoPassword(){
        return PreferenceUtils.getString("user_password").length() == 0;
    }

    /**
     * The id "-1" stands for the favorites list; any other id loads that category's channels. Each
     * call registers an observer tied to this activity's lifecycle.
     */
    private void loadChannels(String id) {
        boolean isFavorites = id.equals("-1");
        try {
        if (isFavorites) {
            channelViewModel.loadFavoriteChannels();
            channelViewModel.getFavoriteChannels().observe(this, new Observer<List<ChannelItem>>() {
                @Override
                public void onChanged(List<ChannelItem> channels) {
                    channelAdapter.setChannels(channels);
                    // Each new list resets the list selection to its top, lets Left move focus to
                    // the category list, and focuses the channel list.
                    channelsRV.setSelectionAfterHeaderView();
                    channelsRV.setNextFocusLeftId(packagesRV.getId());
                    channelsRV.requestFocus();
                    // Only the first delivery after launch plays a channel; switching category
                    // later does not play anything until one is chosen.
                    if (firstLoad) {
                        selectChannel(selectedChannel);
                        firstLoad = false;
                    }
                }
            });
        } else {
            channelViewModel.loadCategoryChannels(id);
            channelViewModel.getCategoryChannels().observe(this, new Observer<List<ChannelItem>>() {
                @Override
                public void onChanged(List<ChannelItem> channels) {
                    channelAdapter.setChannels(channels);
                    channelsRV.setSelectionAfterHeaderView();
                    channelsRV.setNextFocusLeftId(packagesRV.getId());
                    channelsRV.requestFocus();
                    if (firstLoad) {
                        selectChannel(selectedChannel);
                        firstLoad = false;
                    }
                }
            });
        }
        } catch (Exception ignored) {}
    }

    private void loadCategories() {
        // With no category view model, neither categories nor channels are loaded.
        if (categoryViewModel == null) return;
        categoryViewModel.fetchCategories();
        categoryViewModel.getCategories().observe(this, new Observer<List<LiveCategory>>() {
            @Override
            public void onChanged(List<LiveCategory> categories) {
                categoryAdapter.setCategories(categories);
                // Every category update reloads the channels of the category at selectedCategory,
                // so a reorder can change which category's channels are shown.
                loadChannels(categoryAdapter.getCategory(selectedCategory).getCategoryId());
            }
        });
    }

    /**
     * Saves the changed channel, stores its favorite and lock flags as a ChannelState keyed by
     * stream id, and redraws the list.
     */
    private void updateChannel(ChannelItem channelItem) {
        channelViewModel.saveChannel(channelItem);
        // Channel records use 1 as their last value, and category records use 2.
        channelStateViewModel.save(new ChannelState(
                channelItem.getStreamId().toString(),
                channelItem.getNum(),
                channelItem.isFavorite(),
                channelItem.isLocked(),
                1
        ));
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Category counterpart of updateChannel; the record keeps the category's order id and lock
     * flag, and always passes true as the third value.
     */
    private void updateCategory(LiveCategory category) {
        categoryViewModel.updateCategory(category);
        channelStateViewModel.save(new ChannelState(
                category.getCategoryId(),
                category.getOrderId(),
                true,
                category.isLocked(),
                2
        ));
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the adapter's current order into records whose order is the row index, saves them in
     * one call, and copies the order and lock back into the categories before replacing them in
     * the view model.
     */
    private void saveCategoryOrder() {
        List<ChannelState> stateList = new ArrayList<>();
        List<LiveCategory> categoryList = categoryAdapter.getCategories();
        for(int i = 0; i < categoryList.size(); i++){
            // Example: after moving the row at 3 up, the moved category sits at index 2 and is
            // stored with order 2, while the one it passed is stored with order 3.
            stateList.add(new ChannelState(
                    categoryList.get(i).getCategoryId(),
                    i,
                    true,
                    categoryList.get(i).isLocked(),
                    2
            ));
        }
        channelStateViewModel.saveAll(stateList);
        // Matches each record to its category by id; the loop nests, so the cost grows with the
        // square of the number of categories.
        for(ChannelState state : stateList) {
            for(LiveCategory category : categoryList) {
                if (state.getEntityId().equals(category.getCategoryId())) {
                    category.setOrderId(state.getItemOrder());
                    category.setLocked(state.isLocked());
                }
            }
        }

        categoryViewModel.replaceCategories(categoryList);
    }

    // play external players

    private void playWithVlc(Uri uri) {
        // Targets a fixed activity of the player package, so the intent goes straight to that
        // player.
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage("org.videolan.vlc");
        // Normalizing makes the URI scheme and MIME type lower case before matching.
        vlcIntent.setDataAndTypeAndNormalize(uri, "video/*");
        ComponentName comp = new ComponentName("org.videolan.vlc",
                "org.videolan.vlc.gui.video.VideoPlayerActivity");
        vlcIntent.setComponent(comp);
        startActivity(vlcIntent);
    }

    private void playWithMxPlayer(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The stream is sent with the HLS playlist MIME type and limited to the player package.
        intent.setDataAndType(url, "application/x-mpegURL");
        intent.setPackage("com.mxtech.videoplayer.ad");
        startActivity(intent);
    }

    // check if app installed
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that result becomes false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    // show suggestion player install.
    private void showPlayerInstallDialog(String player, String packageName) {
        // Formats the player's display name into the download message.
        String message = getString(R.string.download_msg, player);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        TextView dialog_txt = dialogView.findViewById(R.id.dialog_text);
        yesButton.setText(getResources().getString(R.string.download));
        cancelButton.setText(getResources().getString(R.string.cancel));
        dialog_txt.setText(message);
        dialog_title.setText(getResources().getString(R.string.important));
        alertDialogBuilder.setView(dialogView);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme opens the store app; when nothing handles it, the web
                    // store link is used instead. The dialog closes after either.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog; no playback follows.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Stores a new password after three checks in order: neither field empty, both at least 5
     * characters, both equal. The dialog stays open after a failed check.
     */
    public void showCreatePasswordDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
        dialog_title.setText(getResources().getString(R.string.create_pass));
        final EditText password = dialogView.findViewById(R.id.password);
        final EditText confirmPassword = dialogView.findViewById(R.id.confirm_password);
        password.setShowSoftInputOnFocus(false);
        confirmPassword.setShowSoftInputOnFocus(false);
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        confirmPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button savePassword = dialogView.findViewById(R.id.save_password);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        // Starts with focus on the first field; the keyboard still opens only when the field is
        // clicked.
        password.requestFocus();
        savePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password_str = password.getText().toString();
                String confirm_password_str = confirmPassword.getText().toString();
                if (password_str.isEmpty() || confirm_password_str.isEmpty() ) {
                    showToast(getString(R.string.pass_not_empty));
                } else {
                    // Example: "1234" twice fails here as too short; "12345" and "12346" pass this
                    // check but fail the match below.
                    if (password_str.length() <5 || confirm_password_str.length() < 5) {
                        showToast(getString(R.string.pass_only_5_digits));
                    } else {
                        if (!password_str.equals(confirm_password_str)) {
                            showToast(getString(R.string.pass_must_be_same));
                        } else {
                            showToast(getString(R.string.password_saved));
                            // The password is stored as plain text under user_password, the key
                            // every unlock check above reads.
                            PreferenceUtils.putString("user_password", password_str);
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Short toast used by the password dialogs for errors and confirmation.
     */
    public void showToast(String  text) {
        Toast.makeText(ExternalActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // Touches that reach the activity go to the swipe detector first; only those it does not
        // handle get the default handling.
        if (gestureDetector.onTouchEvent(touchevent))
            return true;

        return super.onTouchEvent(touchevent);
    }
}
