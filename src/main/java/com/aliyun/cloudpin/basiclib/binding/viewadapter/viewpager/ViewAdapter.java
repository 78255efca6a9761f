/*
 * Routes a ViewPager's page-change callbacks to up to three Integer BindingCommands, keeping one
 * listener per pager.
 */
package com.aliyun.cloudpin.basiclib.binding.viewadapter.viewpager;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewAdapter {
    // A rebind replaces the pager's listener instead of adding a second one.
    private static final Map<ViewPager, ViewPager.OnPageChangeListener> LISTENERS = new WeakHashMap<>();

    /**
     * Each command gets the page position (scrolled, selected) or the new scroll state; a null
     * command is skipped.
     */
    @BindingAdapter(value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"}, requireAll = false)
    public static void onScrollChangeCommand(ViewPager viewPager,
                                             final BindingCommand<Integer> onPageScrolledCommand,
                                             final BindingCommand<Integer> onPageSelectedCommand,
                                             final BindingCommand<Integer> onPageScrollStateChangedCommand) {
        // Removes the listener stored by the previous bind, so each callback does not run the old
        // commands as well as the new ones; the weak map lets a discarded pager be collected.
        ViewPager.OnPageChangeListener old = LISTENERS.remove(viewPager);
        if (old != null) {
            viewPager.removeOnPageChangeListener(old);
        }
        // A listener is added even when all three commands are null; its callbacks then do
        // nothing.
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the page index reaches the command; positionOffset and the pixel offset are
                // dropped, so the command cannot tell how far the scroll is between pages.
                if (onPageScrolledCommand != null) {
                    onPageScrolledCommand.execute(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedCommand != null) {
                    onPageSelectedCommand.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageScrollStateChangedCommand != null) {
                    // state is one of ViewPager's SCROLL_STATE_IDLE, DRAGGING or SETTLING
                    // constants.
                    onPageScrollStateChangedCommand.execute(state);
                }
            }
        };
        LISTENERS.put(viewPager, listener);
        viewPager.addOnPageChangeListener(listener);
    }
}
