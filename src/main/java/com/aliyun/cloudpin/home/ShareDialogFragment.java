/*
 * Shows a dialog that summarises the user's home page stats. newInstance stores the HomePageInfo
 * and Promotion from a pair as serializable fragment arguments. onCreateDialog inflates the
 * layout, wires the close button and fills the text views from those arguments. onStart then sizes
 * the dialog window to four fifths of the screen width, and show adds the fragment with a commit
 * that tolerates saved state.
 */
package com.aliyun.cloudpin.home;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.Promotion;

public class ShareDialogFragment extends DialogFragment {

    public static final String KEY_HOME_PAGE_INFO = "homePageInfo";
    public static final String KEY_PROMOTION = "promotion";

    /**
     * Both halves of the pair go into the arguments bundle so they survive fragment recreation;
     * the getters below read them back by the same keys, and filling the view needs the home page
     * info to be present.
     */
    public static ShareDialogFragment newInstance(Pair<HomePageInfo, Promotion> homePageInfoPair) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_HOME_PAGE_INFO, homePageInfoPair.first);
        bundle.putSerializable(KEY_PROMOTION, homePageInfoPair.second);
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }

    public HomePageInfo getHomePageInfoArg() {
        return (HomePageInfo) (getArguments().getSerializable(KEY_HOME_PAGE_INFO));
    }

    public Promotion getPromotionArg() {
        return (Promotion) (getArguments().getSerializable(KEY_PROMOTION));
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = View.inflate(activity, R.layout.share_dialog_fragment, null);
        v.findViewById(R.id.close_btn).setOnClickListener((view) -> dismiss());
        builder.setView(v);
        // The content view is built for the AlertDialog rather than returned from onCreateView, so
        // the fragment calls onViewCreated itself to fill in the text fields before the dialog is
        // created.
        onViewCreated(v, savedInstanceState);
        return builder.create();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A negative step count, such as the -1 set before the device reports steps, is shown as
        // an empty string instead of a number.
        HomePageInfo homePageInfo = getHomePageInfoArg();
        getPromotionArg();

        ((TextView) view.findViewById(R.id.achievement_level_text)).setText(homePageInfo.getAchievement());
        ((TextView) view.findViewById(R.id.friends_count_text)).setText(String.valueOf(homePageInfo.getFriends()));
        ((TextView) view.findViewById(R.id.pin_count_text)).setText(String.valueOf(homePageInfo.getUnlockedpinfaces()));
        ((TextView) view.findViewById(R.id.steps_text)).setText(homePageInfo.getSteps() < 0 ? "" : String.valueOf(homePageInfo.getSteps()));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog's window exists and is attached by then.
        applyWindowAttributes();
    }

    private void applyWindowAttributes() {
        Window window = getDialog().getWindow();
        WindowManager windowManager = window.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams wAttributes = window.getAttributes();
        // Only the width is changed: a 1080 px wide display gives 1080 * 4 / 5 = 864 px, and the
        // height keeps its current value.
        wAttributes.width = displayMetrics.widthPixels * 4 / 5;
        window.setAttributes(wAttributes);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // commitAllowingStateLoss lets the dialog be shown even after the host has saved its
        // state; if the transaction still throws IllegalStateException, the dialog is simply not
        // shown.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }
    }
}
