package com.aliyun.cloudpin.basiclib.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLoginCallback;
import com.aliyun.cloudpin.basiclib.iotlogin.IotLogoutCallback;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model of a BaseActivity or BaseFragment. What needs the screen (dialogs, toasts, starting
 * and finishing activities, login and logout) is sent as an event the screen carries out. The
 * commands below are the ones the dialog layouts bind; each confirming one closes the dialog,
 * records which element was clicked in elementId and then calls confirmAlertDialog.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    /**
     * True once the expiry dialog has been closed; CloudPinApplication clears it each time the
     * app comes to the front, so the dialog shows at most once per visit.
     */
    public static boolean isDlgShow = false;

    private static final int ELEMENT_CONFIRM = 0;
    private static final int ELEMENT_PIN_LIB = 1;
    private static final int ELEMENT_ACHIEVE = 2;
    private static final int ELEMENT_FACEBOOK = 3;
    private static final int ELEMENT_TWITTER = 4;
    private static final int ELEMENT_INSTAGRAM = 5;

    protected M model;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The dialog on screen, handed to confirmAlertDialog.
     */
    private BindingAlertIdPair alertIdPair;

    /**
     * Element of the dialog last confirmed, one of the ELEMENT_ values.
     */
    public int elementId;
    /**
     * The "isShowExpireMsg" preference, read when a dialog is shown; the expiry dialog's "don't
     * show again" box is its opposite.
     */
    public boolean isExpireMsgShow = true;

    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<BindingAlertIdPair> showAlertDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissAlertDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Pair<Class<?>, Bundle>> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<IotLoginCallback> loginEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<IotLogoutCallback> logoutEvent = new SingleLiveEvent<>();

    public BindingCommand finishCommand = new BindingCommand(this::finish);

    public BindingCommand dismissAlertDialogCommand = new BindingCommand(this::dismissAlertDialog);

    public BindingCommand confirmAlertDialogCommand = new BindingCommand(() -> confirmElement(ELEMENT_CONFIRM));

    public BindingCommand toPinLibCommand = new BindingCommand(() -> confirmElement(ELEMENT_PIN_LIB));

    public BindingCommand toAchieveCommand = new BindingCommand(() -> confirmElement(ELEMENT_ACHIEVE));

    public BindingCommand friendFbCopy = new BindingCommand(() -> confirmElement(ELEMENT_FACEBOOK));

    public BindingCommand friendTwCopy = new BindingCommand(() -> confirmElement(ELEMENT_TWITTER));

    public BindingCommand friendInsCopy = new BindingCommand(() -> confirmElement(ELEMENT_INSTAGRAM));

    /**
     * Closing the expiry dialog marks it as shown for this visit.
     */
    public BindingCommand confirmExpireDlgCmd = new BindingCommand(() -> {
        isDlgShow = true;
        confirmElement(ELEMENT_CONFIRM);
    });

    /**
     * "Don't show again" of the expiry dialog: checked stops the dialog, unchecked brings it back.
     */
    public BindingCommand onCheckedChangedCommand = new BindingCommand<Boolean>(isChecked -> {
        isExpireMsgShow = !isChecked;
        PrefsUtils.put(getApplication(), "isShowExpireMsg", isExpireMsgShow);
    });

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Called by the screen from its onResume.
     */
    public void onResume() {
    }

    /**
     * A confirming element of the dialog shown with showAlertDialog was clicked; elementId says
     * which.
     */
    public void confirmAlertDialog(BindingAlertIdPair pair) {
    }

    private void confirmElement(int element) {
        BindingAlertIdPair pair = alertIdPair;
        elementId = element;
        dismissAlertDialog();
        if (pair != null) {
            confirmAlertDialog(pair);
        }
    }

    /**
     * Replaces the dialog on screen, if any.
     */
    public void showAlertDialog(BindingAlertIdPair pair) {
        alertIdPair = pair;
        isExpireMsgShow = PrefsUtils.get(getApplication(), "isShowExpireMsg", true);
        emit(showAlertDialogEvent, pair);
    }

    public void dismissAlertDialog() {
        alertIdPair = null;
        emit(dismissAlertDialogEvent, null);
    }

    public void showDialog(String title) {
        emit(showDialogEvent, title);
    }

    public void dismissDialog() {
        emit(dismissDialogEvent, null);
    }

    public void toastMessage(int resId) {
        emit(toastEvent, resId);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        emit(startActivityEvent, new Pair<>(clz, bundle));
    }

    public void finish() {
        emit(finishEvent, null);
    }

    /**
     * Opens the login screen from the screen of this view model.
     */
    public void loginActivity(IotLoginCallback callback) {
        emit(loginEvent, callback);
    }

    /**
     * Logs out; the callback gets the screen of this view model as its activity.
     */
    public void logoutActivity(IotLogoutCallback callback) {
        emit(logoutEvent, callback);
    }

    /**
     * Events may be raised from any thread; the screen gets them on the main thread.
     */
    private static <T> void emit(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        Messenger.getDefault().unregister(this);
    }
}
