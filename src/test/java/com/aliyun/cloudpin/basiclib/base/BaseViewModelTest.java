/*
 * Tests BaseViewModel's dialog commands with no screen at all. A subclass records each pair passed
 * to confirmAlertDialog together with the element id current at that moment. The show and dismiss
 * events are watched with observeForever, which needs no lifecycle owner. The second test also
 * writes the isShowExpireMsg preference through PrefsUtils and resets the static isDlgShow flag.
 */
package com.aliyun.cloudpin.basiclib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewModelTest {

    /**
     * Records each confirmation along with elementId as it stands when confirmAlertDialog runs, so
     * the tests can tell which element confirmed.
     */
    private static class RecordingViewModel extends BaseViewModel<BaseModel> {
        final List<BindingAlertIdPair> confirmed = new ArrayList<>();
        final List<Integer> elements = new ArrayList<>();

        RecordingViewModel(Application application) {
            super(application);
        }

        @Override
        public void confirmAlertDialog(BindingAlertIdPair pair) {
            confirmed.add(pair);
            elements.add(elementId);
        }
    }

    /**
     * Each confirming element closes the dialog and hands its pair to confirmAlertDialog with the
     * element's id; the cancel command only closes it.
     */
    @Test
    public void dialogElementsConfirmTheShownDialog() {
        RecordingViewModel viewModel = new RecordingViewModel(RuntimeEnvironment.getApplication());
        List<BindingAlertIdPair> shown = new ArrayList<>();
        // A one-element array lets the lambda count dismissals, since a captured local variable
        // must be effectively final.
        int[] dismissed = {0};
        viewModel.showAlertDialogEvent.observeForever(shown::add);
        viewModel.dismissAlertDialogEvent.observeForever(v -> dismissed[0]++);

        BindingAlertIdPair unlock = new BindingAlertIdPair(1, 1005);
        viewModel.showAlertDialog(unlock);
        assertSame(unlock, shown.get(0));
        // Dismisses the shown unlock dialog and confirms its pair with element id 1, as the first
        // recorded entries show.
        viewModel.toPinLibCommand.execute();
        assertEquals(1, dismissed[0]);

        BindingAlertIdPair friend = new BindingAlertIdPair(2, 7);
        viewModel.showAlertDialog(friend);
        // friendInsCopy confirms with element id 5; the confirm command below confirms with id 0.
        viewModel.friendInsCopy.execute();
        viewModel.showAlertDialog(friend);
        viewModel.confirmAlertDialogCommand.execute();
        viewModel.showAlertDialog(friend);
        viewModel.dismissAlertDialogCommand.execute();
        // After the dismiss command, this confirm still counts as a dismissal but adds no
        // confirmation, because no pair is left to confirm.
        viewModel.confirmAlertDialogCommand.execute();

        // There are three confirmations: unlock by the library command, then friend by
        // friendInsCopy and by the confirm command.
        assertEquals(3, viewModel.confirmed.size());
        assertSame(unlock, viewModel.confirmed.get(0));
        assertSame(friend, viewModel.confirmed.get(2));
        assertEquals(1, (int) viewModel.elements.get(0));
        assertEquals(5, (int) viewModel.elements.get(1));
        assertEquals(0, (int) viewModel.elements.get(2));
        // Five dismissals, one each from the library command, friendInsCopy, the first confirm,
        // the dismiss command and the final confirm.
        assertEquals(5, dismissed[0]);
    }

    /**
     * The expiry dialog: closing it marks it shown for this visit, and "don't show again" turns
     * the isShowExpireMsg preference off (and back on when unticked).
     */
    @Test
    public void expiryDialogCommands() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingViewModel viewModel = new RecordingViewModel(app);
        BaseViewModel.isDlgShow = false;
        BindingAlertIdPair expire = new BindingAlertIdPair(3, 1000);
        viewModel.showAlertDialog(expire);
        // With the preference not yet stored, showing the expiry pair turns isExpireMsgShow on.
        assertTrue(viewModel.isExpireMsgShow);

        // Ticking the box clears the flag and stores false under isShowExpireMsg. The read uses a
        // default of true, so only a value actually stored as false passes.
        viewModel.onCheckedChangedCommand.execute(true);
        assertFalse(viewModel.isExpireMsgShow);
        assertFalse(PrefsUtils.get(app, "isShowExpireMsg", true));
        // Confirming the expiry dialog marks it as shown in the static flag and passes the expiry
        // pair on to confirmAlertDialog.
        viewModel.confirmExpireDlgCmd.execute();
        assertTrue(BaseViewModel.isDlgShow);
        assertSame(expire, viewModel.confirmed.get(0));

        viewModel.showAlertDialog(expire);
        // Once the preference is off, showing the expiry pair again leaves the flag off.
        assertFalse(viewModel.isExpireMsgShow);
        viewModel.onCheckedChangedCommand.execute(false);
        // The read uses a default of false here, so only the true written by unticking the box
        // passes.
        assertTrue(PrefsUtils.get(app, "isShowExpireMsg", false));
        // Reset so the static flag cannot leak into other tests.
        BaseViewModel.isDlgShow = false;
    }
}
