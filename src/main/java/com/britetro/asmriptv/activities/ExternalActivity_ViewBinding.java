/*
 * Connects ExternalActivity's layout to its fields and handlers for as long as the binding lives.
 * The constructor finds each required view in source, casts it and stores it on target. For the
 * two ListViews it also installs item-click and long-press listeners that pass the parent and
 * position on to target's handlers. Those two list views are kept in their own fields so unbind()
 * can remove the listeners later. unbind() works once only: it drops target, nulls every bound
 * field, then detaches the four listeners.
 */
package com.britetro.asmriptv.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britetro.tsmriptz.R;

/**
 * Binder that wires the live screen's views and the clicks and long presses of its two lists, and
 * clears them again on unbind.
 */
public class ExternalActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a second unbind() is detected.
     */
    private ExternalActivity target;

    /**
     * Kept only so unbind() can detach the channel list's click and long-press listeners.
     */
    private View viewChannels;

    private View viewPackages;

    public ExternalActivity_ViewBinding(final ExternalActivity target, View source) {
        this.target = target;

        // One lookup serves the field and both listeners; if the layout lacks the view, the lookup
        // throws with this description.
        View view = Utils.findRequiredView(source, R.id.list_panel, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
        target.channelsRV = Utils.castView(view, R.id.list_panel, "field 'channelsRV'", ListView.class);
        viewChannels = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                target.onChannelItemClick(parent, position);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View item, int position, long id) {
                // The handler's boolean is passed straight back: true consumes the long press,
                // false leaves it unconsumed for the list.
                return target.onLongChannelItemClick(parent, position);
            }
        });
        target.search_key = Utils.findRequiredViewAsType(source, R.id.channels_button, "field 'search_key'", TextView.class);
        // Same pattern as the channel list, reusing the local view variable for the second list.
        view = Utils.findRequiredView(source, R.id.menu_root, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
        target.packagesRV = Utils.castView(view, R.id.menu_root, "field 'packagesRV'", ListView.class);
        viewPackages = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                target.onPackageItemClick(parent, position);
            }
        });
        ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View item, int position, long id) {
                return target.onLongCategoryItemClick(parent, position);
            }
        });
        target.mainRoot = Utils.findRequiredViewAsType(source, R.id.mainRoot, "field 'mainRoot'", ConstraintLayout.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ExternalActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops holding the activity even if a later step
        // throws.
        this.target = null;

        target.channelsRV = null;
        target.search_key = null;
        target.packagesRV = null;
        target.mainRoot = null;
        target.menuLayout = null;

        ((AdapterView<?>) viewChannels).setOnItemClickListener(null);
        ((AdapterView<?>) viewChannels).setOnItemLongClickListener(null);
        viewChannels = null;
        ((AdapterView<?>) viewPackages).setOnItemClickListener(null);
        ((AdapterView<?>) viewPackages).setOnItemLongClickListener(null);
        viewPackages = null;
    }
}
