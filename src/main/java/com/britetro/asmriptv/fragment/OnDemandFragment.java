/*
 * Lists archive channels in a horizontal grid and plays a catch-up link for the tapped channel
 * with the player chosen in preferences. onViewCreated reads ondemand_player once, defaulting to
 * 1. Values 0 and 1 start one of two in-app player activities, 2 uses one external app, and any
 * other value uses a second external app. An external app is launched only if it is installed;
 * otherwise a dialog offers its store page.
 */
package com.britetro.asmriptv.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.asmriptv.activities.VodActivity;
import com.britetro.asmriptv.activities.VodVlcActivity;
import com.britetro.asmriptv.adapter.OnDemandAdapter;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.model.ChannelItem;
import com.britetro.asmriptv.database.content.LiveChannelViewModel;
import com.britetro.asmriptv.utils.ApiParams;
import com.britetro.asmriptv.utils.GridLayoutManager;
import com.britetro.asmriptv.utils.PreferenceUtils;
import com.britetro.tsmriptz.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.OnItemClickListener {

    private LiveChannelViewModel viewModel;
    private OnDemandAdapter adapter;

    @BindView(R.id.movies_list_recycler)
     RecyclerView mRecyclerView;

    @Inject
    ViewModelFactory viewModelFactory;

    private int playerType;

    /**
     * The download button opens the store listing for packageName through the market: scheme
     * first, and as a web page if no app handles that; the dialog closes either way.
     */
    private void showPlayerDialog(String appName,final String packageName) {

        String dialog_txt = getString(R.string.download_msg, appName);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yes_button = (Button) view.findViewById(R.id.yes_button);
        Button cancel_button = (Button) view.findViewById(R.id.cancel_button);
        TextView title_tv = (TextView) view.findViewById( R.id.dialog_title);
        TextView text_tv = (TextView) view.findViewById( R.id.dialog_text);
        yes_button.setText(getResources().getString(R.string.download));
        cancel_button.setText(getResources().getString(R.string.cancel));

        text_tv.setText(dialog_txt);
        title_tv.setText(getResources().getString(R.string.important));

        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                alertDialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    // Archive link covering the last 23 hours, counted in GMT+1
    private String buildLink(String id, String format) {
        // 23 hours in minutes, 1380, sent as the link's duration.
        String minutes = String.valueOf(TimeUnit.HOURS.toMinutes(23));
        // Epoch milliseconds do not depend on the calendar's zone; GMT+1 only affects how the
        // start time is formatted below.
        Long currentTimeStamp = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00")).getTime().getTime();
        long cal = currentTimeStamp - TimeUnit.HOURS.toMillis(23);
        Calendar resultDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        resultDate.setTimeInMillis(cal);
        // Example: when the GMT+1 clock reads 14:30, the start is 15:30 on the previous day, and
        // the string ends in ":15-30".
        String startTime = DateFormat.format("yyyy-MM-dd:kk-mm", resultDate).toString();

        return ApiParams.getCatchupUrl(id, startTime, minutes, format);

    }


    /**
     * Asks PackageManager for the package; NameNotFoundException means it is absent and yields
     * false.
     */
    private boolean isPackageInstalled(Context context,String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void loadVods() {

        // Starts the load and observes it for the view's lifetime; each delivered list replaces
        // the adapter's items.
        viewModel.loadArchiveChannels();
        viewModel.getArchiveChannels().observe(getViewLifecycleOwner(), new Observer<List<ChannelItem>>() {
            @Override
            public void onChanged(List<ChannelItem> result) {
                adapter.setItems(result);
            }
        });
    }

    private void playInMxPlayer(Uri link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link is typed as an HLS playlist and the intent is pinned to one package, so only
        // that app is asked to open it; callers check it is installed first.
        intent.setDataAndType(link, "application/x-mpegURL");
        intent.setPackage("com.mxtech.videoplayer.ad");
        startActivity(intent);
    }

    private void playInVlc(Uri link) {
        String vlcAction = "org.videolan.vlc";
        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setPackage(vlcAction);
        // Normalizes the URI scheme and MIME type; the explicit component below then targets that
        // app's video activity directly.
        vlcIntent.setDataAndTypeAndNormalize(link, "video/*");
        vlcIntent.setComponent(new ComponentName(vlcAction,
                vlcAction + ".gui.video.VideoPlayerActivity"));

        startActivity(vlcIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ondemand;
    }

    public void setupRecyclerView() {

        adapter = new OnDemandAdapter(getActivity(), this);
        // Three spans in horizontal orientation give three rows that scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        setupRecyclerView();
        loadVods();
        // Read once per created view, so a changed preference takes effect the next time the view
        // is created.
        playerType = PreferenceUtils.preferences.getInt("ondemand_player",1);
    }


    @Override
    public void onItemClick(View view, int position) {

        // Branches 0 and 1 differ only in the activity started; both pass the title, icon and an
        // m3u8 catch-up link built from the stream id.
        if(playerType == 0) {
            Intent intent = new Intent(getActivity(), VodVlcActivity.class);
            intent.putExtra("movie", "onDemand");
            intent.putExtra("name", adapter.getItem(position).getName());
            intent.putExtra("image", adapter.getItem(position).getStreamIcon());
            intent.putExtra("link", buildLink(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8"));
            startActivity(intent);
        }
        else if (playerType == 1){
            Intent intent = new Intent(getActivity(), VodActivity.class);
            intent.putExtra("movie", "onDemand");
            intent.putExtra("name", adapter.getItem(position).getName());
            intent.putExtra("image", adapter.getItem(position).getStreamIcon());
            intent.putExtra("link", buildLink(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8"));
            startActivity(intent);
        }
        else if(playerType ==2){
            // The package is checked first because the explicit intent has no other app to fall
            // back to.
            if(isPackageInstalled(getActivity(),"com.mxtech.videoplayer.ad")){
                String vpah_link = buildLink(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8");
                playInMxPlayer(Uri.parse(vpah_link));
            }else {
                showPlayerDialog(getString(R.string.mx_player),"com.mxtech.videoplayer.ad");
            }
        }
        else {
            // Reached for 3 and any value outside 0 to 2; for example 5 also picks this external
            // player.
            if(isPackageInstalled(getActivity(),"org.videolan.vlc")){
                String vpah_link = buildLink(String.valueOf(adapter.getItem(position).getStreamId()), "m3u8");
                playInVlc(Uri.parse(vpah_link));

            }else {
                showPlayerDialog(getString(R.string.vlc_player),"org.videolan.vlc");
            }

        }




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here fills viewModelFactory before onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
    }
}
