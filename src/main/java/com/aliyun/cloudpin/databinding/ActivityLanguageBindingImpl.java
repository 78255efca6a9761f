/*
 * Keeps three radio buttons and an image in step with a LanguageViewModel. Setting the model or
 * calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, reads the model's language and four commands once,
 * and pushes checked states and click commands onto the views. No field of the model is observed,
 * so a change to language inside the same model shows only after the model is set again or
 * invalidateAll runs.
 */
package com.aliyun.cloudpin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the language screen to a LanguageViewModel: each radio button runs the model's
 * command for its language and is checked when it is the language in use.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

    /**
     * Null because no other binding layouts are included here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects only views that carry binding tags and fetches none by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings walks the root's view tree into an array of 5 slots: 0 is the root LinearLayout,
     * 1 is the image, and 2 to 4 are the radio buttons.
     */
    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means the binding observes no fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.aliyun.cloudpin.widget.AliFontRadioButton) bindings[3]
            , (com.aliyun.cloudpin.widget.AliFontRadioButton) bindings[2]
            , (com.aliyun.cloudpin.widget.AliFontRadioButton) bindings[4]
            );
        // Clears the tags that were used to find these views while the bindings array was built.
        this.languageChinese.setTag(null);
        this.languageEnglish.setTag(null);
        this.languageJapanese.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the root view to this binding. invalidateAll then queues the first pass, so the
        // views show the model state, or the defaults, before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value. The 0x2 bit alone
                // already matches the 0x3 mask in executeBindings, so every view is rewritten on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use. The result is true from
        // construction until the first pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller knows the variable is not part of this layout.
        if (19 == variableId) {
            setLanguageViewModel((com.aliyun.cloudpin.language.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageViewModel(@Nullable com.aliyun.cloudpin.language.LanguageViewModel LanguageViewModel) {
        // The field is written before the dirty bit is set under the lock. A pass that later takes
        // the lock and sees bit 0x1 therefore also sees the new model.
        this.mLanguageViewModel = LanguageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 19, then requests a pass. A null model is accepted and
        // rebinds the views to their defaults.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a setter that runs during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // languageViewModel
        com.aliyun.cloudpin.language.LanguageViewModel languageViewModel = mLanguageViewModel;
        // languageViewModel.language
        int languageViewModelLanguage = 0;
        // languageViewModel.language == AppConstants.LANGUAGE_ENGLISH
        boolean languageViewModelLanguageLanguageEnglish = false;
        // languageViewModel.language == AppConstants.LANGUAGE_CHINA
        boolean languageViewModelLanguageLanguageChina = false;
        // languageViewModel.language == AppConstants.LANGUAGE_JPAN
        boolean languageViewModelLanguageLanguageJpan = false;
        // languageViewModel.englishClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand languageViewModelEnglishClick = null;
        // languageViewModel.chinaClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand languageViewModelChinaClick = null;
        // languageViewModel.japanClick
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand languageViewModelJapanClick = null;
        // languageViewModel.finishCommand
        com.aliyun.cloudpin.basiclib.binding.command.BindingCommand languageViewModelFinishCommand = null;

        // Both dirty bits lead to the same work: 0x1 for a new model, 0x2 for invalidateAll.
        // Example: after setLanguageViewModel on a clean binding the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so all the reads below run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: language 0 and every command
                // null.
                if (languageViewModel != null) {
                    // read languageViewModel.language
                    languageViewModelLanguage = languageViewModel.language;
                    // read languageViewModel.englishClick
                    languageViewModelEnglishClick = languageViewModel.englishClick;
                    // read languageViewModel.chinaClick
                    languageViewModelChinaClick = languageViewModel.chinaClick;
                    // read languageViewModel.japanClick
                    languageViewModelJapanClick = languageViewModel.japanClick;
                    // read languageViewModel.finishCommand
                    languageViewModelFinishCommand = languageViewModel.finishCommand;
                }


                // read languageViewModel.language == AppConstants.LANGUAGE_ENGLISH
                languageViewModelLanguageLanguageEnglish = (languageViewModelLanguage) == (com.aliyun.cloudpin.constant.AppConstants.LANGUAGE_ENGLISH);
                // read languageViewModel.language == AppConstants.LANGUAGE_CHINA
                languageViewModelLanguageLanguageChina = (languageViewModelLanguage) == (com.aliyun.cloudpin.constant.AppConstants.LANGUAGE_CHINA);
                // read languageViewModel.language == AppConstants.LANGUAGE_JPAN
                languageViewModelLanguageLanguageJpan = (languageViewModelLanguage) == (com.aliyun.cloudpin.constant.AppConstants.LANGUAGE_JPAN);
        }
        // Uses the same mask as above, so values computed there are always applied here. Each
        // comparison is exact, so a language equal to none of the three constants leaves all three
        // buttons unchecked. With a null model the language compared is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets its checked state and its own click command. With a null model the
            // commands passed are null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.languageChinese, languageViewModelLanguageLanguageChina);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.languageChinese, languageViewModelChinaClick, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.languageEnglish, languageViewModelLanguageLanguageEnglish);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.languageEnglish, languageViewModelEnglishClick, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.languageJapanese, languageViewModelLanguageLanguageJpan);
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.languageJapanese, languageViewModelJapanClick, false);
            // The image view is wired to finishCommand.
            com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, languageViewModelFinishCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): languageViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
