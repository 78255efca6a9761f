/*
 * Binds the social-contact layout to a SocialContactViewModel in both directions. executeBindings
 * copies the model's three SocialInfo strings into the input boxes and wires four views to the
 * model's click commands. Three inverse listeners copy edits from the input boxes back into
 * SocialInfo. State lives in mDirtyFlags, where bit 0x1 marks a new view model and bit 0x2 marks a
 * full invalidation; setters and invalidateAll set bits under a lock and call requestRebind, and
 * executeBindings consumes them. The constructor runs invalidateAll last, so the first pass, which
 * installs the text listeners, sees every view field assigned.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;

public class ActivitySocialContactBindingImpl extends ActivitySocialContactBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to their slot in the bindings
        // array. Slots 0 to 7 hold the views with expressions, so these take 8, 9 and 10, for 11
        // slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.infoM, 10);
    }
    /**
     * Views with expressions but no id are reachable only through these private fields: the root,
     * two views tied to finishCommand, and one tied to clickToGuide.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.aliyun.cloudpin.widget.AliFontTextView mboundView6;
    /**
     * Runs when the facebook box reports a text change and passes the value from
     * getEditTextContent to socialInfo.setFacebook. If the view model or its socialInfo is null,
     * the edit is dropped. mDirtyFlags is not touched, so no rebind follows.
     */
    private androidx.databinding.InverseBindingListener facebookonTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of socialContactViewModel.socialInfo.facebook
            //         is socialContactViewModel.socialInfo.setFacebook((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.getEditTextContent(facebook);
            // socialContactViewModel
            com.aliyun.cloudpin.socialcontact.SocialContactViewModel socialContactViewModel = mSocialContactViewModel;
            boolean socialContactViewModelBoolean = false;
            // socialContactViewModel.socialInfo != null
            boolean socialContactViewModelSocialInfoJavaLangObjectNull = false;
            // socialContactViewModel.socialInfo
            com.aliyun.cloudpin.entity.SocialInfo socialContactViewModelSocialInfo = null;
            // socialContactViewModel != null
            socialContactViewModelBoolean = (socialContactViewModel) != (null);
            if (socialContactViewModelBoolean) {
                socialContactViewModelSocialInfo = socialContactViewModel.socialInfo;

                socialContactViewModelSocialInfoJavaLangObjectNull = (socialContactViewModelSocialInfo) != (null);
                if (socialContactViewModelSocialInfoJavaLangObjectNull) {




                    socialContactViewModelSocialInfo.setFacebook(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the facebook listener, for the instagram box and setInstagram.
     */
    private androidx.databinding.InverseBindingListener instagramonTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of socialContactViewModel.socialInfo.instagram
            //         is socialContactViewModel.socialInfo.setInstagram((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.getEditTextContent(instagram);
            // socialContactViewModel
            com.aliyun.cloudpin.socialcontact.SocialContactViewModel socialContactViewModel = mSocialContactViewModel;
            boolean socialContactViewModelBoolean = false;
            // socialContactViewModel.socialInfo != null
            boolean socialContactViewModelSocialInfoJavaLangObjectNull = false;
            // socialContactViewModel.socialInfo
            com.aliyun.cloudpin.entity.SocialInfo socialContactViewModelSocialInfo = null;
            // socialContactViewModel != null
            socialContactViewModelBoolean = (socialContactViewModel) != (null);
            if (socialContactViewModelBoolean) {
                socialContactViewModelSocialInfo = socialContactViewModel.socialInfo;

                socialContactViewModelSocialInfoJavaLangObjectNull = (socialContactViewModelSocialInfo) != (null);
                if (socialContactViewModelSocialInfoJavaLangObjectNull) {




                    socialContactViewModelSocialInfo.setInstagram(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works the same way for twitter. All three listeners read mSocialContactViewModel at call
     * time, so after a model swap, edits go to the new model without reinstalling the listener.
     */
    private androidx.databinding.InverseBindingListener twitteronTextChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of socialContactViewModel.socialInfo.twitter
            //         is socialContactViewModel.socialInfo.setTwitter((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.getEditTextContent(twitter);
            // socialContactViewModel
            com.aliyun.cloudpin.socialcontact.SocialContactViewModel socialContactViewModel = mSocialContactViewModel;
            boolean socialContactViewModelBoolean = false;
            // socialContactViewModel.socialInfo != null
            boolean socialContactViewModelSocialInfoJavaLangObjectNull = false;
            // socialContactViewModel.socialInfo
            com.aliyun.cloudpin.entity.SocialInfo socialContactViewModelSocialInfo = null;
            // socialContactViewModel != null
            socialContactViewModelBoolean = (socialContactViewModel) != (null);
            if (socialContactViewModelBoolean) {
                socialContactViewModelSocialInfo = socialContactViewModel.socialInfo;

                socialContactViewModelSocialInfoJavaLangObjectNull = (socialContactViewModelSocialInfo) != (null);
                if (socialContactViewModelSocialInfoJavaLangObjectNull) {




                    socialContactViewModelSocialInfo.setTwitter(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry for an inflated root. mapBindings walks the tree and fills 11 slots, using tags
     * for the views with expressions and sViewsWithIds for the rest.
     */
    public ActivitySocialContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order here fixes which view each public field gets; for example, slot 7 becomes
     * done and slot 3 becomes twitter. A local field count of 0 means no observable is watched.
     */
    private ActivitySocialContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontButton) bindings[7]
            , (com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, once the views are found.
        this.done.setTag(null);
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.aliyun.cloudpin.widget.AliFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.twitter.setTag(null);
        // Ties the root view to this binding, so a later lookup on the same root can find it.
        setRootTag(root);
        // Schedules the first full pass after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still satisfies the 0x3 mask in
                // executeBindings, so a full pass reruns every adapter and also reinstalls the
                // three text listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, which includes the initial all-ones value before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 10 is accepted; any other id returns false and leaves the binding unchanged. An
     * object of the wrong type passed with id 10 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setSocialContactViewModel((com.aliyun.cloudpin.socialcontact.SocialContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting the flag, so a pass that sees the flag reads the new model.
     * Null is allowed: the next pass then pushes null text and null commands to every view.
     */
    @Override
    public void setSocialContactViewModel(@Nullable com.aliyun.cloudpin.socialcontact.SocialContactViewModel SocialContactViewModel) {
        this.mSocialContactViewModel = SocialContactViewModel;
        synchronized(this) {
            // Bit 0x1 alone reruns the value and command block but skips the listener block, which
            // tests 0x2. For example, 0x1 & 0x3 = 0x1 but 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 10, the same id setVariable matches, has
        // changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so this always reports that
     * nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Runs on the rebind that the setters request. Nothing inside the view model is observed, so
     * changes made to SocialInfo after a pass reach the views only when a flag is set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String socialContactViewModelSocialInfoFacebook = null;
        java.lang.String socialContactViewModelSocialInfoTwitter = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand socialContactViewModelFinishCommand = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand socialContactViewModelClickToGuide = null;
        com.aliyun.cloudpin.socialcontact.SocialContactViewModel socialContactViewModel = mSocialContactViewModel;
        java.lang.String socialContactViewModelSocialInfoInstagram = null;
        com.aliyun.cloudpin.entity.SocialInfo socialContactViewModelSocialInfo = null;
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand socialContactViewModelDoneClick = null;

        // Every value starts as null, so a null model or a null socialInfo leaves the matching
        // locals null, and the adapters below receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (socialContactViewModel != null) {
                    // read socialContactViewModel.finishCommand
                    socialContactViewModelFinishCommand = socialContactViewModel.finishCommand;
                    // read socialContactViewModel.clickToGuide
                    socialContactViewModelClickToGuide = socialContactViewModel.clickToGuide;
                    // read socialContactViewModel.doneClick
                    socialContactViewModelDoneClick = socialContactViewModel.doneClick;
                    // read socialContactViewModel.socialInfo
                    socialContactViewModelSocialInfo = socialContactViewModel.socialInfo;
                }


                // Text is read only when socialInfo exists; the commands are still set while
                // socialInfo is null.
                if (socialContactViewModelSocialInfo != null) {
                    // read socialContactViewModel.socialInfo.instagram
                    socialContactViewModelSocialInfoInstagram = socialContactViewModelSocialInfo.getInstagram();
                    // read socialContactViewModel.socialInfo.facebook
                    socialContactViewModelSocialInfoFacebook = socialContactViewModelSocialInfo.getFacebook();
                    // read socialContactViewModel.socialInfo.twitter
                    socialContactViewModelSocialInfoTwitter = socialContactViewModelSocialInfo.getTwitter();
                }
        }
        // Uses the same mask as the block above, so the reads and the view updates always happen
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.done, socialContactViewModelDoneClick, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.setEditTextContent(this.facebook, socialContactViewModelSocialInfoFacebook);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.setEditTextContent(this.instagram, socialContactViewModelSocialInfoInstagram);
            // Two views share finishCommand, so either one triggers the same command. The final
            // false is passed unchanged to every onClickCommand call here.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, socialContactViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, socialContactViewModelFinishCommand, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, socialContactViewModelClickToGuide, false);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.setEditTextContent(this.twitter, socialContactViewModelSocialInfoTwitter);
        }
        // Runs only for full invalidations, including the first pass where the flags start at all
        // ones, so a model swap alone does not reattach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.onTextChangedListener(this.facebook, facebookonTextChangedListener);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.onTextChangedListener(this.instagram, instagramonTextChangedListener);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox.ViewAdapter.onTextChangedListener(this.twitter, twitteronTextChangedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialContactViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
